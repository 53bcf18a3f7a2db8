/*
 * Holds the values of one log record as a mutable bean: ids, location, page and content details,
 * counters and a send flag. Values are read and written only through its getters and setters. It
 * has no serialization or behaviour of its own, so it only carries values between the code that
 * fills it and the code that reads it.
 */
package com.zenrarix.android.feature.common.ad.data;

public class AdLog {
    /**
     * String fields start as "" and are package-private, so a reader gets "" for anything never
     * set, unless null was passed to a setter.
     */
    String id = "";
    String landing = "";
    String type = "";
    String vrid = "";
    /**
     * lat and lng are stored as strings, with no parsing or range check here.
     */
    String lat = "";
    String lng = "";
    String imageUrl = "";
    String clickUrl = "";
    String page = "";
    String title = "";
    String area = "";
    String category = "";
    String theme = "";
    String address = "";
    String phone = "";
    String status = "";
    /**
     * logCount, dayCount and score are plain ints starting at 0, and their setters enforce no
     * lower or upper bound.
     */
    int logCount = 0;
    String check = "";
    int dayCount = 0;
    int score = 0;
    String fileUrl = "";
    String targetId = "";
    String itemId = "";
    String logSubType = "";

    /**
     * sendFlag starts false and changes only through setSendFlag; its getter follows the boolean
     * "is" naming.
     */
    boolean sendFlag = false;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public void setPage(String page) {
        this.page = page;
    }

    public void setArea(String area) {
        this.area = area;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLanding(String landing) {
        this.landing = landing;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * The parameter name differs from the field, but the value lands in logSubType and comes back
     * from getLogSubType.
     */
    public void setLogSubType(String logTypeSub) {
        this.logSubType = logTypeSub;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSendFlag(boolean sendFlag) {
        this.sendFlag = sendFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVrid(String vrid) {
        this.vrid = vrid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
    public String getPage() {
        return page;
    }

    public String getArea() {
        return area;
    }
    public String getCategory() {
        return category;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCheck() {
        return check;
    }

    public int getLogCount() {
        return logCount;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLanding() {
        return landing;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogSubType() {
        return logSubType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getScore() {
        return score;
    }

    public boolean isSendFlag() {
        return sendFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    public String getType() {
        return type;
    }

    public String getVrid() {
        return vrid;
    }

    /**
     * No constructor takes an id, so a new AdLog reports "" from getId until this setter is
     * called.
     */
    public void setId(String id) {
        this.id = id;
    }
}
