package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Excel 转 Pdf
 */
public class ExcelToPdfPermissionRequestEvent {
}
