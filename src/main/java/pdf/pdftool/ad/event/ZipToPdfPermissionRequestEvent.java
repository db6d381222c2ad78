package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Zip 压缩包 转 Pdf
 */
public class ZipToPdfPermissionRequestEvent {
}
