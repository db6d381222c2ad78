package pdf.pdftool.ad.event;

/**
 * 应用前台插屏广告未展示完毕
 */
public class MediationForegroundAdUnShowEvent {

}
