/*
 * Single-method callback; only the yes outcome is reported, through onYes.
 */
package pdf.pdftool.ad.listener;

public interface OnYesNoDialogListener {
    void onYes();
}
