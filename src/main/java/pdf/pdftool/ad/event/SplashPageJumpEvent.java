package pdf.pdftool.ad.event;

/**
 * 启动页跳转事件
 */
public class SplashPageJumpEvent {

}
