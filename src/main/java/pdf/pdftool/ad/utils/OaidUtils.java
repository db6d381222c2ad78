/*
 * Downloads the OAID certificate with xUtils, passes it to OaidProvider and stores the resulting
 * id through SPUtils under "oaid". Besides that stored value, its only output is SplashOaidEvent,
 * which WelcomeActivity waits on before it asks for the ad config.
 */
package pdf.pdftool.ad.utils;

import android.content.Context;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import oaid.provider.OaidProvider;
import pdf.pdftool.ad.event.SplashOaidEvent;

public class OaidUtils {
    private static OaidUtils utils;

    public static OaidUtils getInstance() {
        if (utils == null) {
            synchronized (OaidUtils.class) {
                utils = new OaidUtils();
            }
        }
        return utils;
    }

    /**
     * Fetches the certificate served at url, hands it to the device's OAID provider and stores the
     * id it gives. SplashOaidEvent is posted whether or not a step fails, since the splash waits
     * for it.
     */
    public void initOaid(final Context context, String url) {
        // The callbacks run later, so initOaid returns before the id is stored; read it with
        // SPUtils.getOaid only after SplashOaidEvent.
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String certificate) {
                try {
                    SPUtils.getInstance(context).setOaid(OaidProvider.getOaid(context, certificate));
                } catch (IllegalArgumentException e) {
                    Log.e("oaid_config", e.toString());
                }
                EventBus.getDefault().post(new SplashOaidEvent());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("oaid_config", ex.toString());
                EventBus.getDefault().post(new SplashOaidEvent());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
