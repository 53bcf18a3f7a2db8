/*
 * Turns "yyyy-MM-dd HH:mm:ss" timestamps into display text. getDateText picks a Korean relative
 * label by the gap to now, getFormatDate reformats into a caller-given pattern with a fallback,
 * and the static getToday formats the current time. getDateText builds "now" through getToday, so
 * both sides are parsed from the same pattern.
 */
package com.zenrarix.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

	public String getDateText(String strDate) {
		String strRet = "";
		try {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
			SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
			// Formatting now and parsing it back drops the milliseconds, so both dates are
			// compared at whole-second resolution.
			strRet = DateTimeUtil.getToday("yyyy-MM-dd HH:mm:ss");
			Date currentDate = sf.parse(strRet);
			Date compareDate = sf1.parse(strDate);

			long diff = currentDate.getTime() - compareDate.getTime();
			// The absolute value means future timestamps get the same labels as past ones.
			long diffSec = Math.abs(diff / 1000);

			// The calendars are needed only for the same-day and same-year checks.
			Calendar cal = Calendar.getInstance();
			Calendar pal = Calendar.getInstance();
			cal.setTime(currentDate);
			pal.setTime(compareDate);
			// 1분 미만일경우
			if (diffSec < (60)) {
				// The tiers are under 60 s, under an hour in minutes, under 12 h in hours, and
				// then under 24 h. For example, 90 minutes gives diffSec 5400 and the label "1시간
				// 전".
				return "방금 전";
				// 1시간 미만일경우
			} else if (diffSec < (60 * 60)) {
				return String.valueOf(diffSec / 60) + "분 전";
				// 12시간 미만일경우
			} else if (diffSec < (60 * 60 * 12)) {
				return String.valueOf(diffSec / (60 * 60)) + "시간 전";
				// 하루 미만일경우
			} else if (diffSec < (60 * 60 * 24)) {
				// Between 12 and 24 hours apart, the label is "오늘" on the same calendar date and
				// "어제" otherwise.
				if (cal.get(Calendar.DAY_OF_MONTH) == pal.get(Calendar.DAY_OF_MONTH)
						&& cal.get(Calendar.MONTH) == pal.get(Calendar.MONTH)
						&& cal.get(Calendar.YEAR) == pal.get(Calendar.YEAR)) {
					return "오늘 " + (new SimpleDateFormat("HH시 mm분", Locale.KOREAN)).format(compareDate);
				} else {
					return "어제 " + (new SimpleDateFormat("HH시 mm분", Locale.KOREAN)).format(compareDate);
				}

			} else if (diffSec < (60 * 60 * 24 * 7)) {
				// Whole days are truncated, so 2.9 days shows as 2.
				return String.valueOf(diffSec / (60 * 60 * 24)) + "일 전";
			} else {
				// From seven days on, the year is shown only when it differs from the current
				// year.
				if (cal.get(Calendar.YEAR) == pal.get(Calendar.YEAR)) {
					return (new SimpleDateFormat("MM월 dd일", Locale.KOREAN)).format(compareDate);
				} else {
					return (new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREAN)).format(compareDate);
				}
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The input must match "yyyy-MM-dd HH:mm:ss"; a parse failure, a bad strFormat or null input
	 * returns sDefaultDate.
	 */
	public String getFormatDate(String strFormat, String sDate, String sDefaultDate) {
		try {
			SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat(strFormat, Locale.KOREAN);
			Date date = sFormat.parse(sDate);
			return sSimpleDateFormat.format(date);
		} catch (Exception e) {
			return sDefaultDate;
		}
	}
	
	/** 오늘날짜 얻어오기 */
	public static String getToday(String strFormat) {
		// Uses the default locale and time zone.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(strFormat);
		String strToday = df.format(c.getTime());
		return strToday;
	}
}
