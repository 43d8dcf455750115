/*
 * Receives the text a user submitted from an input dialog.
 */
package app.adapter;

public interface InputCallback {
    void onInput(String input);
}
