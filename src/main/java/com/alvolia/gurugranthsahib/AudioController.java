/*
 * Drives playback of one bundled audio track through a MediaPlayer and state flags kept as static
 * fields of MyFragmentActivity, keeping the play/pause icon and toasts in step. togglePlayPause
 * creates the player lazily, seeking to the position stored in the activity's preferences, then
 * flips between start and pause. stopPlayback releases the player and nulls it, so the next toggle
 * creates a new one, and stores position 0. Both methods log any exception and always return
 * false.
 */
package com.alvolia.gurugranthsahib;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alvolia.srigurugranthsahibji.R;

public class AudioController {

    Context context;
    ErrorLogger logger = new ErrorLogger();

    public AudioController(Context context) {
        this.context = context;
    }

    /**
     * With no player this only shows a toast, then still resets the flags and zeroes the saved
     * position.
     */
    public boolean stopPlayback(ImageView playPauseIcon) {
        try {
            MyFragmentActivity.wasPlaying = true;
            playPauseIcon.setImageResource(R.drawable.play);

            if (MyFragmentActivity.mediaPlayer == null)
                MyFragmentActivity.showToast("Path is not playing", context);

            if (MyFragmentActivity.mediaPlayer != null) {
                if (MyFragmentActivity.mediaPlayer.isPlaying())
                    MyFragmentActivity.mediaPlayer.stop();
                // Seek and release happen while the reference is still set; it is nulled only
                // after release, so a later toggle builds a fresh player.
                MyFragmentActivity.mediaPlayer.seekTo(0);
                MyFragmentActivity.seekBar.setEnabled(false);
                MyFragmentActivity.playerLayout.setVisibility(View.GONE);
                MyFragmentActivity.mediaPlayer.release();
                MyFragmentActivity.mediaPlayer = null;
                MyFragmentActivity.showToast("Path is stopped", context);
            }

            MyFragmentActivity.stopped = true;
            MyFragmentActivity.isPlaying = false;

            // Position 0 makes the next togglePlayPause start the track from the beginning.
            SharedPreferences.Editor editor = MyFragmentActivity.prefs.edit();
            editor.putInt(MyFragmentActivity.audioPositionKey, 0);
            editor.commit();

        } catch (Exception e) {
            logger.logError("Audio", "getStopMP3Touch", e);
        }
        return false;
    }

    public boolean togglePlayPause(FragmentActivity fragmentActivity, ImageView playPauseIcon) {
        try {
            // A new player resumes from the position stored under audioPositionKey, which is 0
            // after a stop. wasPlaying is set true here so the start branch below reports playing
            // rather than resumed.
            if (MyFragmentActivity.mediaPlayer == null) {
                MyFragmentActivity.mediaPlayer = MediaPlayer.create(fragmentActivity, R.raw._jap);
                int savedPosition = MyFragmentActivity.prefs.getInt(MyFragmentActivity.audioPositionKey, 0);
                MyFragmentActivity.mediaPlayer.seekTo(savedPosition);
                MyFragmentActivity.stopped = false;
                MyFragmentActivity.wasPlaying = true;
            }

            // Pausing clears wasPlaying, so the next start on the same player shows the resumed
            // toast, while a freshly created player shows the playing toast.
            if (MyFragmentActivity.mediaPlayer.isPlaying()) {
                playPauseIcon.setImageResource(R.drawable.play);
                MyFragmentActivity.mediaPlayer.pause();
                MyFragmentActivity.resumeRequested = false;
                MyFragmentActivity.isPlaying = false;
                MyFragmentActivity.wasPlaying = false;
                MyFragmentActivity.showToast("Path is paused", context);
            } else {
                playPauseIcon.setImageResource(R.drawable.pause);
                MyFragmentActivity.mediaPlayer.start();
                MyFragmentActivity.resumeRequested = true;
                MyFragmentActivity.isPlaying = true;
                MyFragmentActivity.seekBar.setEnabled(true);
                MyFragmentActivity.playerLayout.setVisibility(View.VISIBLE);

                if (MyFragmentActivity.wasPlaying) {
                    MyFragmentActivity.showToast("Path is playing", context);
                } else if (!MyFragmentActivity.wasPlaying) {
                    MyFragmentActivity.showToast("Path is resumed", context);
                }
            }
        } catch (Exception e) {
            logger.logError("Audio", "getPlay_PauseTouch", e);
        }
        return false;
    }
}
