/*
 * Holds one value, the certificate address, and has no code or msg.
 */
package pdf.pdftool.ad.result;

/**
 * url is where the OAID certificate is served.
 */
public class OaidConfig {
    private String url;

    public String getUrl() {
        return url;
    }
}
