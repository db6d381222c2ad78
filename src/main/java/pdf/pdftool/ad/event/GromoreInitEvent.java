/*
 * Event object carrying one flag that says whether an initialization succeeded; set in the
 * constructor and changeable later.
 */
package pdf.pdftool.ad.event;

public class GromoreInitEvent {

    private boolean initSuccess;

    public GromoreInitEvent(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
