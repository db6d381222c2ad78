/*
 * Single-method callback; only confirmation is reported, through onConfirm.
 */
package pdf.pdftool.ad.listener;

public interface OnYesNoListener {
    void onConfirm();
}
