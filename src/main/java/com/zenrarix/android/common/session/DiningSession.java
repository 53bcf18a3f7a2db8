/*
 * Keeps the signed-in user's profile and token in a single SharedPreferences file, shared through
 * a lazily created singleton. createDiningLoginSession writes every field at once and sets the
 * login flag. The update and set methods change single values, and LogOut wipes the file and also
 * logs out of the Facebook SDK. Every write ends with a synchronous commit. Getters fall back to
 * an empty string, false for the login flag, or "2" for the level.
 */
package com.zenrarix.android.common.session;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ULog;
import com.facebook.login.LoginManager;

/**
 * Login state kept in the private "zenrarix" SharedPreferences file. Getters read preferences on
 * every call, so no value is cached in fields.
 */
public class DiningSession {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance, not a
     * partly constructed one.
     */
    private static volatile DiningSession instance = null;
    private SharedPreferences sharedPreferences;
    /**
     * A single Editor serves every write method. Puts collect in it until the next commit, so each
     * writer commits before it returns.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * These strings are the preference keys. Renaming one leaves any value saved under the old key
     * unreachable.
     */
    private String IS_LOGIN = "IsLoggedIn";
    private String SESSION_EXPIRE_TIME = "expire_time";
    private String NAME = "name";
    private String INTRO= "introduce";
    private String PIC = "pic";
    private String EMAIL = "email";
    private String TOKEN = "token";
    private String LEVEL = "level";
    private String GENDER = "gender";
    private String BIRTH = "birth";
    private String FB_FLAG = "fb_flag";
    private String V_UID = "v_uid";
    private String ADULT = "adult";
    private String PHONE = "phone";
    private String EMAIL_CHECK = "email_check";

    /**
     * The constructor is public, so callers can bypass the singleton. Each instance reads and
     * writes the same file, because the file name is fixed.
     */
    public DiningSession(Context context){
        this.context = context.getApplicationContext();
        sharedPreferences = context.getSharedPreferences("zenrarix", Context.MODE_PRIVATE );
        editor = sharedPreferences.edit();
    }

    /**
     * Only the context passed on the first call counts; its application context is kept. Later
     * calls ignore their argument.
     */
    public static DiningSession getInstance(Context context) {
        if (instance == null) {
            synchronized (DiningSession.class) {
                if (instance == null) {
                    instance = new DiningSession(context);
                }
            }
        }

        return instance;
    }

    public void LogOut() {
        // clear removes every key in the file, not only the login keys, so the login flag reads
        // false afterwards.
        editor.clear();
        editor.commit();

        LoginManager.getInstance().logOut();
    }

    public void createDiningLoginSession(String email, String name, String token, String photo, String intro,
                                         String level, String gender, String birth,
                                         String fb_flag, String v_uid, long expire_time, String adult, String phone, String email_check
                                        ) {

        // The expiry time is stored with putLong. Reading that key as a string would throw
        // ClassCastException.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(EMAIL, email);
        editor.putString(NAME, name);
        editor.putString(TOKEN, token);
        editor.putString(PIC, photo);
        editor.putString(INTRO, intro);
        editor.putString(LEVEL, level);
        editor.putString(GENDER, gender);
        editor.putString(BIRTH, birth);
        editor.putString(FB_FLAG, fb_flag);
        editor.putString(V_UID, v_uid);
        editor.putLong(SESSION_EXPIRE_TIME, expire_time);
        editor.putString(ADULT, adult);
        editor.putString(PHONE, phone);
        editor.putString(EMAIL_CHECK, email_check);
        // commit blocks until the values are written to storage, so a read that follows sees them.
        editor.commit();

        ULog.e("DiningSession", "createDiningLoginSession");
    }

    public void updateDiningLoginSession(@Nullable
                                                 String token, @Nullable
                                                 String level) {
        // A null argument leaves the stored value unchanged. commit still runs when both arguments
        // are null.
        if(token !=null ){
            editor.putString(TOKEN, token);
        }

        if(level !=null ) {
            editor.putString(LEVEL, level);
        }
        editor.commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL, "");
    }

    public String getName() {
        return sharedPreferences.getString(NAME, "");
    }

    public String getPIC() {
        return sharedPreferences.getString(PIC, "");
    }

    /**
     * Reads the same key as getEmail, so both return the same value.
     */
    public String getEMAIL() {
        return sharedPreferences.getString(EMAIL, "");
    }

    public String getNAME() {
        return sharedPreferences.getString(NAME, "");
    }

    public String getPHONE() {
        return sharedPreferences.getString(PHONE, "");
    }

    public String getTOKEN() {
        return sharedPreferences.getString(TOKEN, "");
    }

    public void setName(String name) {
        editor.putString(NAME, name);
        editor.commit();
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public int getLEVEL() {
        // A level that was never stored defaults to "2", which CommonUtils.castingStringToInt then
        // converts to an int.
        return CommonUtils.castingStringToInt(sharedPreferences.getString(LEVEL, "2"));
    }

    public String getGENDER() {
        return sharedPreferences.getString(GENDER, "");
    }

    public String getADULT() {
        return sharedPreferences.getString(ADULT, "");
    }

    public void setADULT(String adult) {
        editor.putString(ADULT, adult);
        editor.commit();
    }

    public void setGENDER(String gender) {
        editor.putString(GENDER, gender);
        editor.commit();
    }

    public String getBIRTH() {
        return sharedPreferences.getString(BIRTH, "");
    }

    public void setBIRTH(String birth) {
        editor.putString(BIRTH, birth);
        editor.commit();
    }

    public String getINTRO() {
        return sharedPreferences.getString(INTRO, "");
    }

    public String getEMAIL_CHECK() {
        return sharedPreferences.getString(EMAIL_CHECK, "");
    }

    public void setPHONE(String phone) {
        editor.putString(PHONE, phone);
        editor.commit();
    }

    public void setEMAIL_CHECK(String email_check) {
        editor.putString(EMAIL_CHECK, email_check);
        editor.commit();
    }

    public boolean getIS_LOGIN() {
        // Stays false until createDiningLoginSession runs, and returns to false after LogOut
        // clears the file.
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public String getV_UID() {
        return sharedPreferences.getString(V_UID, "");
    }
}
