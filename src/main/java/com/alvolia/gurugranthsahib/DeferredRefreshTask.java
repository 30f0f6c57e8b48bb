/*
 * Runnable that calls refreshProgress on the given activity when run, so the call can be queued.
 */
package com.alvolia.gurugranthsahib;

class DeferredRefreshTask implements Runnable {
    final MyFragmentActivity activity;

    DeferredRefreshTask(MyFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshProgress();
    }
}
