/*
 * Carries the feedback outcome; FeedbackActivity toasts msg either way and closes only when
 * success is true.
 */
package pdf.pdftool.ad.event;

/**
 * 意见反馈结果
 */
public class FeedbackResultEvent {
    private boolean success;
    private String msg;

    public FeedbackResultEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
