package keyword;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A review keyword group (its title, e.g. 방문목적) with the keywords chosen in it.
 */
public class KeywordData implements Serializable {
    private String text = "";
    private ArrayList<SplitCountList> splitCountList = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<SplitCountList> getSplitCountList() {
        return splitCountList;
    }

    public void setSplitCountList(ArrayList<SplitCountList> splitCountList) {
        this.splitCountList = splitCountList;
    }
}
