/*
 * Plain stand-in for the ads SDK's banner view: an empty banner, no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: the request goes nowhere */
    public void loadAd() {
    }
}
