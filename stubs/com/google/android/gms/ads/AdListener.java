// Stand-in for the ads SDK's AdListener (not served): onAdLoaded() is called when an ad has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
