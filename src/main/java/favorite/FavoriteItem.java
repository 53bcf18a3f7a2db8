package favorite;

import java.io.Serializable;

/**
 * One restaurant of the liked-restaurants list, as the parser fills it from the server's
 * favorites list: its id, name, area, categories (already joined with ", "), the date the user
 * liked it and its picture.
 */
public class FavoriteItem implements Serializable {

    private String customDate = "";
    private String vRid = "";
    private String restName = "";
    private String area = "";
    private String category = "";
    private String thumbImage = "";
    private String originImage = "";

    public String getCustomDate() {
        return customDate;
    }

    public void setCustomDate(String customDate) {
        this.customDate = customDate;
    }

    public String getVRid() {
        return vRid;
    }

    public void setVRid(String vRid) {
        this.vRid = vRid;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getOriginImage() {
        return originImage;
    }

    public void setOriginImage(String originImage) {
        this.originImage = originImage;
    }
}
