package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Remove duplicate pages 删除重复页面
 */
public class RemoveDuplicatePagesPermissionRequestEvent {

}
