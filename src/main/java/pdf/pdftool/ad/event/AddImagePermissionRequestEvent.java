package pdf.pdftool.ad.event;

/**
 * 权限请求事件：添加图片
 */
public class AddImagePermissionRequestEvent {

}
