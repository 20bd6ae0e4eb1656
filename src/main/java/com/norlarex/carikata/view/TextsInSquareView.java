/*
 * Lays out a text as a horizontal row of fixed-size letter squares, rebuilt from scratch on every
 * setText, with animateText fading the new row in.
 */
package com.norlarex.carikata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.norlarex.carikata.R;
import com.norlarex.carikata.util.ColorUtils;

/**
 * Shows a text one letter a square; a space leaves a gap.
 */
public class TextsInSquareView extends LinearLayout {

    public TextsInSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setText(String text) {
        setText(text, getContext().getColor(R.color.square));
    }

    public void setText(String text, int color) {
        removeAllViews();
        // 28 dp per side, converted with the system density, so every square has the same size
        // whatever its letter.
        int size = ColorUtils.dpToPx(28);
        for (char letter : text.toCharArray()) {
            SquareTextView square = new SquareTextView(getContext());
            square.setText(String.valueOf(letter));
            square.setGravity(Gravity.CENTER);
            square.setTextColor(getContext().getColor(R.color.white));
            // A space keeps its view but gets no background, leaving a gap: "CARI KATA" makes nine
            // views, and the fifth is bare.
            if (letter != ' ') square.setBackgroundColor(color);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(2, 0, 2, 0);
            addView(square, params);
        }
    }

    /**
     * Shows the text fading in over timeToShow milliseconds.
     */
    public void animateText(String text, int timeToShow) {
        // The squares are rebuilt first so the fade starts from the new text.
        setText(text);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(timeToShow);
        startAnimation(fadeIn);
    }
}
