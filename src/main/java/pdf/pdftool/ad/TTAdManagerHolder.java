/*
 * Wraps TTAdSdk.init so its result reaches any subscriber as a GromoreInitEvent: true on success,
 * false on failure, each logged under "ad_sdk_init" first.
 */
package pdf.pdftool.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.greenrobot.eventbus.EventBus;

import pdf.pdftool.ad.event.GromoreInitEvent;

/**
 * Starts the ad SDK once for the app and posts GromoreInitEvent with the outcome.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appName) {
        // The events are posted from whatever thread the SDK calls back on, so subscribers choose
        // their own thread mode.
        TTAdSdk.init(context, appName, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d("ad_sdk_init", "success");
                EventBus.getDefault().post(new GromoreInitEvent(true));
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("ad_sdk_init", "fail code = " + code + " msg = " + msg);
                EventBus.getDefault().post(new GromoreInitEvent(false));
            }
        });
    }
}
