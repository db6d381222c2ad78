/*
 * Centred confirmation dialog with a title, a cancel button and a confirm button, built on
 * BaseCenterDialog. The base onCreate loads the layout from getViewId and then calls init, which
 * finds the views and wires both buttons to onClick. Only confirm reaches OnYesNoListener.
 */
package pdf.pdftool.ad.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pdf.pdftool.R;
import pdf.pdftool.ad.base.BaseCenterDialog;
import pdf.pdftool.ad.listener.OnYesNoListener;

public class YesNoDialog extends BaseCenterDialog implements View.OnClickListener{

    private TextView title_tv;
    private TextView cancel_tv;
    private TextView confirm_tv;
    private OnYesNoListener onYesNoListener;

    public YesNoDialog(@NonNull Context context, OnYesNoListener onYesNoListener) {
        super(context);
        this.onYesNoListener = onYesNoListener;
    }

    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        confirm_tv = findViewById(R.id.confirm_tv);

        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_yes_no;
    }

    /**
     * The title view exists only after the first show has created the dialog, so a call before
     * that is silently dropped.
     */
    public void setTitle(String title){
        if (title_tv != null){
            title_tv.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Cancel closes without telling the listener; confirm notifies it first and then closes.
        if (id == R.id.cancel_tv){
            dismiss();
        }
        else if (id == R.id.confirm_tv){
            if (onYesNoListener != null){
                onYesNoListener.onConfirm();
            }
            dismiss();
        }
    }
}
