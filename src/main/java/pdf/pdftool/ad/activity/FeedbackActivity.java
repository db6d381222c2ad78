/*
 * Builds the type grid from the feedback_type string array, validates the form on submit and sends
 * it through HttpUtils.feedback, then waits for a FeedbackResultEvent. The loading dialog is shown
 * before the request and hidden only when that event arrives, so the result event is what ends the
 * wait on either outcome.
 */
package pdf.pdftool.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import pdf.pdftool.R;
import pdf.pdftool.ad.FeedbackType;
import pdf.pdftool.ad.adapter.FeedbackTypeAdapter;
import pdf.pdftool.ad.dialog.LoadingDialog;
import pdf.pdftool.ad.event.FeedbackResultEvent;
import pdf.pdftool.ad.utils.HttpUtils;

/**
 * 意见反馈：choose one type, write the content and a contact, and submit.
 */
public class FeedbackActivity extends Activity {

    private FeedbackTypeAdapter adapter;
    private EditText content_et;
    private EditText contact_et;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Registered in onCreate and released in onDestroy, so a result that arrives while the
        // screen is in the background is still handled.
        EventBus.getDefault().register(this);

        List<FeedbackType> types = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.feedback_type)) {
            types.add(new FeedbackType(name));
        }
        adapter = new FeedbackTypeAdapter(this);
        adapter.setList(types);
        RecyclerView type_rv = findViewById(R.id.type_rv);
        // Three type cells per row.
        type_rv.setLayoutManager(new GridLayoutManager(this, 3));
        type_rv.setAdapter(adapter);

        content_et = findViewById(R.id.content_et);
        contact_et = findViewById(R.id.contact_et);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Null means no type is selected, which the first check below rejects.
        String type = adapter.getFeedbackTypeSelected();
        // Trimmed so whitespace-only content counts as empty.
        String content = content_et.getText().toString().trim();
        // Type is checked before content, so only the first problem is toasted; the contact field
        // is optional and may be sent empty.
        if (type == null) {
            Toast.makeText(this, "请选择反馈类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.showDialog();
        HttpUtils.getInstance().feedback(this, content, type, contact_et.getText().toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedbackResultEvent(FeedbackResultEvent event) {
        // The message is toasted on both outcomes; only success closes the screen, so a failed
        // submit keeps the input for another try.
        loadingDialog.hideDialog();
        Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
        if (event.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
