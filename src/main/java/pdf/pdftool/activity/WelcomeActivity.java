/*
 * Runs the first launch as an EventBus chain: agreeing in the consent dialog asks HttpUtils for
 * the OAID config, the SplashOaidEvent that follows asks for the ad config, and the AdConfigEvent
 * stores welcomePageFinish, starts the timed ad and shows AboutUsFragment. Refusing just finishes
 * the activity.
 */
package pdf.pdftool.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.pdftool.ad.dialog.UserAgreeDialog;
import pdf.pdftool.ad.event.AdConfigEvent;
import pdf.pdftool.ad.event.SplashOaidEvent;
import pdf.pdftool.ad.listener.OnUserAgreeListener;
import pdf.pdftool.ad.utils.AdAppLooperUtils;
import pdf.pdftool.ad.utils.HttpUtils;
import pdf.pdftool.ad.utils.SPUtils;
import pdf.pdftool.fragment.AboutUsFragment;

/**
 * Launcher: asks for consent, then fetches the OAID and the ad config, starts the timed ad and
 * shows the about screen.
 */
public class WelcomeActivity extends FragmentActivity {

    /**
     * Kept in a field so onDestroy can call its onDestory.
     */
    private UserAgreeDialog userAgreeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the dialog shows, so no event of the chain can be posted before this
        // activity listens.
        EventBus.getDefault().register(this);

        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onAgreen() {
                HttpUtils.getInstance().oaidConfig(WelcomeActivity.this);
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        userAgreeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashOaidEvent(SplashOaidEvent event) {
        HttpUtils.getInstance().adConfig(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adConfigEvent(AdConfigEvent event) {
        // Stored before the fragment swap; AdsTest sets this same flag before it expects the
        // foreground ad.
        SPUtils.getInstance(this).setWelcomePageFinish(true);
        AdAppLooperUtils.getInstance(this).appLooperAd();
        // commitAllowingStateLoss because the event may arrive after the activity saved its state,
        // where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new AboutUsFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        userAgreeDialog.onDestory();
        super.onDestroy();
    }
}
