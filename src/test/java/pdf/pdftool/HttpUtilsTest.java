/*
 * Drives each HttpUtils request against the local BackendServer. A test fires one call, waits with
 * await for the event that call posts, then checks three things: that event, the "pdf_tool"
 * preferences and the bodies the server recorded for the path. Failures come from two sources. One
 * is backend data of an empty object, where BackendServer knows no package and replies code 1. The
 * other is a stopped server.
 */
package pdf.pdftool;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import pdf.pdftool.ad.event.AdConfigEvent;
import pdf.pdftool.ad.event.FeedbackResultEvent;
import pdf.pdftool.ad.event.ProxyEvent;
import pdf.pdftool.ad.event.SplashOaidEvent;
import pdf.pdftool.ad.event.SplashVpnEvent;
import pdf.pdftool.ad.utils.HttpUtils;
import pdf.pdftool.ad.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpUtilsTest extends AppTest {
    /**
     * Bodies are recorded under the full request path, so lookups need this prefix.
     */
    private static final String API = "/renren-api/api/";

    private SharedPreferences prefs() {
        return app.getSharedPreferences("pdf_tool", 0);
    }

    @Test
    public void proxyConfigAnswersThePageOrTheServerMessage() throws Exception {
        // Type 7 has no entry in the default pages, so BackendServer replies code 1 with "no page
        // of type 7"; the event carries that text and a null url.
        HttpUtils.getInstance().proxyConfig(app, 1);
        ProxyEvent page = await(ProxyEvent.class);
        assertTrue(page.isSuccess());
        assertEquals("https://pages.test/agreement", page.getUrl());

        // Cleared so that the next await can match only the second call's event.
        events.clear();
        HttpUtils.getInstance().proxyConfig(app, 7);
        ProxyEvent missing = await(ProxyEvent.class);
        assertFalse(missing.isSuccess());
        assertNull(missing.getUrl());
        assertEquals("no page of type 7", missing.getMsg());
    }

    @Test
    public void proxyConfigReportsAnUnreachableServer() throws Exception {
        // Only a non-null msg is checked, since no server reply exists to supply the text.
        backend.stop();
        HttpUtils.getInstance().proxyConfig(app, 1);
        ProxyEvent event = await(ProxyEvent.class);
        assertFalse(event.isSuccess());
        assertNotNull(event.getMsg());
    }

    @Test
    public void feedbackPostsTheFormAndReportsTheOutcome() throws Exception {
        // Only the form is passed, yet the body also holds version 1.0.0 and channel official, so
        // HttpUtils adds those two itself.
        HttpUtils.getInstance().feedback(app, "打不开文件", "使用问题", "qq 123");
        FeedbackResultEvent event = await(FeedbackResultEvent.class);
        assertTrue(event.isSuccess());
        assertEquals("提交反馈成功", event.getMsg());
        JsonObject body = backend.bodies(API + "appUser/feedback/save").get(0);
        assertEquals("打不开文件", body.get("feedbackContennt").getAsString());
        assertEquals("使用问题", body.get("type").getAsString());
        assertEquals("qq 123", body.get("contactInformation").getAsString());
        assertEquals("1.0.0", body.get("deviceVesrion").getAsString());
        assertEquals("official", body.get("agentId").getAsString());

        // No table now names pdf.pdftool, so feedback gets "unknown app" and the event reports
        // failure.
        backend("{}");
        events.clear();
        HttpUtils.getInstance().feedback(app, "打不开文件", "使用问题", "");
        FeedbackResultEvent refused = await(FeedbackResultEvent.class);
        assertFalse(refused.isSuccess());
        assertEquals("unknown app", refused.getMsg());
    }

    @Test
    public void oaidIsStoredAndSaveAppInfoCarriesIt() throws Exception {
        HttpUtils.getInstance().oaidConfig(app);
        await(SplashOaidEvent.class);
        String oaid = SPUtils.getInstance(app).getOaid();
        assertNotNull(oaid);

        // Later requests carry the stored id.
        HttpUtils.getInstance().saveAppInfo(app);
        // This is the server's live list for the path, the same one its handler appends to, so it
        // can be taken before the body arrives. saveAppInfo posts no event, hence the polling
        // below.
        List<JsonObject> bodies = backend.bodies(API + "saveAppUserInfo");
        until(() -> bodies.size() == 1);
        assertEquals(oaid, bodies.get(0).get("fileId").getAsString());
        assertEquals("pdf.pdftool", bodies.get(0).get("packageName").getAsString());
    }

    @Test
    public void oaidConfigWithoutCertificateStillPostsTheEvent() throws Exception {
        // getOaIdContent is refused here, so no id is stored, yet SplashOaidEvent is still posted.
        backend("{}");
        HttpUtils.getInstance().oaidConfig(app);
        await(SplashOaidEvent.class);
        assertNull(SPUtils.getInstance(app).getOaid());
    }

    @Test
    public void adConfigStoresEachPosition() throws Exception {
        HttpUtils.getInstance().adConfig(app);
        await(AdConfigEvent.class);
        SPUtils sp = SPUtils.getInstance(app);
        assertEquals("bg-3", sp.getBackgroudAd());
        assertTrue(sp.getBackgroundAdShow());
        assertEquals(30, sp.getBackgroundAdTime());
        assertEquals("loop-17", sp.getAppLooperAdId());
        assertTrue(sp.getAppLooperAdShow());
        assertEquals(20, sp.getAppLooperAdTime());
        assertEquals("splash-1", prefs().getString("splashAd", null));
        assertFalse(prefs().getBoolean("splashAdShow", true));
        // The ad-location request carries no userId key.
        assertFalse(backend.bodies(API + "getAdLocationConfigurationInformation").get(0).has("userId"));

        // A failed fetch still posts AdConfigEvent and keeps the positions stored by the first
        // call.
        backend.stop();
        events.clear();
        HttpUtils.getInstance().adConfig(app);
        await(AdConfigEvent.class);
        assertEquals("bg-3", sp.getBackgroudAd());
    }

    @Test
    public void vpnReportsThenRefetchesTheAdConfigOrTellsTheSplash() throws Exception {
        // The true VPN flag becomes "1" under isVpn and the false two-dot flag is left out.
        // Success sets vpnHttpUp and refetches the ad config, posting no SplashVpnEvent.
        HttpUtils.getInstance().vpn(app, true, false);
        await(AdConfigEvent.class);
        assertTrue(prefs().getBoolean("vpnHttpUp", false));
        JsonObject body = backend.bodies(API + "upDate/vpnAndTwoDot").get(0);
        assertEquals("1", body.get("isVpn").getAsString());
        assertFalse(body.has("isTwoDot"));
        assertFalse(events.stream().anyMatch(SplashVpnEvent.class::isInstance));

        backend("{}");
        HttpUtils.getInstance().vpn(app, false, true);
        await(SplashVpnEvent.class);
        // Index 0 again because the new server keeps its own record, so this is the second call's
        // body.
        assertEquals("1", backend.bodies(API + "upDate/vpnAndTwoDot").get(0).get("isTwoDot").getAsString());
    }

    @Test
    public void featureListSetsOnlyScenesZeroAndFive() throws Exception {
        HttpUtils.getInstance().getFeatureList(app);
        until(() -> prefs().contains("adSDKInit"));
        assertTrue(prefs().getBoolean("guideVipShow", false));
        assertTrue(prefs().getBoolean("adSDKInit", false));
        // Two keys in all shows that other scenes in the feature data write nothing.
        assertEquals(2, prefs().getAll().size());
    }
}
