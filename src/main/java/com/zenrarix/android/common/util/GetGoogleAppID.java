/*
 * Fetches the advertising ID through the Google Play services client in doInBackground, then
 * onPostExecute receives that value, or null when the lookup threw.
 */
package com.zenrarix.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Runs the lookup off the main thread, then shows the result and stores it in "zenrarix_env"
 * under "ad_id".
 */
public class GetGoogleAppID extends AsyncTask<Void, Void, String> {

    private Context context;

    public GetGoogleAppID(Context context) {
        this.context = context;
    }
    @Override
    protected String doInBackground(Void... params) {
        try {
            return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup threw, so null is what gets shown and stored under "ad_id".
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = context.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ad_id", s);
        // commit writes the preference synchronously, finishing before onPostExecute returns.
        editor.commit();

    }
}
