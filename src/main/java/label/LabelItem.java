package label;

/**
 * An entry of a label list (topics, tags): the text it shows and whether it is selected.
 */
public abstract class LabelItem {
    private boolean selected;

    public abstract String labelContent();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
