/*
 * Checks one runtime permission for an activity, then either reports an existing grant through a
 * listener or asks the system for the permission.
 */
package com.zenrarix.android.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {

   Activity activity;
   PermissionCheckListener listener;

   public PermissionUtil(Activity activity) {
       this.activity = activity;
   }

  /**
    * 권한 요청
    */
   public void checkPermission(String permissionRequested) {
       // setCheckListener must be called first, because a granted permission calls the listener
       // without a null check. When not granted, the request uses code 0 and the answer goes to
       // the activity's onRequestPermissionsResult; onDenied is not called here.
       if (activity != null) {
           if (activity.checkSelfPermission(permissionRequested)
               == PackageManager.PERMISSION_GRANTED) {
                // resume tasks needing this permission
                listener.onGranted();
              } else {
                activity.requestPermissions(new String[]{permissionRequested}, 0);
              }
       }

   }


    public interface PermissionCheckListener {
        public void onGranted();
        public void onDenied();
    }

    public void setCheckListener(PermissionCheckListener listener){
        this.listener = listener;
    }
}
