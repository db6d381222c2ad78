/*
 * Two-outcome callback: onAgreen reports acceptance, onRefuse reports refusal; implement both.
 */
package pdf.pdftool.ad.listener;

public interface OnUserAgreeListener {
    void onAgreen();

    void onRefuse();
}
