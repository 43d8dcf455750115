package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.action.RuleActionListener;

/**
 * Shows a text in which some phrases are coloured and clickable.
 */
public final class ClickTarget {
    private ClickTarget() {
    }

    /**
     * Every occurrence of each phrase gets the colour and a click that hands the phrase to the
     * listener.
     */
    public static void setClickableText(TextView textView, String fullText, String[] phrases, final int color, final RuleActionListener listener) {
        SpannableString spannable = new SpannableString(fullText);
        for (final String phrase : phrases) {
            int start = fullText.indexOf(phrase);
            while (start >= 0) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onSmartRecognize(phrase);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = fullText.indexOf(phrase, start + phrase.length());
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }
}
