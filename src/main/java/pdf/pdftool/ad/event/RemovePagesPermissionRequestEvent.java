package pdf.pdftool.ad.event;

/**
 * 权限请求事件：Remove pages 删除页面
 */
public class RemovePagesPermissionRequestEvent {

}
