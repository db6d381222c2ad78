/*
 * Base for the app tests: before each test it starts a BackendServer on DATA, points
 * Const.BASE_URL at it and registers itself on EventBus, and after each test it unregisters and
 * stops the server. Subclasses then read events and wait with until or await.
 */
package pdf.pdftool;

import android.app.Application;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import pdf.pdftool.ad.utils.Const;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, and records every EventBus event.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Backend data: pages keyed by package and page type (1 and 2, as AppUtils sends), ad
     * locations by position with space id, status and timing, feature scenes, and a certificate
     * per package.
     */
    protected static final String DATA = "{\"pages\":{\"pdf.pdftool\":{\"1\":\"https://pages.test/agreement\",\"2\":\"https://pages.test/privacy\"}},"
            + "\"adLocations\":{\"official\":[{\"position\":3,\"adSpaceId\":\"bg-3\",\"status\":1,\"adOpenTimeSeconds\":30},"
            + "{\"position\":17,\"adSpaceId\":\"loop-17\",\"status\":1,\"showTime\":20},{\"position\":1,\"adSpaceId\":\"splash-1\",\"status\":0}]},"
            + "\"features\":{\"pdf.pdftool\":[{\"scene\":0,\"show\":true},{\"scene\":5,\"show\":true},{\"scene\":9,\"show\":true}]},"
            + "\"certificates\":{\"pdf.pdftool\":\"certificate\"}}";

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final List<Object> events = new CopyOnWriteArrayList<>();
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend(DATA);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    protected void backend(String data) throws Exception {
        // Stops any previous server first, so a test can swap in other data by calling this again.
        if (backend != null) {
            backend.stop();
        }
        backend = new BackendServer(data);
        Const.BASE_URL = backend.url();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Lets the main looper run until the condition holds, for at most ten seconds.
     */
    protected void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    protected <T> T await(Class<T> type) throws InterruptedException {
        until(() -> events.stream().anyMatch(type::isInstance));
        // Returns the first matching event, not the newest.
        return (T) events.stream().filter(type::isInstance).findFirst().get();
    }
}
