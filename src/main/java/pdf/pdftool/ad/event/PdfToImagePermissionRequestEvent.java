package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Pdf 转 Image
 */
public class PdfToImagePermissionRequestEvent {

}
