/*
 * Plain mutable holder for one user point entry: place name, title, point value, content,
 * category, type, status, date, feedback, user and vr ids, a point string, three flags, an rn
 * string and an optional map of extra values. Every string field starts as an empty string and
 * every flag as false, so a fresh instance returns no null from its string getters until a setter
 * is given null. Only extras starts as null. getExtras hands back the stored map itself, so the
 * caller and this object share it.
 */
package com.zenrarix.android.feature.userpoint.data;

import java.util.HashMap;

public class UserPointDetail {
    private String placeName = "";
    private String pointValue = "";
    private String pointContent = "";
    private String pointCategory = "";
    private String title = "";
    private String type = "";
    private String userId = "";
    private String vrId = "";
    private String point = "";
    private String status = "";
    private String date = "";
    private String feedBack = "";
    /**
     * The three flags default to false and change only through their own setters; nothing in this
     * class ties them to status or any other field.
     */
    private boolean checked = false;
    private boolean hidden = false;
    private boolean modifiable = false;
    private String rn = "";
    /**
     * The only field without a non-null default, so code reading getExtras must handle null until
     * setExtras has been called.
     */
    private HashMap<String, Object> extras = null;

    public void setRn(String rn) {
        this.rn = rn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPointContent(String pointContent) {
        this.pointContent = pointContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPointCategory(String pointCategory) {
        this.pointCategory = pointCategory;
    }

    public void setVrId(String vrId) {
        this.vrId = vrId;
    }

    public String getPointValue() {
        return pointValue;
    }

    public String getDate() {
        return date;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public String getPoint() {
        return point;
    }

    public String getRn() {
        return rn;
    }

    public String getStatus() {
        return status;
    }

    public String getPointContent() {
        return pointContent;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getType() {
        return type;
    }

    public String getPointCategory() {
        return pointCategory;
    }

    public String getVrId() {
        return vrId;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Keeps the caller's map by reference, so later changes to that map show through getExtras.
     */
    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
