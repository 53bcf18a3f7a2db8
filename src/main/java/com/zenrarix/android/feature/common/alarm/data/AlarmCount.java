/*
 * Holds two counters, alarms and notices, both starting at 0 and changed only by their setters,
 * which accept any int.
 */
package com.zenrarix.android.feature.common.alarm.data;

public class AlarmCount {
    int alarmCount = 0;
    int noticeCount = 0;

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
