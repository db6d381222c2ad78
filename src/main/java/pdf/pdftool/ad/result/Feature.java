/*
 * One feature switch entry of a FeatureResult list; its values are read-only.
 */
package pdf.pdftool.ad.result;

/**
 * 功能开关：scene 标识功能，show 表示是否开启
 */
public class Feature {
    private int scene;
    private boolean show;

    public int getScene() {
        return scene;
    }

    public boolean isShow() {
        return show;
    }
}
