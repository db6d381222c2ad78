package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Invert PDF 颜色反转
 */
public class InvertPdfPermissionRequestEvent {

}
