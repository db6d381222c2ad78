/*
 * Launches whatever activity the manifest marks as launcher, against a BackendServer holding only
 * two pages and a certificate for pdf.pdftool, then prints the visible texts of every window.
 * Const.BASE_URL is pointed at the server before the launch, so the launched screen's requests
 * reach it.
 */
package pdf.pdftool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import pdf.pdftool.ad.utils.Const;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, as the README says: the backend stand-in runs on this machine,
 * the launcher activity is launched from the manifest's MAIN/LAUNCHER entry, and the texts on
 * screen are printed. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer("{\"pages\":{\"pdf.pdftool\":{\"1\":\"https://example.com/agreement\","
                + "\"2\":\"https://example.com/privacy\"}},\"certificates\":{\"pdf.pdftool\":\"certificate\"}}");
        Const.BASE_URL = backend.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is read from the intent, so a change of launcher activity needs no edit here.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Every window root is walked, so a dialog open over the activity, such as the consent
        // dialog, is printed too.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            print(WindowManagerGlobal.getInstance().getRootView(name));
        }
        backend.stop();
    }

    private static void print(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so children of a hidden
        // layout are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
