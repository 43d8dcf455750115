/*
 * Callback for a tapped phrase, which receives the tapped text.
 */
package app.action;

/**
 * Receives a click on a phrase made clickable by text.ClickTarget.
 */
public interface RuleActionListener {
    void onSmartRecognize(String clickedText);
}
