/*
 * Callback pair: onSuccess receives a data string, onError receives the failure.
 */
package pdf.pdftool.ad.listener;

/**
 * 监听接口
 */
public interface OnHttpListener {

    void onSuccess(String data);

    void onError(Throwable e);
}
