/*
 * Asks the user to accept the agreement and privacy terms, reports the answer through
 * OnUserAgreeListener and then closes. Two tappable spans in the text each show a LoadingDialog
 * and call AppUtils. A ProxyEvent arriving through EventBus then closes the loading dialog and
 * opens WebActivity with the event's URL. The dialog registers with EventBus in onCreate, and its
 * owner must call onDestory to unregister it.
 */
package pdf.pdftool.ad.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.pdftool.R;
import pdf.pdftool.ad.activity.WebActivity;
import pdf.pdftool.ad.event.ProxyEvent;
import pdf.pdftool.ad.listener.OnUserAgreeListener;
import pdf.pdftool.ad.utils.AppUtils;
import pdf.pdftool.ad.utils.SPUtils;

public class UserAgreeDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private TextView tvContent, tvCancel, tvAgree;
    String appName = getContext().getResources().getString(R.string.app_name);
    String text = "欢迎使用本款产品！\n我们根据最新的法律条款及监管要求，向您\n说明本软件的《用户协议》和《隐私政策》\n，请您阅读并充分理解相关条例。\n我们非常重视用户的隐私，隐私权是您重要\n的权利。您在使用我们的服务时，我们可能\n会收集和使用您的相关信息。我们希望通过\n该《隐私政策》向您说明，您在使用本软件\n过程中，我们收集、使用这些信息的方式。\n如您同意并接受全部条款，请点击“同意并\n使用”。";
    private LoadingDialog loadingDialog;

    private OnUserAgreeListener onUserAgreeListener;

    /**
     * Counts taps on either link together; reaching exactly two sets the setShuangDianHttp flag
     * once.
     */
    private int proxyClickCount = 0;

    public UserAgreeDialog(@NonNull Context context, OnUserAgreeListener onUserAgreeListener) {
        super(context);
        this.onUserAgreeListener = onUserAgreeListener;
        this.context = context;
        // Outside touches don't close it, so the answer comes through the buttons or the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_user_agree);

        // Registering here, before any link can be tapped, means the ProxyEvent that follows a tap
        // has a subscriber.
        EventBus.getDefault().register(this);

        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);

        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Caps the text height so long text scrolls inside the view; 325 dip is 975 pixels at a
        // density of 3.
        tvContent.setMaxHeight(dipToPx(325));
        // 增加滑动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 使超链接生效
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link from being tinted when tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                proxyClickCount++;
                // The check is for equality, so further taps do not set the flag again.
                if (proxyClickCount == 2){
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }

                loadingDialog.showDialog();
                AppUtils.getInstance().yongHuXieYi(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#E32829"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                proxyClickCount++;
                if (proxyClickCount == 2){
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }

                loadingDialog.showDialog();
                AppUtils.getInstance().yinSiZhengCe(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#E32829"));
                ds.setUnderlineText(false);
            }
        };

        // Spans sit at fixed character offsets into text, so any edit to text must move these
        // offsets with it. The end index is exclusive, so each span covers six characters.
        spannableString.setSpan(userAgreementSpan, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);

        // The loading dialog exists before any span can be tapped, because taps only reach the
        // spans once the content is shown.
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // Both buttons notify the listener first and then close, and the callback is
                // skipped when no listener was given.
                if (onUserAgreeListener != null) {
                    onUserAgreeListener.onAgreen();
                }
                dismiss();
                break;

            case R.id.tv_cancel:
                if (onUserAgreeListener != null) {
                    onUserAgreeListener.onRefuse();
                }
                dismiss();
                break;
        }
    }


    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent bean) {
        // Events arriving while this dialog is not visible are ignored, so a page opens only while
        // the agreement is on screen.
        if (!isShowing()){
            return;
        }

        loadingDialog.dismiss();

        Log.d("app_log", "url " + bean.getUrl());
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", bean.getUrl());
        // NEW_TASK lets the start succeed from this dialog's context even when it is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }
}
