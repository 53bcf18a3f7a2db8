/*
 * Decides when to show the Play in-app review prompt, using counters in the private preferences
 * file apprater. setLaunchCountAdd counts launches and can reset the start time. app_launched
 * shows the prompt at most once, after at least 7 launches and 7 days from that start time, and
 * only when the Play Store installed the app. Outcomes of the review flow are logged through
 * DiningLog with the coordinates passed to app_launched.
 */
package com.zenrarix.android.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.feature.main.MainFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ReviewDialogUtils {

    private static final int LAUNCH_COUNT = 7; // 7번 실행 되었을때 리뷰 창 띄우기
    protected MainFragment mainFragment;

    Context mContext;
    Activity mActivity;
    public ReviewDialogUtils(Context context, Activity activity){
        mContext = context;
        mActivity = activity;
    }

    public void app_launched(String lat, String lng) {
        final ReviewManager manager;
        this.lat = lat;
        this.lng = lng;
        // diningLog is created here, so sendReviewLog works only after app_launched has run.
        diningLog = new DiningLog(mContext);
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);


        // Once show_dialog is true, every later call returns here at once.
        if (prefs.getBoolean("show_dialog", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getInt("launch_count", 1);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("install_after_days", 0);
        // install_after_days holds a millisecond timestamp. When it is unset, the start becomes
        // now, so the 7-day wait begins on this call.
        if(date_firstLaunch == 0){
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("install_after_days", date_firstLaunch);
        }

        // Wait at least n days before opening
        boolean date_conditional = false;
        int days_until_prompt = 7;
        if (System.currentTimeMillis() >= date_firstLaunch +
                (days_until_prompt * DateUtils.DAY_IN_MILLIS)) {
            date_conditional = true;
        }


        // Example: with the start stored on day 0 and launch_count at 9, nothing happens on day 6,
        // while on day 7 both conditions hold. An unset launch_count reads as 1 here.
        if (launch_count >= LAUNCH_COUNT && date_conditional) {
            if (editor != null) {
                // show_dialog is committed before the review flow starts, so the prompt is
                // attempted only once even if the flow later fails.
                editor.putBoolean("show_dialog", true);
                editor.commit();
            }

            String installerPn =  getInstallerPackageName(mContext);

            ULog.e("installerPn", installerPn);
            // getInstallerPackageName reports every installer except the Play Store, including no
            // installer, as onestore. Only copies installed from the Play Store request the flow.
            if(!installerPn.equals("onestore")) {
                try {
                    manager = ReviewManagerFactory.create(mContext);
                    // requestReviewFlow and launchReviewFlow both run asynchronously. The
                    // completion listener below performs the launch, and nothing here waits for
                    // it.
                    Task<ReviewInfo> managerInfoTask = manager.requestReviewFlow();
                    managerInfoTask.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                        @Override
                        public void onComplete(@NonNull Task<ReviewInfo> task) {
                            if (task.isSuccessful()) {
                                // We got the ReviewInfo object
                                ReviewInfo reviewInfo = task.getResult();

                                // Without an activity no prompt is launched and nothing is logged.
                                if (mActivity != null) {
                                    Task<Void> flow = manager.launchReviewFlow(mActivity, reviewInfo);
                                    flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void result) {
                                            // The flow has finished. The API does not indicate whether the user
                                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                                            // matter the result, we continue our app flow.
                                            sendReviewLog("app_review_popup");
                                        }
                                    });
                                    // A failed launch is logged as app_review_popup_fail, while a
                                    // successful one is logged as app_review_popup.
                                    flow.addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            sendReviewLog("app_review_popup_fail");
                                        }
                                    });

                                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                        }
                                    });
                                }
                            } else {
                                // There was some problem, continue regardless of the result.
                                int reviewErrorCode =
                                        ((ReviewException) task.getException()).getErrorCode();
                                // A failed request is only logged by its review error code.
                                // show_dialog is already true, so this method makes no further
                                // attempt.
                                ULog.e("review_error", String.valueOf(reviewErrorCode));
                            }
                        }
                    });
                } catch (ActivityNotFoundException e) {

                }
            }
        }
        // Persists the start time written on the first call; when the prompt branch ran, this
        // repeats a commit already made.
        editor.commit();
    }

    private String getInstallerPackageName(Context context) {
        PackageManager pm = context.getPackageManager();

        String packageName = context.getPackageName();

        String installerPackageName = pm.getInstallerPackageName(packageName);

        ULog.e("installerPackageName", installerPackageName);

        // Only the exact Play Store package name is passed through unchanged.
        if(installerPackageName != null && installerPackageName.equals("com.android.vending")){
            return installerPackageName;
        }else{
            return "onestore";
        }
    }

    public void sendReviewLog(String type) {
        // Uses the lat and lng strings stored by the most recent app_launched call.
        diningLog.setReviewLogData(lat, lng, type);
    }

    /**
     * Reads launch_count with default 0, so the first call stores 1. Passing true overwrites
     * install_after_days with the current time, which restarts the 7-day wait.
     */
    public void setLaunchCountAdd(Boolean installYn) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getInt("launch_count", 0);

        launch_count ++;

        editor.putInt("launch_count", (int) launch_count);

        // Get date of first launch
        if(installYn){
            editor.putLong("install_after_days", System.currentTimeMillis());
        }

        editor.commit();
    }

    private String lat = "";
    private String lng = "";
    public DiningLog diningLog = null;
}
