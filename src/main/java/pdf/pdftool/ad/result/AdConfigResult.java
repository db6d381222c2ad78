/*
 * Backend reply whose data holds the list of AdConfig entries.
 */
package pdf.pdftool.ad.result;

import java.util.List;

public class AdConfigResult extends BaseResult {
    private List<AdConfig> data;

    public List<AdConfig> getData() {
        return data;
    }
}
