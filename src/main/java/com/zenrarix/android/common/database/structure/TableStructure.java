/*
 * Describes the `view_profile` SQLite table entirely as strings and maps: column names, the column
 * clause for CREATE TABLE, insert values built from a TodayItem, and a where/order pair for
 * queries. Each public method dispatches on the table name to a private builder. `view_profile` is
 * the only table recognized. Any other name yields an empty string from getCreateColumns and null
 * from the other methods.
 */
package com.zenrarix.android.common.database.structure;

import android.content.ContentValues;

import com.zenrarix.android.common.util.DateTimeUtil;
import com.zenrarix.android.feature.common.today.data.TodayItem;

import java.util.HashMap;

public class TableStructure {

	/*****************************************
	 ****  [Table] Profile Information    ****
	 *****************************************/
	// table name
	public static final String T_NAME_VIEWPROFILE = "view_profile";

	// column name
	public static final String C_NAME_IMAGE = "image";				// 0
	public static final String C_NAME_VRID = "v_rid";				// 1
	public static final String C_NAME_RN = "rn";					// 2
	public static final String C_NAME_CATEGORY = "category";		// 3
	public static final String C_NAME_THEME = "theme";				// 4
	public static final String C_NAME_AREA = "area";				// 5
	public static final String C_NAME_ADDR = "address";				// 6
	public static final String C_NAME_FAVORITE = "favorite";		// 7
	public static final String C_NAME_FAVORITECOUNT = "favorite_count";		// 8
	public static final String C_NAME_REVIEW_COUNT = "review_count";		// 9
	public static final String C_NAME_SCORE = "score";				// 10
	public static final String C_NAME_WRITEDATE = "write_date";		// 11


	/**
	 * The result is a parenthesized column list meant to follow "CREATE TABLE name".
	 */
	public static String getCreateColumns(String tableName) {
		String cols = "";

		if (tableName.equals(T_NAME_VIEWPROFILE)) {
			cols = TableStructure.getViewProfileColumns();
		}

		return cols;
	}
	
	/**
	 * For `view_profile`, obj must be a TodayItem, or the cast throws ClassCastException.
	 */
	public static ContentValues getInsert(String tableName, Object obj) {
		ContentValues cvs = null;

		if (tableName.equals(T_NAME_VIEWPROFILE)) {
			cvs = TableStructure.getInsertViewProfile((TodayItem) obj);
		}

		return cvs;
	}
	

	/**
	 * The map uses the keys "where" and "order". "where" is missing when obj is null.
	 */
	public static HashMap<String, String> getSelectWhere(String tableName, Object obj) {
		HashMap<String, String> map = null;

		if (tableName.equals(T_NAME_VIEWPROFILE)) {
			map = TableStructure.getSelectViewProfile((TodayItem) obj);
		}

		return map;
	}
	public static String[] getColumns(String tableName) {
		String[] cols = null; 
		if (tableName.equals(T_NAME_VIEWPROFILE)) {
			// The order here matches the index comments on the column constants, so cursor index 3
			// is category and index 11 is write_date.
			cols = new String[] {
				C_NAME_IMAGE,
				C_NAME_VRID,
				C_NAME_RN,
				C_NAME_CATEGORY,
				C_NAME_THEME,
				C_NAME_AREA,
				C_NAME_ADDR,
				C_NAME_FAVORITE,
				C_NAME_FAVORITECOUNT,
				C_NAME_REVIEW_COUNT,
				C_NAME_SCORE,
				C_NAME_WRITEDATE,
			};
		}
		
		return cols;
	}

	// Table-> columns
	private static String getViewProfileColumns() {
		
		String str = "( ";
		str += C_NAME_IMAGE  + " text, "; 
		// v_rid is the only column declared not null.
		str += C_NAME_VRID + " text not null, ";
		str += C_NAME_RN + " text, ";
		str += C_NAME_CATEGORY + " text, ";
		str += C_NAME_THEME + " text, ";
		str += C_NAME_AREA + " text, ";
		str += C_NAME_ADDR + " text, ";
		str += C_NAME_FAVORITE + " integer, ";
		str += C_NAME_FAVORITECOUNT + " integer, ";
		str += C_NAME_REVIEW_COUNT + " integer, ";
		// Score is kept as text. getInsertViewProfile fills it with String.valueOf.
		str += C_NAME_SCORE + " text, ";
		str += C_NAME_WRITEDATE + " datetime";
		str += ")";
		
		return str;
	}
	
	private static ContentValues getInsertViewProfile(TodayItem st) {
		ContentValues cvs = new ContentValues();

		cvs.put(C_NAME_VRID, st.getRestaurantId() );
		cvs.put(C_NAME_IMAGE, st.getImageUrl() );
		cvs.put(C_NAME_RN, st.getName() );
		cvs.put(C_NAME_CATEGORY, st.getCategory() );
		cvs.put(C_NAME_THEME, st.getTheme() );
		cvs.put(C_NAME_AREA, st.getArea() );
		cvs.put(C_NAME_ADDR, st.getAddress() );
		// The boolean is stored as integer 1 or 0.
		cvs.put(C_NAME_FAVORITE, st.isFavorite() ? 1 : 0 );
		cvs.put(C_NAME_FAVORITECOUNT, st.getFavoriteCount());
		cvs.put(C_NAME_REVIEW_COUNT, st.getReviewCount());
		cvs.put(C_NAME_SCORE, String.valueOf(st.getScore()));
		// Stamps the current time as "yyyy-MM-dd HH:mm:ss". Because this format sorts as text in
		// time order, "write_date desc" returns the newest rows first.
		cvs.put(C_NAME_WRITEDATE, DateTimeUtil.getToday("yyyy-MM-dd HH:mm:ss"));

		return cvs;
	}
	
	private static HashMap<String, String> getSelectViewProfile(TodayItem st) {
		HashMap<String, String> hasData = new HashMap<String, String>();
		String whr = "";
		
		// With a null item, only the order entry is set, so a query selects every row, newest
		// first.
		if (st != null) {
			// 조건 (quotes escaped for the SQL literal)
			whr = C_NAME_VRID + " = '" + String.valueOf(st.getRestaurantId()).replace("'", "''") +"'";
			hasData.put("where", whr);
		}
		
		hasData.put("order", TableStructure.C_NAME_WRITEDATE + " desc");
		
		return hasData;
	}
	
}
