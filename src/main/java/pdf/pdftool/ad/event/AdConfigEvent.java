package pdf.pdftool.ad.event;

/**
 * 广告配置事件
 */
public class AdConfigEvent {

}
