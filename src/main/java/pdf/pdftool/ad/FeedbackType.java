/*
 * Holds one feedback type name from the string array and whether the user picked it; selected
 * starts false.
 */
package pdf.pdftool.ad;

/**
 * One entry of the feedback type grid.
 */
public class FeedbackType {
    private String name;
    private boolean selected;

    public FeedbackType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
