package moudle.cj.common.dataCore.pojo;

/**
 * A text shown in a selectable list, with whether it is selected.
 */
public class LabelString {

    private String label;
    private boolean select;

    public LabelString() {
    }

    public LabelString(String label, boolean select) {
        this.label = label;
        this.select = select;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
