/*
 * Result wrapper adding an OaidConfig payload, held in data, to BaseResult's fields.
 */
package pdf.pdftool.ad.result;

public class OaidConfigResult extends BaseResult{
    private OaidConfig data;

    public OaidConfig getData() {
        return data;
    }

    public void setData(OaidConfig data) {
        this.data = data;
    }
}
