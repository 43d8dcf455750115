/*
 * Single-method callback; implementations receive the tapped phrase as a String.
 */
package app.text;

/**
 * Receives the phrase of a clickable part of a text.
 */
public interface LinkClickListener {
    void onOptionSelected(String phrase);
}
