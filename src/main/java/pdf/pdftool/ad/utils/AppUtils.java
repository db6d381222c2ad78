/*
 * Maps each page to the numeric type the backend keys pages by and hands it to
 * HttpUtils.proxyConfig; nothing is returned, so the caller must already be subscribed on
 * EventBus.
 */
package pdf.pdftool.ad.utils;

import android.content.Context;

/**
 * Asks the backend for the app's pages; the answer arrives as a ProxyEvent.
 */
public class AppUtils {
    /**
     * These numbers match the page keys "1" and "2" in AppTest's backend data.
     */
    private static final int TYPE_USER_AGREEMENT = 1;
    private static final int TYPE_PRIVACY_POLICY = 2;
    private static AppUtils utils;

    public static AppUtils getInstance() {
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    /**
     * 用户协议
     */
    public void yongHuXieYi(Context context) {
        HttpUtils.getInstance().proxyConfig(context, TYPE_USER_AGREEMENT);
    }

    /**
     * 隐私政策
     */
    public void yinSiZhengCe(Context context) {
        HttpUtils.getInstance().proxyConfig(context, TYPE_PRIVACY_POLICY);
    }
}
