/*
 * Plain stand-in for the ads SDK's MobileAds, kept under its renamed name: no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    /** initialize */
    public static void a(Context context, String appId) {
    }
}
