/*
 * Loads a portrait full-screen video ad for a given code id and shows it as soon as it loads.
 * showAD stores the id and starts the load; the load listener keeps the loaded ad and shows it
 * with the interaction listener attached. Load errors and closing are only logged, so callers get
 * no signal when the ad ends or fails.
 */
package pdf.pdftool.ad.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class AdChaPingUtils {

    private static AdChaPingUtils utils;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;//全屏视频加载监听
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;//全屏视频交互监听
    private String mMediaId;
    private final String TAG = "ad_cha_ping_utils";

    /**
     * Returns the one shared instance; a new load on it replaces the stored id, listeners and ad.
     */
    public static AdChaPingUtils getInstance() {
        if (utils == null) {
            synchronized (AdChaPingUtils.class) {
                utils = new AdChaPingUtils();
            }
        }
        return utils;
    }


    /**
     * Each call starts a fresh load; the code id is read from mMediaId when the AdSlot is built.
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
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Rebuilt per load so the callbacks show the ad on this call's Activity; it must run
        // before loadFullScreenVideoAd, which takes the new listener field.
        initListeners(mActivity);
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * Needs an ad already stored by a load or cached callback; otherwise it logs and returns.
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
        // The cached callback compares against mTTFullScreenVideoAd, so an ad already stored and
        // shown by the load callback is not shown twice, while a different ad replaces it and is
        // shown.
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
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

            // Only logs; the stored ad stays in mTTFullScreenVideoAd until a later load callback
            // replaces it.
            @Override
            public void onAdClose() {
                Log.d(TAG, "首页插图广告关闭");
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
