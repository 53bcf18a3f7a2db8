/*
 * Keeps a small SQLite table of recently chosen districts, each with a time string, behind one
 * process-wide helper obtained through Companion.getInstance. insert acts as an upsert: it asks
 * checkDistrict whether the district is missing and adds a row if so, or else calls update to
 * overwrite its time. getRecentDistrict reads districts back newest first by sorting on that time
 * text, while delete and deleteAll remove one row or all rows. Each operation catches android
 * SQLException and prints it rather than passing it on.
 */
package com.zenrarix.android.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrarix.android.common.util.ULog;

import android.database.SQLException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecentDistrictDatabase extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so a thread that skips the lock in getInstance still sees a fully built helper.
     */
    private static volatile RecentDistrictDatabase instance;
    private static final String DB_NAME = "recent_district.db";
    private static final int DB_VERSION;
    private static final String[] TABLE_NAME;
    private static final String DISTRICT;
    private static final String TIME;

    private final Context context;

    public RecentDistrictDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the unlocked read covers the common case, and the second check
         * inside the lock stops two threads from both building a helper. Only the first caller's
         * context is kept, and later contexts are ignored.
         */
        public final RecentDistrictDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            RecentDistrictDatabase recentDistrictDatabase = instance;
            if (recentDistrictDatabase == null) {
                synchronized (RecentDistrictDatabase.class) {
                    if (instance == null) {
                        instance = new RecentDistrictDatabase(context);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                recentDistrictDatabase = instance;
                Intrinsics.checkNotNull(recentDistrictDatabase);
            }
            return recentDistrictDatabase;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        DB_VERSION = 1;
        TABLE_NAME = new String[]{"RECENT_DISTRICT"};
        DISTRICT = "district";
        TIME = "time";
    }

    /**
     * Returns true when no row has this district, so true means the district is new. On
     * SQLException it returns false, which makes insert take the update path.
     */
    public final boolean checkDistrict(String district) {
        Intrinsics.checkNotNullParameter(district, "district");
        SQLiteDatabase database = getReadableDatabase();
        try {
            // Left from the checked java.sql.SQLException; android.database.SQLException needs no throw
            if (false) {
                throw (SQLException) null;
            }
            Cursor cursor = database.rawQuery("select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?", new String[]{ district });
            boolean flag = cursor.getCount() == 0;
            cursor.close();
            return flag;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks the district up first and deletes only when a row exists, so an unknown district
     * leaves the table untouched.
     */
    public final void delete(String district) {
        Intrinsics.checkNotNullParameter(district, "district");
        SQLiteDatabase database = getReadableDatabase();
        try {
            if (false) {
                throw (SQLException) null;
            }
            Cursor cursor = database.rawQuery("select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?", new String[]{ district });
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                database.delete(TABLE_NAME[0], Intrinsics.stringPlus(DISTRICT, "=?"), new String[]{ district });
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the table in one statement and then closes the connection.
     */
    public final void deleteAll() {
        SQLiteDatabase database = getWritableDatabase();
        try {
            if (false) {
                throw (SQLException) null;
            }
            database.execSQL(Intrinsics.stringPlus("delete from ", TABLE_NAME[0]));
            database.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<String> getRecentDistrict() {
        ArrayList<String> arrayList = new ArrayList();
        SQLiteDatabase database = getReadableDatabase();
        try {
            if (false) {
                throw (SQLException) null;
            }
            // Time is a text column, so sorting uses string order. Newest first holds only if time
            // strings compare correctly as text: with desc, "9" is listed before "10", while a
            // zero-padded "09" is listed after "10".
            Cursor cursor = database.rawQuery("select * from " + TABLE_NAME[0] + " order by " + TIME + " desc", null);
            cursor.moveToFirst();
            if (cursor.getCount() != 0) {
                do {
                    // Column 0 is the district, because onCreate declares it before time and the
                    // query selects all columns.
                    arrayList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public final void insert(String district, String time) {
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(time, "time");
        ULog.d("RecentDistrictDatabase_insert", "{district=" + district + ", time=" + time + '}');
        SQLiteDatabase database = getWritableDatabase();
        try {
            if (false) {
                throw (SQLException) null;
            }
            // The district is the primary key, so this check keeps a repeated district from
            // failing the insert. A repeat only refreshes its time, which moves it to the front of
            // getRecentDistrict.
            if (checkDistrict(district)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DISTRICT, district);
                contentValues.put(TIME, time);
                // SQLiteDatabase.insert returns the new row ID, or -1 on failure instead of
                // throwing.
                long l = database.insert(TABLE_NAME[0], null, contentValues);
                int n = l < 0L ? -1 : (l == 0L ? 0 : 1);
            } else {
                update(district, time);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The primary key on district lets each district appear at most once, and both columns are
        // stored as text.
        String string = "create table if not exists " + TABLE_NAME[0] + '(' + DISTRICT + " text primary key, " + TIME + " text)";
        if (database != null) {
            database.execSQL(string);
        }
    }

    /**
     * Runs when DB_VERSION rises above the stored version and leaves the existing table and rows
     * as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Changes only an existing row. For an unknown district nothing is written, so new districts
     * must go through insert.
     */
    public final void update(String district, String time) {
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(time, "time");
        SQLiteDatabase database = getWritableDatabase();
        try {
            if (false) {
                throw (SQLException) null;
            }
            Cursor cursor = database.rawQuery("select * from " + TABLE_NAME[0] + " where " + DISTRICT + "=?", new String[]{ district });
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                ContentValues contentValues = new ContentValues();
                contentValues.put(TIME, time);
                database.update(TABLE_NAME[0], contentValues, Intrinsics.stringPlus(DISTRICT, "=?"), new String[]{ district });
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
