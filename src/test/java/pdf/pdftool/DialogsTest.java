/*
 * Checks the three dialogs' visible behaviour under Robolectric: text set after show lands in the
 * expected views, each window's width and gravity match the dialog's placement, and the buttons
 * dismiss or report as they should.
 */
package pdf.pdftool;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pdf.pdftool.ad.dialog.LoadingDialog;
import pdf.pdftool.ad.dialog.PermissionDialog;
import pdf.pdftool.ad.dialog.YesNoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Read from the same display metrics ScreenUtils uses, so the width checks compare like with
     * like.
     */
    private final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

    @Test
    public void yesNoDialogConfirmsOrJustCloses() {
        // An array, so the lambda can count confirms.
        int[] confirmed = {0};
        YesNoDialog dialog = new YesNoDialog(activity, () -> confirmed[0]++);
        dialog.show();
        dialog.setTitle("删除这个文件？");
        assertEquals("删除这个文件？", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 80% of the screen width, truncated to int; e.g. 1080 px gives 864.
        assertEquals((int) (screenWidth * 0.8), params.width);
        assertEquals(Gravity.CENTER, params.gravity);

        // Confirm calls the listener once and dismisses.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());

        // Cancel dismisses too, but the count stays at 1.
        dialog.show();
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionDialogShowsAtTheTopFullWidth() {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        dialog.setData("存储权限", "用于读取和保存 PDF 文件");
        assertEquals("存储权限", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("用于读取和保存 PDF 文件", ((TextView) dialog.findViewById(R.id.remark_tv)).getText().toString());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full width at the top, and a touch outside doesn't close it.
        assertEquals(screenWidth, params.width);
        assertEquals(Gravity.TOP, params.gravity);
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void loadingDialogShowsWithOrWithoutHintAndHides() {
        LoadingDialog dialog = new LoadingDialog(activity);
        // With a hint the text shows; the call without a hint hides the same TextView with GONE,
        // so earlier text never stays visible.
        dialog.showDialog("正在转换");
        TextView hint = dialog.findViewById(R.id.title_value);
        assertEquals("正在转换", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        dialog.hideDialog();
        assertFalse(dialog.isShowing());

        // The same dialog can be shown again after hiding.
        dialog.showDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, hint.getVisibility());
        dialog.hideDialog();
        assertFalse(dialog.isShowing());
    }
}
