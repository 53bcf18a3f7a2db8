/*
 * Turns each incoming Firebase message into a system notification. sendPushNotification gathers
 * the title, body, icon, link, badge and sound, falling back to the notification payload for the
 * first two, and starts a sendNotification task. That task downloads the icon off the main thread.
 * Back on the main thread, it refreshes the in-app badge from the server, broadcasts a launcher
 * badge count, builds a tap intent from the link JSON and posts the notification on one of two
 * channels. The six values travel in a fixed-order String array, so the indices in
 * sendPushNotification and doInBackground must stay in step.
 */
package com.zenrarix.android.common.service.fcm;

import com.zenrarix.android.ZenrarixApplication;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.common.util.parsers.alarm.AlarmParser;
import com.zenrarix.android.feature.common.alarm.data.AlarmCount;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DacoMessageService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendPushNotification(remoteMessage);

    }

    /**
     * Only logs that a token arrived. The token value is neither logged nor passed anywhere else
     * in this class.
     */
    @Override
    public void onNewToken(String token) {
        ULog.e("pushlog", "Push Token received");
    }

    // 아이콘 이미지를 받아온 뒤 알림을 띄운다.
    private class sendNotification extends AsyncTask<String, Void, Bitmap> {
        Context ctx;
        /**
         * These fields are filled in doInBackground and read afterwards in onPostExecute, which
         * AsyncTask runs on the main thread.
         */
        String strMessage, strTitle, strLink, strBadgeCount, strSound;


        public sendNotification(Context context) {
            super();
            this.ctx = context;
            strMessage = "";
            strTitle = "";
            strLink = "";
            strBadgeCount = "";
            strSound = "";


        }


        /**
         * Queries the activities that handle MAIN/LAUNCHER and returns the class name of the first
         * one whose package matches this app's, ignoring case. Returns null if none matches. The
         * result names the target of the badge broadcast.
         */
        private String getLauncherClassName() {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager pm = getApplicationContext().getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                if (packageName.equalsIgnoreCase(getPackageName())) {
                    return resolveInfo.activityInfo.name;
                }
            }
            return null;
        }

        /**
         * Runs on a worker thread. Only index 2, the icon path, is used here; the other values are
         * just stored. A null or empty icon, a malformed URL or an I/O failure returns null, and
         * the notification is then posted without a large icon.
         */
        @Override
        protected Bitmap doInBackground(String... param) {

            strTitle = param[0];
            strMessage = param[1];
            strLink = param[3];
            strBadgeCount = param[4];
            strSound = param[5];
            try {
                if (param[2] != null && !param[2].isEmpty()) {
                    URL url = new URL(ZenrarixApplication.serverUrl(param[2]));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        // try-with-resources closes the stream even if decoding throws, and the
                        // outer finally then disconnects, so the connection is released on every
                        // path.
                        try (InputStream input = connection.getInputStream()) {
                            return BitmapFactory.decodeStream(input);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } else {
                    return null;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }


        /**
         * Parses the link before anything else, so a link that is missing or is not JSON skips the
         * badge updates as well as the notification.
         */
        @Override
        protected void onPostExecute(final Bitmap result) {

            try {
                JSONObject objLink = new JSONObject(strLink);
                JSONParserUtil JsonParser = new JSONParserUtil();
                String strType = "";
                String strData = "";
                // Parsed before the login check but used only when a session is logged in;
                // logged-out users always get 0.
                int nBadgeCount = CommonUtils.castingStringToInt(strBadgeCount);

                // The server badge refresh runs only when MainActivity has a badge host with a
                // listener attached. It sends the session token and, on success, forwards the
                // parsed alarm and notice counts to that listener, ignoring parse errors. Failures
                // and the generic result callback do nothing. The push's own badge value is not
                // used here.
                if(MainActivity.getInstance().badgeHost != null && MainActivity.getInstance().badgeHost.badgeListener != null)
                {
                    new CommonAPI(MainActivity.getInstance(), new NetworkResultListener() {
                        @Override
                        public void onResult(NetworkData result) {
                        }

                        @Override
                        public void onSuccessResult(NetworkData result) {

                            try {
                                AlarmParser parser = new AlarmParser();
                                AlarmCount bCount = parser.getAlarmCount(result.mMessage);
                                if(bCount != null)
                                    MainActivity.getInstance().badgeHost.badgeListener.onSetBadgeCount(bCount.getAlarmCount(), bCount.getNoticeCount());


                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onFailResult(NetworkData result) {


                        }

                    }).sendHome_AlarmCount(DiningSession.getInstance(MainActivity.getInstance()).getTOKEN());
                }



                String operator = "KAKAO-NATIVE-APP-KEY";
                // Both branches name this package and the launcher class found above, which may be
                // null. The only difference is the count, which is the pushed value or 0.
                if(DiningSession.getInstance(ctx).getIS_LOGIN()) {
                    Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                    badgeIntent.putExtra("badge_count", nBadgeCount);
                    badgeIntent.putExtra("badge_count_package_name", getPackageName());
                    badgeIntent.putExtra("badge_count_class_name", getLauncherClassName());
                    sendBroadcast(badgeIntent);
                } else {
                    Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                    badgeIntent.putExtra("badge_count", 0);
                    badgeIntent.putExtra("badge_count_package_name", getPackageName());
                    badgeIntent.putExtra("badge_count_class_name", getLauncherClassName());
                    sendBroadcast(badgeIntent);
                }

                strType = JsonParser.getString(objLink, "type");
                strData = JsonParser.getString(objLink, "data");

                Intent intent = null;
                if (strType.equals("scheme")) { //scheme는 앱을 띄우고 그 외에는 해당 url을 브라우저로 화면을 그린다.
                    intent = new Intent(ctx, MainActivity.class);
                    // The custom scheme and host are built once per task. strData is appended as
                    // is: "id=5" becomes the prefix followed by "id=5", so it must already be a
                    // valid query string.
                    operator = "kakao" + operator + "://kakaolink?";
                    intent.setData(Uri.parse(operator + strData));
                } else {
                    // Any other type, including an empty one, opens strData with ACTION_VIEW, so
                    // it must be a full URI that some installed app can handle.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(strData));
                }


                // Request code 0 is shared by every notification. The system distinguishes
                // PendingIntents by Intent.filterEquals, which compares action, data and
                // component, so taps with different links stay distinct.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);



                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);




                NotificationCompat.Builder builder;
                // A sound of "default" in any case selects the high-importance channel; any other
                // value selects the quiet one. A missing sound key also selects the quiet one.
                if ("default".equalsIgnoreCase(strSound)) {
                    // setDefaults(-1) equals DEFAULT_ALL and requests the default sound, vibration
                    // and lights on releases without channels.
                    builder = new NotificationCompat.Builder(getApplicationContext(), "dining_channel")
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setLargeIcon(result)
                            .setContentTitle(strTitle)
                            .setContentText(strMessage)
                            .setAutoCancel(true)
                            .setDefaults(-1)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(strMessage))
                            .setContentIntent(pendingIntent);
                    // On API 26 and later, the channel rather than the builder controls sound,
                    // vibration and importance. Recreating an existing channel or group does not
                    // reset its importance or sound, so changes made here reach only new installs
                    // or new ids.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationGroupInit.init();
                        notificationManager.createNotificationChannelGroup(
                                NotificationChannelGroupFactory.createChannelGroup("dining_groupid", "System Message")
                        );
                        NotificationChannelInit.init();
                        // This id must equal the one given to the builder above, or the
                        // notification will not be shown on API 26 and later.
                        NotificationChannel channel = new NotificationChannel("dining_channel", "알림 관련", NotificationManager.IMPORTANCE_HIGH);
                        channel.setGroup("dining_groupid");
                        channel.setDescription("평가 승인, 반려 및 체크인 숨김, 식당등록 소식 등의 시스템 메시지");
                        // Waits 100 ms, then vibrates for 1000 ms.
                        long[] vibrateTime = {100, 1000};
                        channel.setVibrationPattern(vibrateTime);

                        notificationManager.createNotificationChannel(channel);
                    }
                    // These builder settings take effect only below API 26. The lights stay on for
                    // 500 ms and off for 2000 ms.
                    builder.setSound(defaultSoundUri)
                            .setLights(173, 500, 2000)
                            .setVibrate(new long[]{100, 1000});

                    // The id is the current time in milliseconds modulo Integer.MAX_VALUE, so each
                    // post gets a new id instead of replacing the last one; 2,147,483,650 ms gives
                    // id 3. Two posts in the same millisecond share an id, and the second replaces
                    // the first.
                    notificationManager.notify((int) (new Date().getTime() % Integer.MAX_VALUE), builder.build());
                } else {
                    // Omits setDefaults, so no default sound or vibration is requested on releases
                    // without channels.
                    builder = new NotificationCompat.Builder(getApplicationContext(), "dining_channel_nonVibrate")
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setLargeIcon(result)
                            .setContentTitle(strTitle)
                            .setContentText(strMessage)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(strMessage))
                            .setContentIntent(pendingIntent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationGroupInit.init();
                        notificationManager.createNotificationChannelGroup(
                                NotificationChannelGroupFactory.createChannelGroup("dining_groupid_nonVibe", "Follow Message")
                        );

                        NotificationChannelInit.init();
                        NotificationChannel channel = new NotificationChannel("dining_channel_nonVibrate", "팔로우 관련", NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setGroup("dining_groupid_nonVibe");

                        // The pattern has only a zero-length wait and no vibrate segment, so
                        // enabling vibration produces no buzz.
                        long[] pattern = {0};
                        channel.setVibrationPattern(pattern);
                        channel.enableVibration(true);
                        channel.enableLights(true);
                        channel.setDescription("Follow, 평가 및 체크인 좋아요, Follow의 평가 및 체크인 등록 소식 등의 SNS 관련 메시지");
                        channel.setSound(null, null);

                        notificationManager.createNotificationChannel(channel);
                    }
                    // The pre-API-26 counterpart of the quiet channel: no sound, no vibration and
                    // lights off.
                    builder.setSound(null)
                            .setVibrate(null)
                            .setLights(0, 0, 0);


                    notificationManager.notify((int) (new Date().getTime() % Integer.MAX_VALUE), builder.build());
                }
            } catch (Exception e) {
                // Any failure here, such as a bad link, only gets logged, and
                // nothing is shown.
                e.printStackTrace();
            }

        }


    }

    /**
     * Prefers the data payload for the title and body. If a data key is missing and there is no
     * notification payload, requireNonNull throws NullPointerException and nothing is shown. Icon,
     * link, badge and sound come only from the data payload and may be null.
     */
    private void sendPushNotification(RemoteMessage remoteMessage) {

        String strTitle = remoteMessage.getData().get("title");
        if (strTitle == null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            strTitle = Objects.requireNonNull(notification).getTitle();
        }

        String strText = remoteMessage.getData().get("body");
        if (strText == null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            strText = Objects.requireNonNull(notification).getBody();
        }

        String strIcon = remoteMessage.getData().get("icon");
        String strLink = remoteMessage.getData().get("link");
        String strBadgeCount = remoteMessage.getData().get("badge");
        String strSound = remoteMessage.getData().get("sound");

        String strParam[] = {strTitle, strText, strIcon, strLink, strBadgeCount, strSound};
        // The service itself serves as the task's context. execute runs the download on
        // AsyncTask's background executor and the posting on the main thread.
        new sendNotification(this).execute(strParam);
    }
}
