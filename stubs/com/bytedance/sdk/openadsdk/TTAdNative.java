/*
 * A started load with a code id always succeeds here without any request, while the SDK fetches
 * ads over the network.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK's loader. A load answers on the main thread: an ad for a non-empty code
 * id once the SDK is started (told as loaded, then as cached), onError otherwise.
 */
public class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    TTAdNative() {
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.isStarted()) {
                    listener.onError(4001, "the SDK is not started");
                } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(40004, "no code id");
                } else {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            }
        });
    }
}
