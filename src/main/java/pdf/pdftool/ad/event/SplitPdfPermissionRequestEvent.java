package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Split PDF 分割PDF
 */
public class SplitPdfPermissionRequestEvent {
}
