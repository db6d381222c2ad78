/*
 * Sets up the ad SDK and shows a full-screen ad activity when the app returns from the background.
 * onBecameBackground records that the app left and when it left. onBecameForeground reads those
 * two fields, several SPUtils flags and the stored interval. It then either starts
 * MediationForegroundActivity or posts MediationForegroundAdUnShowEvent. The two fields are shared
 * only between these callbacks, so initAppStatusListener must run before any foreground change is
 * noticed.
 */
package pdf.pdftool.ad.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import pdf.pdftool.R;
import pdf.pdftool.ad.ForegroundCallbacks;
import pdf.pdftool.ad.TTAdManagerHolder;
import pdf.pdftool.ad.activity.MediationForegroundActivity;
import pdf.pdftool.ad.event.MediationForegroundAdUnShowEvent;
import pdf.pdftool.util.PDFApplication;

public class GromoreUtils {
    private static GromoreUtils utils;
    /**
     * Set true on every background switch and cleared only once the ad activity is started. It
     * starts false, so no ad can show before the app has been backgrounded once.
     */
    private boolean isBackground;
    private long appBackTime;

    public static GromoreUtils getInstance() {
        if (utils == null) {
            synchronized (GromoreUtils.class) {
                utils = new GromoreUtils();
            }
        }
        return utils;
    }

    /**
     * Registers the foreground listener first, then passes the app name string to
     * TTAdManagerHolder.init.
     */
    public void initGromore(Application application) {
        initAppStatusListener(application);
        //广告sdk初始化
        TTAdManagerHolder.init(application, application.getResources().getString(R.string.app_name));
    }


    /**
     * 监听app前后台状态
     */
    public void initAppStatusListener(final Application app) {
        ForegroundCallbacks.init(app).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                //app切到前台
                boolean isTime;
                // The stored interval is in seconds and is scaled to milliseconds. With an
                // interval of 30, returning after 45 s gives 45000 > 30000, so isTime is true.
                // Returning after exactly 30 s gives false, because the test is strict.
                if (new Date().getTime() - appBackTime > (SPUtils.getInstance(app).getBackgroundAdTime()) * 1000) {
                    isTime = true;
                } else {
                    isTime = false;
                }
                Log.d("foreground_ad", "后台开屏广告间隔时间 " + SPUtils.getInstance(app).getBackgroundAdTime());
                Log.e("foreground_ad", "!SPUtils.getInstance(app).getPayBackground() " + !SPUtils.getInstance(app).getPayBackground());
                Log.e("foreground_ad", "SPUtils.getInstance(app).getWelcomePageFinish() " + SPUtils.getInstance(app).getWelcomePageFinish());
                Log.e("foreground_ad", "!SPUtils.getInstance(app).getPermissionToBack() " + !SPUtils.getInstance(app).getPermissionToBack());
                Log.e("foreground_ad", "SPUtils.getInstance(app).getBackgroundAdShow() " + SPUtils.getInstance(app).getBackgroundAdShow());
                Log.e("foreground_ad", "isBackground " + isBackground);
                Log.e("foreground_ad", "isTime " + isTime);
                if (!SPUtils.getInstance(app).getPayBackground() && SPUtils.getInstance(app).getWelcomePageFinish() && !SPUtils.getInstance(app).getPermissionToBack() && SPUtils.getInstance(app).getBackgroundAdShow() && isBackground && isTime) {
                    // The start is posted to the main looper. FLAG_ACTIVITY_NEW_TASK is required
                    // because the activity is started from an Application context rather than an
                    // Activity.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(PDFApplication.myApplicationInstance, MediationForegroundActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    });
                    isBackground = false;
                } else {
                    // When the ad is skipped but the app did come back from the background,
                    // MediationForegroundAdUnShowEvent is posted. A foreground change with no
                    // prior background switch posts nothing.
                    if (isBackground) {
                        EventBus.getDefault().post(new MediationForegroundAdUnShowEvent());
                        isBackground = true;
                    }
                }

            }

            @Override
            public void onBecameBackground() {
                //app切到后台
                isBackground = true;
                // Wall-clock milliseconds from Date, the same clock the comparison on return uses.
                appBackTime = new Date().getTime();
            }
        });
    }

}
