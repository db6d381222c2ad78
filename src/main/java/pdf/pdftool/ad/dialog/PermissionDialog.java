/*
 * Dialog spanning the full screen width, pinned to the top, showing a title and a remark text. Its
 * two text fields are filled by ButterKnife in onCreate, so setData works only once the dialog has
 * been shown and created.
 */
package pdf.pdftool.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import pdf.pdftool.R;
import pdf.pdftool.ad.utils.ScreenUtils;

public class PermissionDialog extends Dialog {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // Touches outside the window do not close it; only code or the back key can.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        initParams();

        // Binding runs after setContentView because the views it looks up come from that layout.
        ButterKnife.bind(this);
    }

    public void setData(String title, String remark){
        title_tv.setText(title);
        remark_tv.setText(remark);
    }

    private void initParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getInstance().getScreenWidth(getContext());

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
