/*
 * An immutable EventBus message: all three values are fixed at construction. Readers check
 * isSuccess first to know whether to open url or show msg.
 */
package pdf.pdftool.ad.event;

/**
 * Answer to a page request: the page URL on success, otherwise the failure message.
 */
public class ProxyEvent {
    private String url;
    private boolean success;
    private String msg;

    public ProxyEvent(String url, boolean success, String msg) {
        this.url = url;
        this.success = success;
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
