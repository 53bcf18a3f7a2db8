/*
 * Holds one alarm entry as six string values (type, row number, text, date, read, id) with plain
 * getters and setters; nothing is parsed or checked, so callers decide each value's format.
 */
package com.zenrarix.android.feature.alarm.data;

public class AlarmItem {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores another value.
     */
    String type = "";
    String rowNumber = "";
    String text = "";
    String date = "";
    String read = "";
    String id = "";

    public String getDate() {
        return date;
    }

    public String getRead() {
        return read;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setDate(String mDate) {
        date = mDate;
    }

    public void setRead(String mRead) {
        read = mRead;
    }

    public void setRowNumber(String mRowNumber) {
        rowNumber = mRowNumber;
    }

    public void setText(String mText) {
        text = mText;
    }

    public void setType(String mType) {
        type = mType;
    }

    public void setId(String mId) {
        id = mId;
    }

}
