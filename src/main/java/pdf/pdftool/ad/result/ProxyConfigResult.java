/*
 * Adds a single string to the common code and msg fields.
 */
package pdf.pdftool.ad.result;

/**
 * data is the page URL.
 */
public class ProxyConfigResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
