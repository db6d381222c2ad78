package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Merge PDF 合并PDF
 */
public class MergePdfPermissionRequestEvent {

}
