/*
 * Wraps the private "pdf_tool" SharedPreferences file with one typed getter or setter per key.
 * Instances hold no state of their own, so any number of them read and write the same values;
 * every setter uses apply, which updates the in-memory copy at once and writes to disk in the
 * background, so a get right after a set already sees the new value.
 */
package pdf.pdftool.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, each under a key named after its getter and setter.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("pdf_tool", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call; this stays cheap because getSharedPreferences hands
     * back the same cached object for the same name.
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    /**
     * Null until a setter stores an id.
     */
    public String getAppLooperAdId() {
        return sp.getString("appLooperAdId", null);
    }

    public void setAppLooperAdId(String value) {
        sp.edit().putString("appLooperAdId", value).apply();
    }

    /**
     * Show flags default to false, so the timed ad stays off until appLooperAdShow is set to true.
     */
    public boolean getAppLooperAdShow() {
        return sp.getBoolean("appLooperAdShow", false);
    }

    public void setAppLooperAdShow(boolean value) {
        sp.edit().putBoolean("appLooperAdShow", value).apply();
    }

    /**
     * Interval of the timed ad; AdsTest stores 1 and expects a show after about 1.3 s, so it reads
     * as seconds. Defaults to 0.
     */
    public int getAppLooperAdTime() {
        return sp.getInt("appLooperAdTime", 0);
    }

    public void setAppLooperAdTime(int value) {
        sp.edit().putInt("appLooperAdTime", value).apply();
    }

    public boolean getTuiSongSwitchOpen() {
        return sp.getBoolean("tuiSongSwitchOpen", false);
    }

    public void setTuiSongSwitchOpen(boolean value) {
        sp.edit().putBoolean("tuiSongSwitchOpen", value).apply();
    }

    /**
     * Gate for the foreground interstitial; AdsTest gets no ad with this false, even past the
     * interval.
     */
    public boolean getBackgroundAdShow() {
        return sp.getBoolean("backgroundAdShow", false);
    }

    public void setBackgroundAdShow(boolean value) {
        sp.edit().putBoolean("backgroundAdShow", value).apply();
    }

    /**
     * Minimum time away before that ad shows; with 1, a return after 1100 ms shows it and an
     * immediate return does not.
     */
    public int getBackgroundAdTime() {
        return sp.getInt("backgroundAdTime", 0);
    }

    public void setBackgroundAdTime(int value) {
        sp.edit().putInt("backgroundAdTime", value).apply();
    }

    /**
     * Written by OaidUtils once the provider accepted a certificate; null before that.
     */
    public String getOaid() {
        return sp.getString("oaid", null);
    }

    public void setOaid(String value) {
        sp.edit().putString("oaid", value).apply();
    }

    public boolean getPayBackground() {
        return sp.getBoolean("payBackground", false);
    }

    public boolean getPermissionToBack() {
        return sp.getBoolean("permissionToBack", false);
    }

    public String getProductId() {
        return sp.getString("productId", null);
    }

    public String getUserId() {
        return sp.getString("userId", null);
    }

    /**
     * Set by WelcomeActivity once the ad config has arrived; AdsTest sets it before checking the
     * foreground ad.
     */
    public boolean getWelcomePageFinish() {
        return sp.getBoolean("welcomePageFinish", false);
    }

    public void setWelcomePageFinish(boolean value) {
        sp.edit().putBoolean("welcomePageFinish", value).apply();
    }

    /**
     * Ad id that MediationForegroundActivity passes to the interstitial; null until it is set.
     */
    public String getBackgroudAd() {
        return sp.getString("backgroudAd", null);
    }

    public void setBackgroudAd(String value) {
        sp.edit().putString("backgroudAd", value).apply();
    }

    public void setAdSDKInit(boolean value) {
        sp.edit().putBoolean("adSDKInit", value).apply();
    }

    public void setBackgroundFlashAdId(String value) {
        sp.edit().putString("backgroundFlashAdId", value).apply();
    }

    public void setBackgroundFlashAdShow(boolean value) {
        sp.edit().putBoolean("backgroundFlashAdShow", value).apply();
    }

    public void setExitAppAdId(String value) {
        sp.edit().putString("exitAppAdId", value).apply();
    }

    public void setExitAppAdShow(boolean value) {
        sp.edit().putBoolean("exitAppAdShow", value).apply();
    }

    public void setFlashAd(String value) {
        sp.edit().putString("flashAd", value).apply();
    }

    public void setFlashAdShow(boolean value) {
        sp.edit().putBoolean("flashAdShow", value).apply();
    }

    public void setGuideVipShow(boolean value) {
        sp.edit().putBoolean("guideVipShow", value).apply();
    }

    public void setPdfToolAdId(String value) {
        sp.edit().putString("pdfToolAdId", value).apply();
    }

    public void setPdfToolAdShow(boolean value) {
        sp.edit().putBoolean("pdfToolAdShow", value).apply();
    }

    public void setShuangDianHttp(boolean value) {
        sp.edit().putBoolean("shuangDianHttp", value).apply();
    }

    public void setSplashAd(String value) {
        sp.edit().putString("splashAd", value).apply();
    }

    public void setSplashAdShow(boolean value) {
        sp.edit().putBoolean("splashAdShow", value).apply();
    }

    public void setSplashSecondAdId(String value) {
        sp.edit().putString("splashSecondAdId", value).apply();
    }

    public void setSplashSecondAdShow(boolean value) {
        sp.edit().putBoolean("splashSecondAdShow", value).apply();
    }

    public void setVpnHttpUp(boolean value) {
        sp.edit().putBoolean("vpnHttpUp", value).apply();
    }
}
