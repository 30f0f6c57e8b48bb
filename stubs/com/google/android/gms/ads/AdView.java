// Stand-in for the ads SDK's banner view (not served): an empty view; a load reports loaded to its
// listener at once. a(), b(), c() stand for destroy, pause and resume, and do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.e();
        }
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
