/*
 * Turns a JSON response string into an AlarmCount when result_code is at least 100, copying count
 * and feed_count from result_data into the alarm and notice counts. A lower code or any exception
 * while parsing yields null, and a missing result_data still yields an AlarmCount with no counts
 * set.
 */
package com.zenrarix.android.common.util.parsers.alarm;

import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.common.alarm.data.AlarmCount;

import org.json.JSONObject;

public class AlarmParser {
    JSONParserUtil jsonParserUtil = new JSONParserUtil();

    public AlarmCount getAlarmCount(String strRes) {
        try {
            JSONObject jsonObject = new JSONObject(strRes);
            if (this.jsonParserUtil.getInt(jsonObject, "result_code") >= 100) {
                AlarmCount alarmCount = new AlarmCount();
                JSONObject jObject = this.jsonParserUtil.getJsonObject(jsonObject, "result_data");
                if (jObject != null) {
                    alarmCount.setAlarmCount(this.jsonParserUtil.getInt(jObject, "count"));
                    alarmCount.setNoticeCount(this.jsonParserUtil.getInt(jObject, "feed_count"));
                }
                return alarmCount;
            }
        } catch (Exception e) {
        }
        return null;
    }
}
