package pdf.pdftool.ad.event;

/**
 * 权限请求事件：提取 Pdf 文本
 */
public class ExtractTextPermissionRequestEvent {
}
