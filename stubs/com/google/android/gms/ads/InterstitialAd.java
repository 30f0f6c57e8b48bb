// Stand-in for the ads SDK's InterstitialAd (not served): a load marks it loaded; show() displays
// nothing and only records that it was shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public String adUnitId;
    public boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }
}
