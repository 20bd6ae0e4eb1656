package com.norlarex.carikata.view;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * A full-screen ad between questions, requested through the ads SDK, which serves none here.
 */
public class InterstitialAd {

    private final AdView adView;

    public InterstitialAd(Context context) {
        // Built with no attributes and never added to a layout; show only requests an ad for it.
        adView = new AdView(context, null);
    }

    public void show() {
        AdHelper.loadAd(adView);
    }
}
