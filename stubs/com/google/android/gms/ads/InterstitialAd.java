// Stand-in for the Google Mobile Ads SDK's interstitial: it keeps the request open, never loads
// an ad and never calls its listener back.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoading() {
        return request != null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
