/*
 * Backend reply carrying the list of feature switches as data.
 */
package pdf.pdftool.ad.result;

import java.util.List;

public class FeatureResult extends BaseResult {
    private List<Feature> data;

    public List<Feature> getData() {
        return data;
    }
}
