/*
 * init here calls back at once and sets up nothing, unlike the SDK's real setup.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK, which no registry serves: just the members the app calls. It starts
 * for a context and an app name, then loads ads from TTAdManager; it shows and fetches nothing.
 */
public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager adManager = new TTAdManager();
    private static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, String appName, InitCallback callback) {
        if (context == null || TextUtils.isEmpty(appName)) {
            callback.fail(4000, "context and app name are required");
            return;
        }
        started = true;
        callback.success();
    }

    static boolean isStarted() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
