/*
 * Shows a full-screen interstitial ad on a repeating timer, with the switch, ad id and interval
 * read through SPUtils. Each timer tick posts message 1 to a Handler, whose handleMessage calls
 * showAd; showAd hands the ad to AdChaPingAppLooperUtils and skips ticks until that helper reports
 * a close or a load failure.
 */
package pdf.pdftool.ad.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import pdf.pdftool.ad.listener.OnAdChaPingAppLooperListener;

public class AdAppLooperUtils {

    private static AdAppLooperUtils utils;
    /**
     * 定时器，执行周期性的任务
     */
    private Timer timer;
    /**
     * 周期任务，触发广告展示
     */
    private TimerTask task;
    private boolean isTaskRuning;
    private boolean isAdClose = true;
    private static MyHandler myHandler;

    private static Activity activity;

    /**
     * Each call replaces the shared Activity used for settings and display; the Handler is made
     * once, on the first caller's thread looper.
     */
    public static AdAppLooperUtils getInstance(Activity aty) {
        activity = aty;
        if (utils == null) {
            synchronized (AdAppLooperUtils.class) {
                utils = new AdAppLooperUtils();
            }
        }
        if (myHandler == null) {
            myHandler = new MyHandler(utils);
        }
        return utils;
    }

    private static class MyHandler extends Handler {
        WeakReference<AdAppLooperUtils> weakReference;

        public MyHandler(AdAppLooperUtils utils) {
            weakReference = new WeakReference<>(utils);
        }

        @Override
        public void handleMessage(Message msg) {
            AdAppLooperUtils utils = weakReference.get();
            switch (msg.what) {
                case 1:
                    utils.showAd();
                    break;
            }
        }
    }

    /**
     * Returns when the switch is off or the timer already runs. The interval is both delay and
     * period: 30 seconds gives a first tick at 30000 ms, then one every 30000 ms; 0 or less makes
     * Timer.schedule throw.
     */
    public void appLooperAd() {
        Log.d("looper_ad", "appLooperAd() --> "
                + "ad_id " + SPUtils.getInstance(activity).getAppLooperAdId()
                + " , "
                + "ad_show " + SPUtils.getInstance(activity).getAppLooperAdShow());
        if (!SPUtils.getInstance(activity).getAppLooperAdShow()) {
            return;
        }
        if (!isTaskRuning) {
            if (timer == null) {
                timer = new Timer();
            }
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread; the message moves showAd onto the Handler's
                        // thread.
                        myHandler.obtainMessage(1).sendToTarget();
                    }
                };
            }
            /**
             * 延迟与周期均为配置的间隔秒数
             */
            timer.schedule(task, SPUtils.getInstance(activity).getAppLooperAdTime() * 1000L,
                    1000L * SPUtils.getInstance(activity).getAppLooperAdTime());
            isTaskRuning = true;
        }
    }

    private void showAd() {
        if (!isAdClose) {
            return;
        }

        Log.e("looper_ad", "showAd()");

        AdChaPingAppLooperUtils.getInstance(new OnAdChaPingAppLooperListener() {
            @Override
            public void onAdClose() {
                isAdClose = true;
            }
        }).showAD(activity, SPUtils.getInstance(activity).getAppLooperAdId());

        // Set false after the request so ticks are skipped until onAdClose sets it back to true.
        isAdClose = false;

    }

}
