/*
 * Opens a share chooser for text, or turns chosen phrases of a text into coloured clickable links.
 */
package message;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.text.LinkClickListener;

/**
 * Sharing text and clickable phrases in a text view.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** Opens a share chooser titled {@code title} for plain {@code text}. */
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shows {@code text} in {@code textView} with every occurrence of each phrase drawn in
     * {@code color} and clickable; a click passes the phrase to {@code listener}.
     */
    public static void setClickableText(TextView textView, String text, String[] phrases, int color, final LinkClickListener listener) {
        // Each phrase is searched for with indexOf, and every match gets its own span. After a
        // match the search starts again at the match's end, so one phrase never marks overlapping
        // matches. For "aaa" and phrase "aa", the span covers 0–2 and the next search starts at 2
        // and finds nothing. Different phrases are searched separately, so their spans may
        // overlap.
        SpannableString spannable = new SpannableString(text);
        for (final String phrase : phrases) {
            int start = text.indexOf(phrase);
            while (start >= 0) {
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener receives the phrase text, not its position, so all matches
                        // of one phrase report the same value.
                        listener.onOptionSelected(phrase);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(color);
                        // Turns off the underline a clickable span otherwise draws, so only the
                        // colour marks the phrase.
                        paint.setUnderlineText(false);
                    }
                };
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a match is not taken
                // into the span.
                spannable.setSpan(span, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(phrase, start + phrase.length());
            }
        }
        textView.setText(spannable);
        // Without LinkMovementMethod, taps never reach the ClickableSpan, and the phrases would be
        // coloured but not clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
