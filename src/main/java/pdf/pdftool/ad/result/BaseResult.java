/*
 * Common base of the reply types here; subclasses add only a typed data field.
 */
package pdf.pdftool.ad.result;

/**
 * Fields every backend reply carries: code 0 means success, msg says why otherwise.
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
