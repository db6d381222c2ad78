/*
 * Modal loading indicator with an optional hint line. Callers use showDialog, with or without a
 * hint, and hideDialog. The hint view is looked up in onCreate, which first runs on the first
 * show, so it stays null until then.
 */
package pdf.pdftool.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pdf.pdftool.R;

public class LoadingDialog extends Dialog {

    private TextView title;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        title = findViewById(R.id.title_value);
    }

    public void showDialog(){
        // Showing again while already visible is skipped, so repeated calls don't stack; this
        // variant hides the hint.
        if (!isShowing()) {
            show();
            if (title != null)
                title.setVisibility(View.GONE);
        }
    }

    /**
     * show() runs first, as on the first call it is what creates the views that the steps below
     * set.
     */
    public void showDialog(String hint){
        if (!isShowing()) {
            show();
            if (title != null){
                if (TextUtils.isEmpty(hint))
                    title.setVisibility(View.GONE);
                else
                    title.setVisibility(View.VISIBLE);
            }
        }
        // The text is set even when the dialog is already showing, so a later call can change the
        // hint of a visible dialog.
        if (!TextUtils.isEmpty(hint))
            title.setText(hint);
    }

    /**
     * Checking isShowing makes extra hide calls a no-op.
     */
    public void hideDialog(){
        if (isShowing()) {
            dismiss();
        }
    }
}
