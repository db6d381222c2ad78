/*
 * Drives the ad flow end to end under Robolectric: prefs are written through SPUtils, activities
 * are built and cycled, and ad shows are counted from the log lines the app's ad code writes. Two
 * clocks are used: Thread.sleep lets real time pass for interval checks, while play advances the
 * main looper's clock to run delayed work such as an ad's five second close.
 */
package pdf.pdftool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import pdf.pdftool.ad.activity.MediationForegroundActivity;
import pdf.pdftool.ad.event.GromoreInitEvent;
import pdf.pdftool.ad.event.MediationForegroundAdUnShowEvent;
import pdf.pdftool.ad.event.MediationForegroundCloseEvent;
import pdf.pdftool.ad.utils.AdAppLooperUtils;
import pdf.pdftool.ad.utils.AdChaPingAppLooperUtils;
import pdf.pdftool.ad.utils.AdChaPingUtils;
import pdf.pdftool.ad.utils.GromoreUtils;
import pdf.pdftool.ad.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    /** How many ads the stand-in SDK has shown, as the app's interstitial code logs them. */
    private static long shown() {
        return ShadowLog.getLogsForTag("home_ad").stream().filter(log -> log.msg.equals("InterstitialFull onAdShow")).count();
    }

    /**
     * True once the ad_cha_ping_utils tag has logged any line starting with onError.
     */
    private static boolean loadFailed() {
        return ShadowLog.getLogsForTag("ad_cha_ping_utils").stream().anyMatch(log -> log.msg.startsWith("onError"));
    }

    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initGromoreStartsTheSdk() {
        GromoreUtils.getInstance().initGromore(app);
        // The first recorded event must be the init result, and it must report success.
        assertTrue(((GromoreInitEvent) events.get(0)).isInitSuccess());
    }

    @Test
    public void foregroundAdShowsOnlyPastTheIntervalWithTheFlagsSet() throws Exception {
        SPUtils sp = SPUtils.getInstance(app);
        // Welcome finished, flag on, a 1 s minimum time away and the bg-3 id: the conditions the
        // foreground ad needs.
        sp.setWelcomePageFinish(true);
        sp.setBackgroundAdShow(true);
        sp.setBackgroundAdTime(1);
        sp.setBackgroudAd("bg-3");
        // Any started activity works; only the app's foreground and background transitions matter
        // here.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        // Back within the interval: no ad.
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(0) instanceof MediationForegroundAdUnShowEvent);
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.pause().stop();
        // 1100 ms away exceeds the 1 s minimum, so this return starts MediationForegroundActivity.
        Thread.sleep(1100);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MediationForegroundActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the intent but doesn't start the activity, so the test builds it
        // from that intent.
        ActivityController<MediationForegroundActivity> ad = Robolectric.buildActivity(MediationForegroundActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown());
        assertFalse(ad.get().isFinishing());
        // Until the looper clock moves 5000 ms the ad stays up; after that the activity finishes
        // and the close event is the newest one.
        play(5000);
        assertTrue(ad.get().isFinishing());
        assertTrue(events.get(events.size() - 1) instanceof MediationForegroundCloseEvent);
        ad.pause().stop().destroy();

        // Past the interval but with the ad switched off: no ad.
        sp.setBackgroundAdShow(false);
        // Cleared so that events.get(0) is the event from this return.
        events.clear();
        screen.pause().stop();
        Thread.sleep(1100);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(0) instanceof MediationForegroundAdUnShowEvent);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void timedAdShowsEveryIntervalNeverTwoAtOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils sp = SPUtils.getInstance(app);
        sp.setAppLooperAdId("loop-17");
        sp.setAppLooperAdTime(1);
        AdAppLooperUtils.getInstance(activity).appLooperAd();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("switched off, nothing is scheduled", 0, shown());

        // A load that fails (no ad id yet) does not stop the later ticks.
        sp.setAppLooperAdId("");
        // An empty id makes the first load fail; the id is then restored so a later tick can
        // succeed.
        sp.setAppLooperAdShow(true);
        AdAppLooperUtils.getInstance(activity).appLooperAd();
        until(AdsTest::loadFailed);
        sp.setAppLooperAdId("loop-17");
        until(() -> shown() == 1);
        // The ad plays for five seconds; the ticks in between start none.
        Thread.sleep(2500);
        // 2500 ms covers about two 1 s ticks while the ad is still open, yet the count stays at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown());
        // Advancing 5000 ms closes the ad, after which the next tick shows a second one.
        play(5000);
        until(() -> shown() == 2);
    }

    @Test
    public void oneOffInterstitialShowsAndTellsItsListenerOnClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdChaPingUtils shows once, with no callback.
        AdChaPingUtils.getInstance().showAD(activity, "pdf-7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown());

        boolean[] closed = {false};
        // The looper variant reports the close to its listener, and only after the ad's five
        // seconds.
        AdChaPingAppLooperUtils.getInstance(() -> closed[0] = true).showAD(activity, "pdf-7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown());
        assertFalse(closed[0]);
        play(5000);
        assertTrue(closed[0]);

        // An empty id fails to load: there is no new show, and an onError line is logged.
        AdChaPingUtils.getInstance().showAD(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown());
        assertTrue(loadFailed());
    }
}
