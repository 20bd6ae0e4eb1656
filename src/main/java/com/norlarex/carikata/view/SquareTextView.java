/*
 * A TextView that adds only a code constructor and an inflation constructor; it sets no size or
 * shape itself.
 */
package com.norlarex.carikata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
