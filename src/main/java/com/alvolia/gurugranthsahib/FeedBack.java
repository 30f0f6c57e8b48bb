/*
 * Reuses About's screen; the constructor sets textId before onCreate reads it.
 */
package com.alvolia.gurugranthsahib;

import com.alvolia.srigurugranthsahibji.R;

public class FeedBack extends About {

    public FeedBack() {
        textId = R.string.feedback;
    }
}
