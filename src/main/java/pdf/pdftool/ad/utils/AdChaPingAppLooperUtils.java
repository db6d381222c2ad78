/*
 * Loads a portrait full-screen video ad for a given code id and shows it as soon as it loads, then
 * reports the end to a listener. showAD stores the id and starts the load; the load listener keeps
 * the loaded ad and shows it with the interaction listener attached. Both a load error and the
 * ad's close call the listener's onAdClose, so a caller waiting on it is released either way.
 */
package pdf.pdftool.ad.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import pdf.pdftool.ad.listener.OnAdChaPingAppLooperListener;

public class AdChaPingAppLooperUtils {

    private static AdChaPingAppLooperUtils utils;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;//全屏视频加载监听
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;//全屏视频交互监听
    private String mMediaId;
    private final String TAG = "ad_cha_ping_utils";

    /**
     * Static and replaced by every getInstance call, so only the most recent caller's listener
     * receives onAdClose.
     */
    private static OnAdChaPingAppLooperListener onAdChaPingAppLooperListener;

    public static AdChaPingAppLooperUtils getInstance(OnAdChaPingAppLooperListener onAdChaPingAppLooperListener) {
        AdChaPingAppLooperUtils.onAdChaPingAppLooperListener = onAdChaPingAppLooperListener;
        if (utils == null) {
            synchronized (AdChaPingAppLooperUtils.class) {
                utils = new AdChaPingAppLooperUtils();
            }
        }
        return utils;
    }


    /**
     * Each call starts a new load; the id is kept in mMediaId for the AdSlot built next.
     */
    public void showAD(Activity activity, String mMediaId) {
        this.mMediaId = mMediaId;
        loadInterstitialFullAd(activity);
    }

    /**
     * 加载插屏
     */
    private void loadInterstitialFullAd(Activity mActivity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(1)//期望视频的播放方向：竖屏
                .build();
        // Listeners are rebuilt on every load so their callbacks show the ad on this call's
        // Activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        initListeners(mActivity);
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * Needs a loaded ad; without one it only logs and returns, and the listener is not told.
     */
    private void showInterstitialFullAd(Activity mActivity) {
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);
    }


    /**
     * 创建监听.
     */
    private void initListeners(Activity mActivity) {
        // Listeners share mTTFullScreenVideoAd: the load callback stores and shows the ad, and the
        // cached callback shows only an ad that differs from the stored one, so one ad reported by
        // both is shown once.
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is told as a close, so the looper listener does not wait for an ad
                // that never shows.
                Log.e(TAG, "onError code = " + code + " msg = " + message);
                if (onAdChaPingAppLooperListener != null) {
                    onAdChaPingAppLooperListener.onAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Stored before showing, so showInterstitialFullAd's null check passes and the
                // cached callback later recognizes the same ad.
                mTTFullScreenVideoAd = ad;
                showInterstitialFullAd(mActivity);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                // The load callback has already shown this ad.
                if (mTTFullScreenVideoAd == ad) {
                    return;
                }
                mTTFullScreenVideoAd = ad;

                showInterstitialFullAd(mActivity);
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("home_ad", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            // Forwarded only if a listener was set; the stored ad is kept after closing.
            @Override
            public void onAdClose() {
                Log.d(TAG, "首页插图广告关闭");
                if (onAdChaPingAppLooperListener != null) {
                    onAdChaPingAppLooperListener.onAdClose();
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }
}
