/*
 * Single-method callback interface; implementers run their follow-up work in onAdClose.
 */
package pdf.pdftool.ad.listener;

public interface OnAdKaiPingExitAppListener {
    /**
     * 广告已经关闭
     */
    void onAdClose();
}
