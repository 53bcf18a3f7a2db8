/*
 * Holds one alarm entry as six string fields, each starting as an empty string rather than null.
 * Each field has a plain getter and setter, and nothing checks or converts the values, so whatever
 * a caller sets is returned unchanged.
 */
package com.zenrarix.android.feature.alarm.model;

public class AlarmData {
    String alarmType	= "";
    String alarmRn		= "";
    String alarmText	= "";
    String alarmDate	= "";
    String alarmRead	= "";
    /**
     * Read and written through getVRID and setVRID, whose capitalisation differs from the field
     * name.
     */
    String vrid	= "";

    public String getAlarmDate() {
        return alarmDate;
    }

    public String getAlarmRead() {
        return alarmRead;
    }

    public String getAlarmRn() {
        return alarmRn;
    }

    public String getAlarmText() {
        return alarmText;
    }

    public String getAlarmType() {
        return alarmType;
    }
    public String getVRID() {
        return vrid;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public void setAlarmRead(String alarmRead) {
        this.alarmRead = alarmRead;
    }

    public void setAlarmRn(String alarmRn) {
        this.alarmRn = alarmRn;
    }

    public void setAlarmText(String alarmText) {
        this.alarmText = alarmText;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setVRID(String vrid) {
        this.vrid = vrid;
    }
}
