package pdf.pdftool.ad.event;

/**
 * 广告事件
 */
public class SplashAdEvent {

}
