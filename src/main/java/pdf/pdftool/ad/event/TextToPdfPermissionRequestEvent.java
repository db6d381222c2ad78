package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Text 转 Pdf
 */
public class TextToPdfPermissionRequestEvent {
}
