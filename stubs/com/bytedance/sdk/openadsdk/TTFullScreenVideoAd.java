/*
 * Here the activity is unused and skips or bar clicks never occur; the SDK plays its video there.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a loaded full-screen ad. Shown, it reports onAdShow, stays open for its play time,
 * then reports onVideoComplete and onAdClose on the main thread.
 */
public class TTFullScreenVideoAd {

    public static final long PLAY_TIME_MS = 5000;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener shown = listener;
        shown.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.onVideoComplete();
                shown.onAdClose();
            }
        }, PLAY_TIME_MS);
    }
}
