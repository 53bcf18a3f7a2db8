/*
 * Describes one business-hours entry: a duration label, a time range, optional break-time,
 * last-time and extra-text strings, a today flag, an open-state string and a color string.
 * ShopProfileDetailItemAdapter shows the duration and time directly and hides the break-time,
 * last-time and text lines when their strings are empty. toString builds a multi-line debug dump
 * of every field through the getters.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.util.ArrayList;

public class ShopProfileInfoDetail_BHOur {

    private String strDuration  = "";
    private String strTime      = "";
    private String strBreakTime = "";
    private String strLastTime  = "";
    private String strOurText   = "";
    /**
     * A boxed Boolean that defaults to false; setToday accepts null, and getToday then returns
     * that null.
     */
    private Boolean isToday     = false;
    private String strIsOpen    = "";
    private String color        = "";

    public ArrayList<ShopProfileInfoDetail_BHOur> items;

    public String getBreakTime() {
        return strBreakTime;
    }

    public String getColor() {
        return color;
    }

    public String getDuration() {
        return strDuration;
    }

    public String getLastTime() {
        return strLastTime;
    }

    public String getOurText() {
        return strOurText;
    }

    public String getStrIsOpen() {
        return strIsOpen;
    }

    public String getTime() {
        return strTime;
    }

    public Boolean getToday() {
        return isToday;
    }

    public void setBreakTime(String strBreakTime) {
        this.strBreakTime = strBreakTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDuration(String strDuration) {
        this.strDuration = strDuration;
    }

    public void setLastTime(String strLastTime) {
        this.strLastTime = strLastTime;
    }

    public void setOurText(String strOurText) {
        this.strOurText = strOurText;
    }

    public void setStrIsOpen(String strIsOpen) {
        this.strIsOpen = strIsOpen;
    }

    public void setTime(String strTime) {
        this.strTime = strTime;
    }

    public void setToday(Boolean today) {
        isToday = today;
    }

    @Override
    public String toString() {
        // Puts a newline after each value except color, so one entry prints across eight lines.
        return "BHOur{" +
                "duration='" + getDuration() + "\n" +
                ", time ='" + getTime() + "\n" +
                ", breakTime ='" + getBreakTime() + "\n" +
                ", lastTime ='" + getLastTime() + "\n" +
                ", ourText ='" + getOurText() + "\n" +
                ", today ='" + getToday() + "\n" +
                ", strIsOpen ='" + getStrIsOpen() + "\n" +
                ", color ='" + getColor() +
                '}';
    }
}
