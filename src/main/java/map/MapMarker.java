package map;

/**
 * What a map marker carries in its tag: its index (or code), the name and category that its info
 * window shows, and whether it is the selected one, which the info window shows highlighted.
 */
public class MapMarker {
    private final int acnCd;
    private final String name;
    private final String category;
    private boolean selected;

    public MapMarker(int acnCd, String name, String category, boolean selected) {
        this.acnCd = acnCd;
        this.name = name;
        this.category = category;
        this.selected = selected;
    }

    public int getAcnCd() {
        return acnCd;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The info window of the selected marker takes the highlighted background. */
    public boolean getRank() {
        return selected;
    }
}
