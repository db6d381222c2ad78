/*
 * Sends the app's JSON POST requests to the backend at Const.BASE_URL through xUtils and turns
 * each reply into stored settings or EventBus events. Every method builds a HashMap of fields,
 * serialises it with GsonUtil and sets it as the body with a JSON content type. The reply is
 * handled in an anonymous CommonCallback whose onCancelled and onFinished do nothing. Replies are
 * parsed with GsonUtil.stringToObject, and a code of 0 counts as success. adConfig and
 * getFeatureList write their results into SPUtils, and vpn can chain into adConfig.
 */
package pdf.pdftool.ad.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pdf.pdftool.ad.event.AdConfigEvent;
import pdf.pdftool.ad.event.FeedbackResultEvent;
import pdf.pdftool.ad.event.ProxyEvent;
import pdf.pdftool.ad.event.SplashOaidEvent;
import pdf.pdftool.ad.event.SplashVpnEvent;
import pdf.pdftool.ad.result.AdConfig;
import pdf.pdftool.ad.result.AdConfigResult;
import pdf.pdftool.ad.result.BaseResult;
import pdf.pdftool.ad.result.Feature;
import pdf.pdftool.ad.result.FeatureResult;
import pdf.pdftool.ad.result.OaidConfigResult;
import pdf.pdftool.ad.result.ProxyConfigResult;

public class HttpUtils {
    private static HttpUtils utils;

    public static HttpUtils getInstance() {
        if (utils == null) {
            synchronized (HttpUtils.class) {
                utils = new HttpUtils();
            }
        }
        return utils;
    }

    /**
     * Requests the product base settings for the given type and reports the result as a
     * ProxyEvent. A code of 0 gives the data with true; anything else gives false with the server
     * message or the exception text.
     */
    public void proxyConfig(Context context, int type) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/getAppProductBase");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        // The package name is sent under two keys, packAgeName and packageName, with the same
        // value.
        map.put("packAgeName", context.getPackageName());
        map.put("packageName", context.getPackageName());
        map.put("type", type);
        // agentId is the channel name and fileId is the OAID read from SPUtils, the same pair most
        // requests here carry.
        map.put("agentId", Utils.getInstance().getChannelName(context));
        map.put("fileId", SPUtils.getInstance(context).getOaid());
        // Gson turns the map into a flat JSON object; a HashMap gives no fixed key order in the
        // body.
        bodyContent = GsonUtil.objectToString(map);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("leon_log", "proxy_config " + result);
                ProxyConfigResult configResult = GsonUtil.stringToObject(result, ProxyConfigResult.class);
                if (configResult != null && configResult.getCode() == 0) {
                    EventBus.getDefault().post(new ProxyEvent(configResult.getData(), true, null));
                } else {
                    // A null parse result, as from an empty body, gives a failure event with a
                    // null message.
                    EventBus.getDefault().post(new ProxyEvent(null, false, configResult != null ? configResult.getMsg() : null));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure also reaches ProxyEvent listeners, carrying the exception
                // text, unlike a cancel, which posts nothing.
                EventBus.getDefault().post(new ProxyEvent(null, false, ex.toString()));
                Log.e("leon_log", "proxy_config " + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 意见反馈
     */
    public void feedback(Context context, String feedback, String feedbackType, String contactInformation) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/appUser/feedback/save");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        map.put("contactInformation", contactInformation);
        map.put("feedbackContennt", feedback);
        map.put("type", feedbackType);
        map.put("productId", SPUtils.getInstance(context).getProductId());
        map.put("packageName", context.getPackageName());
        map.put("agentId", Utils.getInstance().getChannelName(context));
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("deviceVesrion", Utils.getInstance().getVersion(context));
        map.put("fileId", SPUtils.getInstance(context).getOaid());
        bodyContent = GsonUtil.objectToString(map);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("leon_log", "feedback " + result);
                BaseResult feedbackResult = GsonUtil.stringToObject(result, BaseResult.class);
                // Only code 0 counts as success; a parsed reply with any other code reports the
                // server's message.
                if (feedbackResult != null && feedbackResult.getCode() == 0) {
                    EventBus.getDefault().post(new FeedbackResultEvent(true, "提交反馈成功"));
                } else {
                    EventBus.getDefault().post(new FeedbackResultEvent(false, feedbackResult != null ? feedbackResult.getMsg() : "提交反馈失败"));
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("leon_log", "feedback " + ex.toString());
                EventBus.getDefault().post(new FeedbackResultEvent(false, "提交反馈失败"));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * oaid http
     */
    public void oaidConfig(final Context context) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/getOaIdContent");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        // Only the package name is sent; no OAID or channel is included.
        map.put("packageName", context.getPackageName());
        bodyContent = GsonUtil.objectToString(map);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("oaid_config", result);
                OaidConfigResult configResult = GsonUtil.stringToObject(result, OaidConfigResult.class);
                if (configResult != null && configResult.getCode() == 0) {
                    // The url is read from the parsed data and passed on unchanged.
                    String url = configResult.getData().getUrl();
                    OaidUtils.getInstance().initOaid(context, url);
                } else {
                    EventBus.getDefault().post(new SplashOaidEvent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("oaid_config", ex.toString());
                EventBus.getDefault().post(new SplashOaidEvent());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 广告配置
     */
    public void adConfig(final Context context) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/getAdLocationConfigurationInformation");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        // The OAID is sent twice, under personnel and fileId.
        map.put("personnel", SPUtils.getInstance(context).getOaid());
        map.put("agentId", Utils.getInstance().getChannelName(context));
        map.put("appId", "YOUR_APP_ID");
        map.put("version", Utils.getInstance().getVersion(context));
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("deviceVersion", DeviceUtils.getSDKVersionName());
        map.put("fileId", SPUtils.getInstance(context).getOaid());
        // userId is sent only when one is stored; an empty value leaves the key out of the body.
        if (!TextUtils.isEmpty(SPUtils.getInstance(context).getUserId())) {
            map.put("userId", SPUtils.getInstance(context).getUserId());
        }
        Log.e("ad_config", "广告配置入参 " + GsonUtil.objectToString(map));
        bodyContent = GsonUtil.objectToString(map);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("ad_config", "WelcomeActivity " + "广告配置 " + result);
                AdConfigResult configResult = GsonUtil.stringToObject(result, AdConfigResult.class);
                // A reply that fails to parse or has no data list writes nothing but still reaches
                // the AdConfigEvent below, so listeners get the event whether or not any setting
                // changed.
                if (configResult == null || configResult.getData() == null) {

                } else {
                    List<AdConfig> datas = configResult.getData();
                    if (datas != null && datas.size() > 0) {
                        // Positions without a case are ignored, and if a position appears twice
                        // the later entry overwrites the earlier one. Position 3 also stores the
                        // open-time seconds through setBackgroundAdTime, and position 17 also
                        // stores its show time.
                        for (AdConfig data : datas) {
                            Log.d("ad_config", GsonUtil.objectToString(data));
                            int pos = data.getPosition();
                            switch (pos) {
                                case 1:
                                    SPUtils.getInstance(context).setSplashAd(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setSplashAdShow(data.isAdShow());
                                    break;
                                case 2:
                                    SPUtils.getInstance(context).setFlashAd(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setFlashAdShow(data.isAdShow());
                                    break;
                                case 3:
                                    SPUtils.getInstance(context).setBackgroudAd(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setBackgroundAdShow(data.isAdShow());
                                    SPUtils.getInstance(context).setBackgroundAdTime(data.getAdOpenTimeSeconds());
                                    break;
                                case 7:
                                    SPUtils.getInstance(context).setPdfToolAdId(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setPdfToolAdShow(data.isAdShow());
                                    break;
                                case 10:
                                    SPUtils.getInstance(context).setBackgroundFlashAdId(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setBackgroundFlashAdShow(data.isAdShow());
                                    break;
                                case 15:
                                    SPUtils.getInstance(context).setSplashSecondAdShow(data.isAdShow());
                                    SPUtils.getInstance(context).setSplashSecondAdId(data.getAdSpaceId());
                                    break;
                                case 16:
                                    SPUtils.getInstance(context).setExitAppAdId(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setExitAppAdShow(data.isAdShow());
                                    break;
                                case 17:
                                    SPUtils.getInstance(context).setAppLooperAdId(data.getAdSpaceId());
                                    SPUtils.getInstance(context).setAppLooperAdShow(data.isAdShow());
                                    SPUtils.getInstance(context).setAppLooperAdTime(data.getShowTime());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Posted after every success reply, parsed or not, and onError posts it too, so
                // the event marks that the request ended rather than that it succeeded.
                EventBus.getDefault().post(new AdConfigEvent());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                EventBus.getDefault().post(new AdConfigEvent());
                Log.e("ad_config", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reports install and device details. The reply is ignored: it is neither parsed, stored nor
     * posted.
     */
    public void saveAppInfo(Context context) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/saveAppUserInfo");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        // productId is a fixed string here and in vpn, while feedback and getFeatureList send the
        // product ID stored in SPUtils.
        map.put("productId", "YOUR_PRODUCT_ID");
        map.put("packageName", context.getPackageName());
        // deviceId comes from DeviceUtils.getUniqueDeviceId and deviceVersion is the SDK version
        // name, as in adConfig, vpn and getFeatureList.
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("deviceVersion", DeviceUtils.getSDKVersionName());
        map.put("versionNumber", Utils.getInstance().getVersion(context));
        map.put("agentId", Utils.getInstance().getChannelName(context));
        map.put("fileId", SPUtils.getInstance(context).getOaid());
        bodyContent = GsonUtil.objectToString(map);
        Log.d("save_app_info", bodyContent);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reports the isVpn and isTwoDot keys. Each key is added as the string 1 only when its
     * argument is true and is otherwise left out of the body.
     */
    public void vpn(Context context, boolean vpnOnly, boolean twoPoint) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/upDate/vpnAndTwoDot");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        map.put("productId", "YOUR_PRODUCT_ID");
        map.put("packageName", context.getPackageName());
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("deviceVersion", DeviceUtils.getSDKVersionName());
        map.put("versionNumber", Utils.getInstance().getVersion(context));
        map.put("agentId", Utils.getInstance().getChannelName(context));
        map.put("fileId", SPUtils.getInstance(context).getOaid());
        if (vpnOnly) {
            map.put("isVpn", "1");
        }
        if (twoPoint) {
            map.put("isTwoDot", "1");
        }
        bodyContent = GsonUtil.objectToString(map);
        Log.d("vpn_shuangdian", bodyContent);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("vpn_shuangdian", "onSuccess " + result);
                BaseResult baseResult = GsonUtil.stringToObject(result, BaseResult.class);
                // With vpnOnly true and code 0, the upload is recorded with setVpnHttpUp(true) and
                // adConfig is sent again, so ad settings are fetched anew. A failed reply or
                // vpnOnly false skips both.
                if (baseResult != null && baseResult.getCode() == 0 && vpnOnly) {
                    SPUtils.getInstance(context).setVpnHttpUp(true);
                    adConfig(context);
                }
                // SplashVpnEvent depends only on vpnOnly, not on the reply. vpn(ctx, false, true)
                // posts it after either success or error, while vpn(ctx, true, false) never posts
                // it.
                if (!vpnOnly) {
                    EventBus.getDefault().post(new SplashVpnEvent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("vpn_shuangdian", "onError " + ex.toString());
                if (!vpnOnly) {
                    EventBus.getDefault().post(new SplashVpnEvent());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches feature switches and stores two of them in SPUtils: scene 0 through setGuideVipShow
     * and scene 5 through setAdSDKInit.
     */
    public void getFeatureList(Context context) {
        RequestParams params = new RequestParams(Const.BASE_URL + "/renren-api/api/getfeatureList");
        String bodyContent;
        Map<String, Object> map = new HashMap<>();
        map.put("productId", SPUtils.getInstance(context).getProductId());
        map.put("packageName", context.getPackageName());
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("deviceVersion", DeviceUtils.getSDKVersionName());
        map.put("versionNumber", Utils.getInstance().getVersion(context));
        map.put("agentId", Utils.getInstance().getChannelName(context));
        bodyContent = GsonUtil.objectToString(map);
        params.setBodyContent(bodyContent);
        params.addHeader("Content-Type", "application/json");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("ad_sdk_init", result);
                FeatureResult featureResult = GsonUtil.stringToObject(result, FeatureResult.class);
                // Other scenes are ignored, and a repeated scene keeps its last value. Nothing is
                // posted, so callers see the result only by reading SPUtils later.
                if (featureResult != null && featureResult.getCode() == 0 && featureResult.getData().size() > 0) {
                    for (Feature feature : featureResult.getData()) {
                        int scene = feature.getScene();
                        switch (scene) {
                            case 0:
                                SPUtils.getInstance(context).setGuideVipShow(feature.isShow());
                                break;
                            case 5:
                                Log.e("feature_list", "是否初始化AdSDK " + feature.isShow());
                                SPUtils.getInstance(context).setAdSDKInit(feature.isShow());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, leaving any earlier stored flags as they were.
                Log.e("ad_sdk_init", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
