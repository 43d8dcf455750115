/*
 * onResult takes Object, so implementations cast it to ActivityResult.
 */
package app.result;

/**
 * Receives an activity result (an {@link ActivityResult}) from an ActivityHelper launch.
 */
public interface ResultListener {
    void onResult(Object result);
}
