package pdf.pdftool.ad.event;

/**
 * 权限请求事件：相机
 */
public class CameraPermissionEvent {
}
