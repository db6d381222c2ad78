/*
 * Width in pixels from the context's current display metrics, so it follows orientation;
 * DialogsTest reads the same value.
 */
package pdf.pdftool.ad.utils;

import android.content.Context;

public class ScreenUtils {
    private static ScreenUtils utils;

    public static ScreenUtils getInstance() {
        if (utils == null) {
            synchronized (ScreenUtils.class) {
                utils = new ScreenUtils();
            }
        }
        return utils;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
