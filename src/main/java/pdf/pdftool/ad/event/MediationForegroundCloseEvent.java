package pdf.pdftool.ad.event;

/**
 * 应用前台插屏广告关闭
 */
public class MediationForegroundCloseEvent {

}
