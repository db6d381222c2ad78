package pdf.pdftool.ad.event;

/**
 * Vpn 事件
 */
public class SplashVpnEvent {

}
