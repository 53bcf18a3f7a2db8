package com.zenrarix.android.feature.userpoint.data;

import java.util.HashMap;

public class UserPointDetail {
    private String pointValue = "";
    private String date = "";
    private String pointContent = "";
    private String feedBack = "";
    private String title = "";
    private String type = "";
    private String userId = "";
    private String vrId = "";
    private String imageUrl = "";
    private String status = "";
    private String date2 = "";
    private String feedBack2 = "";
    private boolean checked = false;
    private boolean hidden = false;
    private boolean modifiable = false;
    private String rn = "";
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

    public void setPlaceName(String pointValue) {
        this.pointValue = pointValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPointCategory(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setVrId(String vrId) {
        this.vrId = vrId;
    }

    public String getPointValue() {
        return date;
    }

    public String getDate() {
        return date2;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getFeedBack() {
        return feedBack2;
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

    public String getImageUrl() {
        return imageUrl;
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
        return pointValue;
    }

    public String getType() {
        return type;
    }

    public String getPointCategory() {
        return feedBack;
    }

    public String getVrId() {
        return vrId;
    }

    public void setPointValue(String pointValue) {
        this.date = pointValue;
    }

    public void setDate(String date) {
        this.date2 = date;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack2 = feedBack;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
