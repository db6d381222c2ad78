/*
 * Builds the about screen: it inflates the layout, binds its views, shows the version name
 * followed by a channel name, and sets the switch image from a stored boolean. Clicks either call
 * AppUtils helpers or start FeedbackActivity. ProxyEvent posts open WebActivity with the event's
 * url. The fragment is registered with EventBus only while its view exists. mActivity is filled in
 * onAttach, which the fragment lifecycle runs before onCreateView, so initViews can use it.
 */
package pdf.pdftool.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdf.pdftool.R;
import pdf.pdftool.ad.activity.FeedbackActivity;
import pdf.pdftool.ad.activity.WebActivity;
import pdf.pdftool.ad.event.ProxyEvent;
import pdf.pdftool.ad.utils.AppUtils;
import pdf.pdftool.ad.utils.SPUtils;
import pdf.pdftool.ad.utils.Utils;

public class AboutUsFragment extends Fragment {


    /**
     * Host activity kept from onAttach. initViews uses it for the package manager and package
     * name.
     */
    private Activity mActivity;

    @BindView(R.id.version_value)
    TextView version_value;

    @BindView(R.id.ts_switch_iv)
    ImageView ts_switch_iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding must come before initViews, because it fills version_value and ts_switch_iv.
        // Without it both fields stay null.
        ButterKnife.bind(this, v);


        // Registration lets proxyEvent receive ProxyEvent posts; it is undone in onDestroyView,
        // as the view can be made again.
        EventBus.getDefault().register(this);

        initViews();
        return v;
    }

    private void initViews() {
        try {
            // The label is built in three steps. For example, versionName "1.2" and channel "abc"
            // give the prefix followed by "1.2 - abc".
            String versionLabel = "版本：v ";
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            versionLabel += pi.versionName;
            versionLabel += " - " + Utils.getInstance().getChannelName(getContext());
            version_value.setText(versionLabel);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label keeps its layout text, and the switch image
            // below is still set.
            e.printStackTrace();
        }


        // A stored true shows switch_open and false shows switch_close. tuiSongClick repeats this
        // choice after each toggle.
        ts_switch_iv.setImageDrawable(
                getContext().getResources().getDrawable(SPUtils.getInstance(getContext()).getTuiSongSwitchOpen() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always attached to an Activity. Any other Context would
        // throw ClassCastException here.
        mActivity = (Activity) context;
    }


    @OnClick(R.id.yszc_layout)
    public void yszcClick() {
        AppUtils.getInstance().yinSiZhengCe(getContext());
    }

    @OnClick(R.id.yhxy_layout)
    public void yhxyClick() {
        AppUtils.getInstance().yongHuXieYi(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(final ProxyEvent event) {

        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", event.getUrl());
        // NEW_TASK lets the intent start from the context getContext returns.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

    }


    @OnClick(R.id.wtfk_layout)
    public void wtfkClick() {

        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.ts_switch_iv)
    public void tuiSongClick() {
        // Reads the stored flag, negates it and writes it back. The image below is then chosen
        // from a fresh read of the new value.
        SPUtils.getInstance(getContext()).setTuiSongSwitchOpen(!SPUtils.getInstance(getContext()).getTuiSongSwitchOpen());
        ts_switch_iv.setImageDrawable(
                getContext().getResources().getDrawable(SPUtils.getInstance(getContext()).getTuiSongSwitchOpen() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each new view registers the fragment
        // once.
        EventBus.getDefault().unregister(this);
    }
}
