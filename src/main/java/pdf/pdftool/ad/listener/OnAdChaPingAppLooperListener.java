package pdf.pdftool.ad.listener;

/**
 * AdChaPingAppLooperUtils calls this when its full-screen ad closes or fails to load.
 */
public interface OnAdChaPingAppLooperListener {
     /**
     * 插屏广告已经关闭
     */
    void onAdClose();
}
