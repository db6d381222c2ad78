/*
 * Not final; AppTest.backend reassigns BASE_URL to its server's url.
 */
package pdf.pdftool.ad.utils;

public class Const {
    /**
     * The backend's address: a setting, pointed at the server in use before the first request.
     */
    public static String BASE_URL = "https://YOUR_BASE_URL";
}
