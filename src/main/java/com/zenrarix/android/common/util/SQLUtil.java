/*
 * Wraps one SQLiteDatabase from SQLHelper for table creation, insert-or-update and queries, with
 * TableStructure supplying, per table name, the column definitions, content values, column lists
 * and where/order clauses. Each public method opens the database on entry and closes both database
 * and helper before returning, so no connection is held between calls. Rows of the "view_profile"
 * table are mapped by column position into MyDacoRestaurant or TodayItem lists, and other tables
 * yield null from the select methods. selectData never opens the database itself, so insertData
 * calls it only after opening.
 */
package com.zenrarix.android.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenrarix.android.common.database.SQLHelper;
import com.zenrarix.android.common.database.structure.TableStructure;
import com.zenrarix.android.feature.common.today.data.TodayItem;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;

import java.util.ArrayList;
import java.util.HashMap;

public class SQLUtil {
  /**
   * Null whenever no connection is open; openDataBase sets it and closeDataBase clears it.
   */
  SQLiteDatabase mDB;
  Context mContext;

  SQLHelper helper;

  public SQLUtil(Context context) {
    mContext = context;
    helper = new SQLHelper(context);
  }

  private void closeDataBase() {
    if (mDB != null) {
      mDB.close();
      // a closed database cannot be reused, so openDataBase() must fetch a new one
      mDB = null;
    }
    if (helper != null) {
      helper.close();
    }
  }

  /**
   * Recreates the helper and fetches a writable database only when none is held, so calls within
   * one operation share the same connection.
   */
  private void openDataBase() {
    if (helper == null) {
      helper = new SQLHelper(mContext);
    }
    if (mDB == null) {
      mDB = helper.getWritableDatabase();
    }
  }

  /**
   * Builds the DDL from the column definitions TableStructure gives for this table; IF NOT EXISTS
   * makes a repeat call harmless when the table already exists.
   */
  public void createTable(String strTableName) {
    openDataBase();

    String strSql = "CREATE TABLE IF NOT EXISTS "
        + strTableName + " "
        + TableStructure.getCreateColumns(strTableName);

    mDB.beginTransaction();
    mDB.execSQL(strSql);
    mDB.setTransactionSuccessful();
    mDB.endTransaction();
    closeDataBase();
  }

  /**
   * Returns false when nothing was written: insertOrThrow yields a row id and update yields a row
   * count, so zero or less means no row, and an empty where clause leaves returnId at 0.
   */
  public boolean insertData(String strTableName, Object object) {
    boolean result = true;
    openDataBase();

    // an existing "view_profile" row is updated instead of inserted again
    boolean bIsUpdate = false;
    if (strTableName.equals("view_profile")) {
      // selectData uses mDB as it stands, which openDataBase has just set.
      ArrayList<?> list = (ArrayList<?>) selectData(strTableName, object);
      if (list != null && list.size() > 0) {
        bIsUpdate = true;
      }
    }

    mDB.beginTransaction();
    long returnId = 0;
    if (bIsUpdate == false) {
      ContentValues strTableValue = TableStructure.getInsert(strTableName, object);
      returnId = mDB.insertOrThrow(strTableName, null, strTableValue);
    } else {
      HashMap<String, String> map = TableStructure.getSelectWhere(strTableName, object);
      String strWhere = "";

      if (map.containsKey("where")) {
        strWhere = map.get("where");
      }

      // Without a where clause the update is skipped rather than applied to every row.
      if (!strWhere.equals("")) {
        ContentValues strTableValue = TableStructure.getInsert(strTableName, object);
        returnId = mDB.update(strTableName, strTableValue, strWhere, null);
      }
    }

    if (returnId <= 0) {
      result = false;
    }

    // The transaction is committed whether result is true or false.
    mDB.setTransactionSuccessful();
    mDB.endTransaction();
    closeDataBase();

    return result;
  }

  /**
   * Returns an ArrayList of MyDacoRestaurant for "view_profile" and null for any other table or
   * when no rows exist; the query passes an empty selection, so all rows come back, sorted by the
   * order entry.
   */
  public Object selectAllData(String strTableName, Object object) {
    openDataBase();

    Object result = null;

    HashMap<String, String> map = TableStructure.getSelectWhere(strTableName, object);

    String strWhere = "";
    if (map.containsKey("where")) {
      strWhere = map.get("where");
    }

    String strOrder = "";
    if (map.containsKey("order")) {
      strOrder = map.get("order");
    }

    String[] strColumn = TableStructure.getColumns(strTableName);
    Cursor cursor = mDB.query(strTableName, strColumn, "", null, null, null, strOrder);

    // An empty result still closes the cursor and the database before returning null.
    if (cursor == null || cursor.getCount() <= 0) {
      if (cursor != null) {
        cursor.close();
      }
      closeDataBase();
      return result;
    }

    if (strTableName.equals("view_profile")) {
      ArrayList<MyDacoRestaurant> newArrayList = new ArrayList<MyDacoRestaurant>();
      // Columns are read by index 0 to 11, so the array from getColumns must list them in this
      // order; the favorite column holds an integer where 1 means true.
      while (cursor.moveToNext()) {
        MyDacoRestaurant restaurant = new MyDacoRestaurant();
        restaurant.setImageUrl(cursor.getString(0));
        restaurant.setRestaurantId(cursor.getString(1));
        restaurant.setName(cursor.getString(2));
        restaurant.setCategory(cursor.getString(3));
        restaurant.setTheme(cursor.getString(4));
        restaurant.setArea(cursor.getString(5));
        restaurant.setAddress(cursor.getString(6));
        int favoriteColumn = cursor.getInt(7);
        restaurant.setFavorite(favoriteColumn == 1);
        restaurant.setReviewCount(cursor.getInt(8));
        restaurant.setVisitCount(cursor.getInt(9));
        // score
        restaurant.setScore(CommonUtils.castingStringToInt(cursor.getString(10)));
        restaurant.setDate(cursor.getString(11));
        newArrayList.add(restaurant);
      }
      result = newArrayList;
    }

    cursor.close();
    closeDataBase();
    return result;
  }

  /**
   * Queries with the where and order clauses from TableStructure and maps "view_profile" rows to
   * TodayItem; returns null when the map is null or empty, no row matches or the table is another
   * one. It neither opens nor closes the database, so openDataBase must have run first.
   */
  public Object selectData(String strTableName, Object object) {
    Object result = null;

    HashMap<String, String> map = TableStructure.getSelectWhere(strTableName, object);

    if (map != null && map.size() > 0) {
      String strWhere = "";
      if (map.containsKey("where")) {
        strWhere = map.get("where");
      }

      String strOrder = "";
      if (map.containsKey("order")) {
        strOrder = map.get("order").toString();
      }

      String[] strColumn = TableStructure.getColumns(strTableName);
      Cursor cursor = mDB.query(strTableName, strColumn, strWhere, null, null, null, strOrder);

      if (cursor == null || cursor.getCount() <= 0) {
        if (cursor != null) {
          cursor.close();
        }
        return result;
      }

      if (strTableName.equals("view_profile")) {
        ArrayList<TodayItem> newArrayList = new ArrayList<TodayItem>();
        while (cursor.moveToNext()) {
          TodayItem todayItem = new TodayItem();
          todayItem.setImageUrl(cursor.getString(0));
          todayItem.setRestaurantId(cursor.getString(1));
          todayItem.setName(cursor.getString(2));
          todayItem.setCategory(cursor.getString(3));
          todayItem.setTheme(cursor.getString(4));
          todayItem.setArea(cursor.getString(5));
          todayItem.setAddress(cursor.getString(6));
          int favoriteColumn = cursor.getInt(7);
          todayItem.setFavorite(favoriteColumn == 1);
          todayItem.setReviewCount(cursor.getInt(8));
          todayItem.setVisitCount(cursor.getInt(9));
          // score
          todayItem.setScore(CommonUtils.castingStringToInt(cursor.getString(10)));
          // Column 11 goes to the update time here, while selectAllData stores it as the date.
          todayItem.setUpdateTime(cursor.getString(11));
          newArrayList.add(todayItem);
        }
        result = newArrayList;
      }
      cursor.close();

    }

    return result;
  }
}
