/*
 * Makes chosen phrases of a text clickable and sends a tapped phrase to rule recognition.
 */
package text;

import android.widget.TextView;

import app.action.RuleActionListener;
import app.text.LinkClickListener;

import message.MessageUtils;

/**
 * Shows a text in which some phrases are coloured and clickable.
 */
public final class ClickTarget {
    private ClickTarget() {
    }

    /**
     * Every occurrence of each phrase gets the colour and a click that hands the phrase to the
     * listener (MessageUtils.setClickableText, without the tap highlight).
     */
    public static void setClickableText(TextView textView, String fullText, String[] phrases, int color, final RuleActionListener listener) {
        // Adapts RuleActionListener to the LinkClickListener that MessageUtils expects, so a
        // tapped phrase goes to onSmartRecognize.
        MessageUtils.setClickableText(textView, fullText, phrases, color, new LinkClickListener() {
            @Override
            public void onOptionSelected(String phrase) {
                listener.onSmartRecognize(phrase);
            }
        });
        // A highlight colour of 0 is fully transparent.
        textView.setHighlightColor(0);
    }
}
