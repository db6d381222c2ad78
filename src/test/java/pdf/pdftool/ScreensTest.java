/*
 * Runs the app's screens in Robolectric against the local BackendServer: the consent dialog
 * WelcomeActivity shows at launch, its links, the about screen hosted alone, and the feedback
 * form. Every test must assign controller, which destroyScreen drives through pause, stop and
 * destroy. Screen changes that wait on a server reply are read through nextStarted, which consumes
 * each start it returns, so consecutive calls see consecutive starts.
 */
package pdf.pdftool;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pdf.pdftool.activity.WelcomeActivity;
import pdf.pdftool.ad.activity.FeedbackActivity;
import pdf.pdftool.ad.activity.WebActivity;
import pdf.pdftool.ad.dialog.LoadingDialog;
import pdf.pdftool.ad.dialog.UserAgreeDialog;
import pdf.pdftool.ad.event.AdConfigEvent;
import pdf.pdftool.ad.utils.SPUtils;
import pdf.pdftool.fragment.AboutUsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    private ActivityController<? extends Activity> controller;

    @After
    public void destroyScreen() {
        controller.pause().stop().destroy();
    }

    /**
     * Resolves the launch intent the way a launcher would and asserts it names WelcomeActivity.
     * setup() runs the activity up to resumed, and the latest dialog by then must be the
     * UserAgreeDialog, or the cast fails.
     */
    private UserAgreeDialog launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        UserAgreeDialog dialog = (UserAgreeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Intent nextStarted() throws Exception {
        // Starts follow an asynchronous reply, so this polls with peek, which leaves the intent
        // queued, before taking it off the queue.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsConsentThenAgreeingLeadsToTheAboutScreen() throws Exception {
        UserAgreeDialog dialog = launch();
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("欢迎使用本款产品！"));

        // Agreeing closes the dialog and starts the ad-config request. Idling the main looper
        // after its event runs the queued main-thread work. Afterwards the id is stored, welcome
        // is marked finished, and WelcomeActivity itself holds the version row for 1.0.0 on
        // channel official.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        await(AdConfigEvent.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SPUtils.getInstance(app).getOaid());
        assertTrue(SPUtils.getInstance(app).getWelcomePageFinish());
        TextView version = controller.get().findViewById(R.id.version_value);
        assertEquals("版本：v 1.0.0 - official", version.getText().toString());
    }

    @Test
    public void refusingTheConsentClosesTheApp() throws Exception {
        UserAgreeDialog dialog = launch();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void consentLinksOpenTheirPages() throws Exception {
        UserAgreeDialog dialog = launch();
        TextView content = dialog.findViewById(R.id.tv_content);
        // Spans come back in text order: the first opens the agreement page, the second the
        // privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);

        // A LoadingDialog shows while the agreement URL is fetched. It is hidden once WebActivity
        // starts with that URL in the "url" extra.
        links[0].onClick(content);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://pages.test/agreement", agreement.getStringExtra("url"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only the second link sets shuangDianHttp; after the first the key is still absent.
        assertFalse(app.getSharedPreferences("pdf_tool", 0).contains("shuangDianHttp"));

        links[1].onClick(content);
        assertEquals("https://pages.test/privacy", nextStarted().getStringExtra("url"));
        assertTrue(app.getSharedPreferences("pdf_tool", 0).getBoolean("shuangDianHttp", false));
    }

    @Test
    public void aboutScreenShowsTheVersionFlipsPushAndOpensItsRows() throws Exception {
        // commitNow builds the fragment's view at once, so findViewById works on the next lines.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ((FragmentActivity) controller.get()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AboutUsFragment()).commitNow();
        Activity activity = controller.get();
        TextView version = activity.findViewById(R.id.version_value);
        assertEquals("版本：v 1.0.0 - official", version.getText().toString());

        ImageView push = activity.findViewById(R.id.ts_switch_iv);
        // The image is identified by the mipmap it was built from: closed at start, open after one
        // click, closed after the next, with the stored push flag following each time.
        assertEquals(R.mipmap.switch_close, shadowOf(push.getDrawable()).getCreatedFromResId());
        push.performClick();
        assertTrue(SPUtils.getInstance(app).getTuiSongSwitchOpen());
        assertEquals(R.mipmap.switch_open, shadowOf(push.getDrawable()).getCreatedFromResId());
        // Idled between clicks so the work one click posts has run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        push.performClick();
        assertFalse(SPUtils.getInstance(app).getTuiSongSwitchOpen());
        assertEquals(R.mipmap.switch_close, shadowOf(push.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idle();
        // yszc_layout leads to the privacy URL, yhxy_layout to the agreement URL and wtfk_layout
        // to FeedbackActivity; each row's start is taken before the next click.
        activity.findViewById(R.id.yszc_layout).performClick();
        assertEquals("https://pages.test/privacy", nextStarted().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.yhxy_layout).performClick();
        assertEquals("https://pages.test/agreement", nextStarted().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.wtfk_layout).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back from the back stack, the screen makes its view again and still opens its rows.
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // executePendingTransactions makes the replace run before popBackStackImmediate undoes it.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.yhxy_layout).performClick();
        assertEquals("https://pages.test/agreement", nextStarted().getStringExtra("url"));
    }

    @Test
    public void feedbackSendsOneTypeWithTheFormAndCloses() throws Exception {
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        Activity activity = controller.get();
        RecyclerView types = activity.findViewById(R.id.type_rv);
        // Five types are listed, and submitting with none chosen only shows a toast.
        assertEquals(5, types.getAdapter().getItemCount());
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        TextView first = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_tv);
        first.performClick();
        // Idled after each pick so the work it posts has run; the holders are then looked up
        // again, because the views found earlier may have been rebound.
        shadowOf(Looper.getMainLooper()).idle();
        TextView second = types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_tv);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_tv);
        second = types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_tv);
        // After picking the first and then the second, only the second keeps the chosen colour, so
        // just one type is selected at a time.
        assertEquals(0xFF101010, first.getCurrentTextColor());
        assertEquals(0xFFE32829, second.getCurrentTextColor());

        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // A type without content is refused before any request; the empty list shows nothing
        // reached the server.
        assertTrue(backend.bodies("/renren-api/api/appUser/feedback/save").isEmpty());

        ((EditText) activity.findViewById(R.id.content_et)).setText("转换太慢");
        ((EditText) activity.findViewById(R.id.contact_et)).setText("a@b.c");
        // With every field filled the activity finishes after sending; the type sent is the label
        // text of the chosen item.
        activity.findViewById(R.id.submit_btn).performClick();
        until(activity::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject body = backend.bodies("/renren-api/api/appUser/feedback/save").get(0);
        assertEquals(second.getText().toString(), body.get("type").getAsString());
        assertEquals("转换太慢", body.get("feedbackContennt").getAsString());
        assertEquals("a@b.c", body.get("contactInformation").getAsString());
    }
}
