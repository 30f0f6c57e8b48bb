/*
 * Touch listener that shows a toast explaining that manual swipe is off whenever
 * CustomViewPager.pagingEnabled is false. It returns false in both cases, so the touch still
 * reaches the view's own handling.
 */
package com.alvolia.gurugranthsahib;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final SectionFragment host;

    SwipeTouchListener(SectionFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!CustomViewPager.pagingEnabled) {
            MyFragmentActivity.showToast("Manual Swipe is disabled when path is in play/pause mode,\n\nPlease stop path to enable manual swipe ", host.getActivity());
        }
        return false;
    }
}
