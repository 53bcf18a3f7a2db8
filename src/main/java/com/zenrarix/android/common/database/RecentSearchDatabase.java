/*
 * Keeps a recent-search history in one SQLite table, where each row is either a typed keyword or a
 * chosen restaurant, and returns it newest first as tagged list items. Callers share one helper
 * through getInstance. The public insert methods act as upserts: they check for an existing row
 * and then only refresh its date. The private insert and update overloads take an already open
 * database, so onUpgrade and the public methods reuse one handle. onUpgrade copies the old rows
 * out, drops and recreates the table, then writes them back.
 */
package com.zenrarix.android.common.database;

import app.search.TotalSearchKtData;
import app.search.RecentKeywordSearchData;
import app.search.RecentRestSearchData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.zenrarix.android.common.util.ULog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * SQLite Helper
 */
public class RecentSearchDatabase extends SQLiteOpenHelper
{
    // Params
    private static final String TAG = "RecentSearchDatabase";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new numbers.
     * onUpgrade only handles old versions 1 and 2 going to this value.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "recent_search.db";
    private static final String TABLE_NAME = "RECENT_SEARCH";

    /**
     * Column order here matches the CREATE TABLE in onCreate, and the readers fetch columns by
     * position (0 to 6), so the two must stay in step.
     */
    private static final String ID = "_id";
    private static final String KEYWORD = "keyword";

    /**
     * Restaurant rows fill these columns and leave KEYWORD empty. Keyword rows put empty strings
     * in name, address and v_rid.
     */
    private static final String RESTAURANT_NAME = "restaurant_name";
    private static final String RESTAURANT_BRANCH = "restaurant_branch";
    private static final String RESTAURANT_ADDRESS = "restaurant_address";
    private static final String V_RID = "v_rid";
    private static final String DATE = "date";

    /**
     * volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile RecentSearchDatabase instance = null;


    /**
     * Singleton
     * @param context
     * @return
     */
    public static RecentSearchDatabase getInstance(Context context)
    {
        if (instance == null)
            synchronized (RecentSearchDatabase.class) {
                // Checked again inside the lock because two threads can both pass the first check.
                // The helper lives as long as the process, so it keeps the application context.
                if (instance == null)
                    instance = new RecentSearchDatabase(context.getApplicationContext());
            }
        return instance;
    }


    /**
     * Constructor
     * @param context
     */
    public RecentSearchDatabase(Context context)
    {
        // The public constructor lets callers make more helpers beside the singleton.
        // SQLiteOpenHelper does not open the file until a readable or writable database is first
        // requested.
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            String sql = "";
            // Each row holds either a keyword or restaurant fields. DATE is plain TEXT, so
            // ordering by it compares strings.
            sql = "CREATE TABLE " + TABLE_NAME + "("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEYWORD + " TEXT, "
                    + RESTAURANT_NAME + " TEXT, "
                    + RESTAURANT_BRANCH + " TEXT, "
                    + RESTAURANT_ADDRESS + " TEXT, "
                    + V_RID + " TEXT, "
                    + DATE + " TEXT)";

            db.execSQL(sql);
        } catch (SQLException e)
        {
            // A failed CREATE is only printed, so the helper goes on as if the table existed.
            e.printStackTrace();
        }
    }


    /**
     * DB 업그레이드
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        ULog.d(TAG + "_onUpgrade", "oldVersion=" + oldVersion + ", newVersion=" + newVersion);

        // Version 1 rows carry no date, so every migrated keyword gets the same upgrade-time
        // stamp. Any version pair other than 1 or 2 to DB_VERSION leaves the table untouched.
        if (oldVersion == 1 && newVersion == DB_VERSION)
        {
            Date date = new Date(System.currentTimeMillis()); // 현재시간을 가져와 () Date 형식으로 변환
            // The fields are fixed-width and run from year down to second, so text order matches
            // time order, which the readers' "order by date" relies on.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yy.MM.dd.HH.mm.ss"); //날짜 형식 설정
            String time = simpledateformat.format(date); // 현재시간을 Date형식에서 String형식으로 변환

            ArrayList<String> tempKeywordList = new ArrayList<>();
            Cursor historyCursor = null;
            try
            {
                // 기록 DB load
                String selectQuery_1 = "select keyword from " + TABLE_NAME + " where mode = 0 order by _id desc";
                // Reads the version 1 layout: only rows with mode 0 are kept, newest id first.
                historyCursor = db.rawQuery(selectQuery_1, null);

                while (historyCursor.moveToNext())
                {
                    String keyword = historyCursor.getString(0);

                    tempKeywordList.add(keyword);
                }
            } catch (Exception e)
            {
                // If reading fails, the list keeps whatever was read so far, and the table is
                // still dropped below, so unread rows are lost.
                ULog.e(TAG + "_onUpgrade", e.getMessage());
            } finally
            {
                if (historyCursor != null)
                    historyCursor.close();
            }

            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            // Recreates the table with the current columns. Copying must finish before this,
            // because the drop discards the old rows.
            onCreate(db);

            // 데이터 넣기
            int size = tempKeywordList.size();
            for (int i = 0; i < size; i++)
            {
                // Uses the private insert with the db passed to onUpgrade. Asking for the writable
                // database again from inside onUpgrade would be a recursive open. This also skips
                // the duplicate check, so repeated old keywords stay as separate rows.
                insert(db, tempKeywordList.get(i), time);
            }

        } else if (oldVersion == 2 && newVersion == DB_VERSION)
        {
            ArrayList<Pair<String, String>> tempKeywordList = new ArrayList<>();
            Cursor historyCursor = null;
            try
            {
                // 기록 DB load
                String selectQuery = "select * from " + TABLE_NAME + " order by time desc";
                // The version 2 layout is read by position: column 1 is the keyword and column 4
                // its date. Old rows are sorted by their time column.
                historyCursor = db.rawQuery(selectQuery, null);

                while (historyCursor.moveToNext())
                {
                    String keyword = historyCursor.getString(1);
                    String date = historyCursor.getString(4);

                    tempKeywordList.add(new Pair<String, String>(keyword, date));
                }
            } catch (Exception e)
            {
                ULog.e(TAG + "_onUpgrade", e.getMessage());
            } finally
            {
                if (historyCursor != null)
                    historyCursor.close();
            }

            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            // Same drop and recreate as the version 1 path. Each keyword keeps its old date
            // instead of getting a new one.
            onCreate(db);

            // 데이터 넣기
            int size = tempKeywordList.size();
            for (int i = 0; i < size; i++)
            {
                insert(db, tempKeywordList.get(i).first, tempKeywordList.get(i).second);
            }
        }
    }


    /**
     * recent_search 테이블 초기화
     */
    public void clear()
    {
        // Empties the table but keeps the schema and the AUTOINCREMENT counter.
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            String sql = "delete from " + TABLE_NAME;

            // The connection stays open: it is the singleton's, shared with other threads.
            db.execSQL(sql);
        } catch (SQLException e)
        {
            ULog.e(TAG + "_clear", "errorMsg=" + e.getMessage());
        }
    }


    /**
     * recent_search 테이블 delete
     *
     * @param pKeyword 키워드
     */
    public void delete(String pKeyword)
    {
        String sql = "delete from " + TABLE_NAME + " where keyword = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            // String.valueOf turns a null keyword into the text "null", so a null argument only
            // matches rows whose keyword is literally that text.
            db.execSQL(sql, new Object[]{String.valueOf(pKeyword)});
        } catch (SQLException e)
        {
            ULog.e(TAG + "_delete", "keyword=" + pKeyword + ", errorMsg=" + e.getMessage());
        }
    }

    /**
     * recent_search 테이블 delete
     *
     * @param pRestNm    음식점명
     * @param pRestBranch 음식점 분점
     * @param pRestAddr   음식점 주소
     */
    public void delete(String pRestNm, String pRestBranch, String pRestAddr)
    {
        // All three fields must match, branch included. insert and isExistRestaurant match on name
        // and address only.
        String sql = "delete from " + TABLE_NAME +
                " where " + RESTAURANT_NAME + " = ? and "
                + RESTAURANT_BRANCH + " = ? and "
                + RESTAURANT_ADDRESS + " = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            db.execSQL(sql, new Object[]{String.valueOf(pRestNm), String.valueOf(pRestBranch), String.valueOf(pRestAddr)});
        } catch (SQLException e)
        {
            ULog.e(TAG + "_delete", "restNm=" + pRestNm + ", restBranch=" + pRestBranch + ", restAddr=" + pRestAddr + ", errorMsg=" + e.getMessage());
        }
    }


    /**
     * recent_search 테이블 insert
     *
     * @param pKeyword 키워드
     * @param pDate    현재 시간
     */
    public void insert(String pKeyword, String pDate)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // Makes keywords unique: a repeated search only moves the existing row's date, so it
            // goes back to the top when lists are ordered by date.
            if (isExistKeyword(db, pKeyword))
            {
                ULog.d(TAG + "_insert", pKeyword + " is in DB");
                update(db, pKeyword, pDate);
            } else
            {
                ULog.d(TAG + "_insert", pKeyword + " is not in DB");
                insert(db, pKeyword, pDate);
            }
        } catch (SQLException e)
        {
            ULog.e(TAG + "_insert", "{keyword=" + pKeyword + ", date=" + pDate + "}"
                    + ", errorMsg=" + e.getMessage());
        }
    }


    /**
     * recent_search 테이블 insert
     *
     * @param pRestNm     음식점명
     * @param pRestBranch 음식점 분점
     * @param pRestAddr   음식점 주소
     * @param pVRid       음식점 rid
     * @param pDate       현재 시간
     */
    public void insert(String pRestNm, String pRestBranch, String pRestAddr, String pVRid, String pDate)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        try
        {
            // A restaurant is identified by name and address. When it already exists, only the
            // date changes, and the branch and v_rid passed here are not stored.
            if (isExistRestaurant(db, pRestNm, pRestAddr))
            {
                ULog.d(TAG + "_insert", "{restNm=" + pRestNm + ", restBranch=" + pRestBranch + ", restAddr=" + pRestAddr + ", vRid=" + pVRid + "} is in DB");
                update(db, pRestNm, pRestBranch, pRestAddr, pVRid, pDate);
            } else
            {
                ULog.d(TAG + "_insert", "{restNm=" + pRestNm + ", restBranch=" + pRestBranch + ", restAddr=" + pRestAddr + ", vRid=" + pVRid + "} is not in DB");
                insert(db, pRestNm, pRestBranch, pRestAddr, pVRid, pDate);
            }
        } catch (SQLException e)
        {
            ULog.e(TAG + "_insert", "{restNm=" + pRestNm + ", restBranch=" + pRestBranch + ", restAddr=" + pRestAddr + ", vRid=" + pVRid + "}, errorMsg=" + e.getMessage());
        }
    }


    /**
     * recent_search insert
     *
     * @param pDb
     * @param pKeyword
     */
    private void insert(SQLiteDatabase pDb, String pKeyword, String pDate)
    {
        // RESTAURANT_BRANCH is not put, so keyword rows leave it NULL rather than empty.
        ContentValues values = new ContentValues();

        values.put(KEYWORD, pKeyword);
        values.put(RESTAURANT_NAME, "");
        values.put(RESTAURANT_ADDRESS, "");
        values.put(V_RID, "");
        values.put(DATE, pDate);

        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
        // result is not checked.
        pDb.insert(TABLE_NAME, null, values);
    }


    /**
     * recent_search insert
     *
     * @param pDb
     * @param pRestNm
     */
    private void insert(SQLiteDatabase pDb, String pRestNm, String pRestBranch, String pRestAddr, String pVRid, String pDate)
    {
        ContentValues values = new ContentValues();

        values.put(KEYWORD, "");
        values.put(RESTAURANT_NAME, pRestNm);
        values.put(RESTAURANT_BRANCH, pRestBranch);
        values.put(RESTAURANT_ADDRESS, pRestAddr);
        values.put(V_RID, pVRid);
        values.put(DATE, pDate);

        pDb.insert(TABLE_NAME, null, values);
    }


    /**
     * recent_search update
     *
     * @param pDb
     * @param pKeyword
     * @param pDate    현재 시간
     */
    private void update(SQLiteDatabase pDb, String pKeyword, String pDate)
    {
        String sql = "select * from " + TABLE_NAME + " where " + KEYWORD + " = ?";

        try
        {
            Cursor cursor = pDb.rawQuery(sql, new String[]{String.valueOf(pKeyword)});
            // The select only checks that a row exists; the cursor's data is not used. The update
            // below then changes every row with this keyword.
            if (cursor.getCount() != 0)
            {
                cursor.moveToFirst();

                ContentValues values = new ContentValues();
                values.put(DATE, pDate);

                int effected = pDb.update(TABLE_NAME, values, KEYWORD + "=?", new String[]{pKeyword});

                ULog.d(TAG + "_update", "keyword=" + pKeyword + ", effected=" + effected);
            }

            // Only reached when no exception is thrown in between.
            cursor.close();
        } catch (SQLException e)
        {
            ULog.e(TAG + "_update", "keyword=" + pKeyword + ", errorMsg=" + e.getMessage());
        }
    }


    /**
     * recent_search update
     *
     * @param pDb
     * @param pRestNm     음식점명
     * @param pRestBranch 음식점 분점
     * @param pRestAddr   음식점 주소
     * @param pVRid       음식점 rid
     * @param pDate       현재 시간
     */
    private void update(SQLiteDatabase pDb, String pRestNm, String pRestBranch, String pRestAddr, String pVRid, String pDate)
    {
        String sql = "select * from " + TABLE_NAME + " where "
                + RESTAURANT_NAME + " = ? and "
                + RESTAURANT_ADDRESS + " = ?";

        try
        {
            Cursor cursor = pDb.rawQuery(sql, new String[]{String.valueOf(pRestNm), String.valueOf(pRestAddr)});
            if (cursor.getCount() != 0)
            {
                cursor.moveToFirst();

                ContentValues values = new ContentValues();
                values.put(DATE, pDate);

                // Only DATE changes. pRestBranch and pVRid appear only in the log.
                int effected = pDb.update(TABLE_NAME, values, RESTAURANT_NAME + "=? and " + RESTAURANT_ADDRESS + "=?", new String[]{pRestNm, pRestAddr});
                ULog.d(TAG + "_update", "pRestNm=" + pRestNm + ", restBranch=" + pRestBranch + ", pRestAddr=" + pRestAddr + ", effected=" + effected);
            }

            cursor.close();
        } catch (SQLException e)
        {
            ULog.e(TAG + "_update", "pRestNm=" + pRestNm + ", restBranch=" + pRestBranch + ", pRestAddr=" + pRestAddr + ", errorMsg=" + e.getMessage());
        }
    }


    /**
     * DB에 키워드가 존재하는지 체크
     *
     * @param pDB
     * @param pKeyword
     * @return
     */
    private boolean isExistKeyword(SQLiteDatabase pDB, String pKeyword)
    {
        // EXISTS always yields exactly one row holding 0 or 1, so moveToFirst and getInt(0) below
        // always have a value to read.
        String sql = "select exists (select * from " + TABLE_NAME + " where keyword = ? LIMIT 1)";

        Cursor cursor = pDB.rawQuery(sql, new String[]{String.valueOf(pKeyword)});
        cursor.moveToFirst();

        int exist = cursor.getInt(0);
        cursor.close();

        return exist == 1;
    }


    /**
     * DB에 음식점이 존재하는지 체크
     *
     * @param pDB
     * @param pRestNm 음식점명
     * @param pRestAddr 음식점 주소
     * @return
     */
    private boolean isExistRestaurant(SQLiteDatabase pDB, String pRestNm, String pRestAddr)
    {
        // Same shape as isExistKeyword. The branch is not part of the match, so two branches at
        // the same name and address count as one restaurant.
        String sql = "select exists (select * from " + TABLE_NAME + " where "
                + RESTAURANT_NAME + " = ? and "
                + RESTAURANT_ADDRESS + " = ?"
                + " LIMIT 1)";

        Cursor cursor = pDB.rawQuery(sql, new String[]{String.valueOf(pRestNm), String.valueOf(pRestAddr)});
        cursor.moveToFirst();

        int exist = cursor.getInt(0);
        cursor.close();

        return exist == 1;
    }


    /**
     * Returns every row, newest date first, each wrapped with a type tag that tells the caller
     * whether it is a keyword or a restaurant entry.
     */
    public ArrayList<TotalSearchKtData> getAllRecentSearchData()
    {
        ArrayList<TotalSearchKtData> resultList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try
        {
            // Dates sort as text, so the order is only chronological when callers pass strings
            // that sort that way, such as the fixed-width upgrade format.
            String selectAllQuery = "select * from " + TABLE_NAME + " order by date desc";

            Cursor cursor = sqLiteDatabase.rawQuery(selectAllQuery, null);

            while (cursor.moveToNext())
            {
                int id = cursor.getInt(0);
                String keyword = cursor.getString(1);
                String date = cursor.getString(6);

                // An empty keyword marks a restaurant row. A NULL keyword makes isEmpty throw, and
                // the catch below then ends the loop.
                if (!keyword.isEmpty())
                {
                    RecentKeywordSearchData data = new RecentKeywordSearchData(keyword, date);
                    // These tag strings are how consumers tell the two data types apart, so they
                    // must match whatever the list side checks.
                    resultList.add(new TotalSearchKtData("recent_keyword_search", data));
                } else
                {
                    String restNm = cursor.getString(2);
                    String restBranch = cursor.getString(3);
                    String restAddr = cursor.getString(4);
                    String vRid = cursor.getString(5);

                    RecentRestSearchData data = new RecentRestSearchData(restNm, restBranch, restAddr, date, vRid);
                    resultList.add(new TotalSearchKtData("recent_rest_search", data));
                }
            }
            cursor.close();
        } catch (Exception e)
        {
            ULog.e(TAG + "_getAllRecentSearchData", "errorMsg=" + e.getMessage());
        }

        // Rows read before a failure are still returned.
        return resultList;
    }

    /**
     * A negative pLimit means no limit and delegates to getAllRecentSearchData. Zero gives an
     * empty list. For example, 5 returns the five rows with the greatest date strings.
     */
    public ArrayList<TotalSearchKtData> getRecentSearchData(int pLimit)
    {
        if (pLimit < 0)
            return getAllRecentSearchData();

        ArrayList<TotalSearchKtData> resultList = new ArrayList<>();
        // pLimit is an int, so concatenating it into the SQL can only add a number.
        String sql = "select * from " + TABLE_NAME + " order by date desc limit " + pLimit;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        try
        {
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

            while (cursor.moveToNext())
            {
                int id = cursor.getInt(0);
                String keyword = cursor.getString(1);
                String date = cursor.getString(6);

                // Row decoding is the same as in getAllRecentSearchData, including the column
                // positions and the empty-keyword test.
                if (!keyword.isEmpty())
                {
                    RecentKeywordSearchData data = new RecentKeywordSearchData(keyword, date);
                    resultList.add(new TotalSearchKtData("recent_keyword_search", data));
                } else
                {
                    String restNm = cursor.getString(2);
                    String restBranch = cursor.getString(3);
                    String restAddr = cursor.getString(4);
                    String vRid = cursor.getString(5);

                    RecentRestSearchData data = new RecentRestSearchData(restNm, restBranch, restAddr, date, vRid);
                    resultList.add(new TotalSearchKtData("recent_rest_search", data));
                }
            }
            cursor.close();

        } catch (Exception e)
        {
            ULog.e(TAG + "_getRecentSearchData", "errorMsg=" + e.getMessage());
        }

        // On an exception the list holds the rows decoded before it. The cursor's close is skipped
        // in that case.
        return resultList;
    }
}
