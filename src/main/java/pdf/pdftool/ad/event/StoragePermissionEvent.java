package pdf.pdftool.ad.event;

/**
 * 权限请求事件：存储
 */
public class StoragePermissionEvent {
}
