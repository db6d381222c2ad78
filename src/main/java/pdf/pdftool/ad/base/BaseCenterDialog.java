/*
 * Base for dialogs centred on screen at 80% of the screen width over a transparent window
 * background. onCreate loads the layout from getViewId, then sizes the window, then calls init. A
 * subclass overrides those two methods and can look up its views inside init.
 */
package pdf.pdftool.ad.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import pdf.pdftool.R;

public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        initParams();
        init();
    }

    /**
     * Subclasses must return a real layout id; the default zero names no layout.
     */
    protected int getViewId(){
        return 0;
    }
    protected void init(){

    }

    private void initParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: a 1080-pixel-wide display gives a window width of 864.
        layoutParams.width = (int) (getScreenWidth() * 0.8);

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
