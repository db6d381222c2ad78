/*
 * Has no layout of its own: on create it shows the interstitial whose id is stored as backgroudAd,
 * and when that ad closes it posts MediationForegroundCloseEvent and finishes.
 */
package pdf.pdftool.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import pdf.pdftool.ad.event.MediationForegroundCloseEvent;
import pdf.pdftool.ad.listener.OnAdChaPingAppLooperListener;
import pdf.pdftool.ad.utils.AdChaPingAppLooperUtils;
import pdf.pdftool.ad.utils.SPUtils;

/**
 * Shows the interstitial for the background ad id when the app comes back to the foreground, and
 * closes with it.
 */
public class MediationForegroundActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdChaPingAppLooperUtils.getInstance(new OnAdChaPingAppLooperListener() {
            @Override
            public void onAdClose() {
                // AdsTest checks that this is the newest event once the ad has closed.
                EventBus.getDefault().post(new MediationForegroundCloseEvent());
                finish();
            }
        }).showAD(this, SPUtils.getInstance(this).getBackgroudAd());
    }
}
