package scorestat;

import java.io.Serializable;

/**
 * One good / normal / bad group of a taste, price or service score: its label and its share in
 * percent.
 */
public class ScoreInfo implements Serializable {
    private String text = "";
    private int percent = 0;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
