/*
 * A mutable holder for one saved review's restaurant: the setters store values and the getters
 * return them as given, with no checks or conversion.
 */
package model;

import com.zenrarix.android.feature.common.badge.data.BadgeData;

/**
 * A temporarily saved review: the restaurant it is written for, as listed by API_REVIEW temp_list.
 */
public class ReviewItem {
    /**
     * Every String field starts as an empty string, so its getter returns that rather than null
     * until a setter runs; a setter can still store null.
     */
    private String vRid = "";
    private String rn = "";
    private String category = "";
    private String theme = "";
    private String area = "";
    private String address = "";
    /**
     * distance, like regTime below, is kept as text, so any unit or date format comes back exactly
     * as it was set.
     */
    private String distance = "";
    /**
     * badge alone has no default, so getBadge returns null until setBadge is called, and code
     * reading it has to allow for that.
     */
    private BadgeData badge;
    private String image = "";
    private String regTime = "";

    public String getVRid() {
        return vRid;
    }

    public void setVRid(String vRid) {
        this.vRid = vRid;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public BadgeData getBadge() {
        return badge;
    }

    public void setBadge(BadgeData badge) {
        this.badge = badge;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }
}
