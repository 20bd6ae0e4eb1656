package com.norlarex.carikata.view;

import com.google.android.gms.ads.AdView;

public class AdHelper {

    /**
     * Requests a banner for the given view.
     */
    public static void loadAd(AdView adView) {
        // A null view is skipped, so callers need no check of their own.
        if (adView != null) {
            adView.loadAd();
        }
    }
}
