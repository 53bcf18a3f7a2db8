package com.zenrarix.android.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrarix.android.common.database.structure.TableStructure;

public class SQLHelper extends SQLiteOpenHelper
{
    // DB Config.
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "zenrarix.db";

    private Context mContext;


    public SQLHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        mContext = context;

        // onCreate is called directly so view_profile is created even when the file already exists
        // and the framework skips onCreate. CREATE TABLE IF NOT EXISTS makes this second call
        // harmless.
        onCreate(getWritableDatabase());
    }

    // [Start] Default Method


    /**
     * 데이터베이스 최초 생성
     * db는 SQLiteDabasbase 구조체를 선언해서 쿼리문을 통해 DB에 접근할 수 있는 기능을 제공한다.
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String creatQurry = "";

        // View profile
        creatQurry = "CREATE TABLE IF NOT EXISTS view_profile " + TableStructure.getCreateColumns("view_profile");

        db.beginTransaction();

        db.execSQL(creatQurry);

        // The table creation is committed only if marked successful before endTransaction;
        // otherwise it is rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * 데이터베이스 업그레이드
     *
     * @param db         갱신되는 DB객체로, 기존의 테이블을 삭제하거나 새로운 테이블을 생성할 수 있다.
     * @param oldVersion 이전버전. 갱신전의 기존의 버전넘버를 제공한다.
     * @param newVersion 신버전. 갱신될 새로운 버전 넘버를 제공한다.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (oldVersion == 1 && newVersion == 1)
        {
            db.execSQL("DROP TABLE IF EXISTS recent_search");
        }
    }
    // [End] Default Method
}
