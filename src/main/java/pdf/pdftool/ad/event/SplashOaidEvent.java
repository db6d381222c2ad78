package pdf.pdftool.ad.event;

/**
 * Oaid 事件
 */
public class SplashOaidEvent {

}
