/*
 * Offers share options for one profile id, asks the server for a short form of the profile page
 * URL, and acts on the reply according to the option picked. shareToSns shows an action sheet
 * whose buttons reach the share methods through onOtherButtonClick. Each share method sets
 * strShare and then sends the request with this object as listener. When the reply arrives,
 * onSuccessResult reads strShare to choose the action.
 */
package com.zenrarix.android.common.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrarix.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.ULog;
import com.facebook.CallbackManager;

import com.baoyz.actionsheet.ActionSheet;

import java.util.HashMap;

public class ProfileShareParam implements ActionSheet.ActionSheetListener, NetworkResultListener {
    private CallbackManager callbackManager;
    /**
     * Names the target that the pending short-URL reply is for. An empty value falls into the
     * clipboard branch of onSuccessResult.
     */
    private String strShare = "";
    private final Context     context;
    private final String      title;
    private final String      img_src;
    private final String      v_Rid;
    private Fragment          fragment;

    public ProfileShareParam(Context context, String title, String img_src, String v_Rid) {
        this.context = context;
        this.title = title;
        this.img_src = img_src;
        this.v_Rid = v_Rid;
    }

    /**
     * The cancel button or a tap outside the sheet closes it without sending a request, because
     * onDismiss does nothing.
     */
    public void shareToSns(FragmentManager fragmentManager, Fragment fragment) {
        this.fragment = fragment;

        ActionSheet.createBuilder(context, fragmentManager)
                .setCancelButtonTitle("취소")
                .setOtherButtonTitles("페이스북으로 공유",
                        "트위터로 공유",
                        "URL 복사")
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();
    }

    /**
     * Extra parameters for the Kakao share: the id under "rid" and a fixed "type" of "profile".
     */
    private HashMap<String, String> kakaoUrlEncode(String restaurant_id) {
        HashMap<String, String> fieldMap = new HashMap<>();
        fieldMap.put("rid", restaurant_id);
        fieldMap.put("type", "profile");
        return fieldMap;
    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onSuccessResult(NetworkData result) {
        // Only a non-null reply with a non-empty message and the short-URL request code is
        // handled. The share event is logged before the branch is chosen.
        if (result != null && !result.mMessage.equals("") && result.mRequestCode == CommonCodes.NETWORK_CODE_SHORT_URL) {
            FAManager.INSTANCE.sendShareEvent(context, v_Rid);
            if (strShare.equals("kakao")) {
                DiningShare.INSTANCE.shareToKakao(context, title + " - 맛집가이드 " + result.mMessage.replace("\\", ""), img_src, "https://m.foodguide.example/m_profile.php?rid=" + v_Rid, kakaoUrlEncode(v_Rid));
            } else if (!strShare.equals("fb") && !strShare.equals("twitter")) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Share Url", result.mMessage.replace("\\", "").replace("\"", ""));
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    @Override
    public void onFailResult(NetworkData Result) {
        Toast.makeText(context, context.getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet dialog, boolean cancelled) {

    }

    public void shareToFacebook() {
        strShare = "fb";
        new CommonAPI(context, this).sendShortUrl("https://m.foodguide.example/m_profile.php?rid=" + v_Rid);
    }
    public void shareToTwitter() {
        strShare = "twitter";
        new CommonAPI(context, this).sendShortUrl("https://m.foodguide.example/m_profile.php?rid=" + v_Rid);
    }
    public void shareToURL() {
        strShare = "clipboard";
        new CommonAPI(context, this).sendShortUrl("https://m.foodguide.example/m_profile.php?rid=" + v_Rid);
        // The toast appears as soon as the request is sent, before any reply arrives.
        Toast.makeText(context, "URL이 복사되었습니다", Toast.LENGTH_SHORT).show();
    }
    /**
     * No action sheet button calls this, so it runs only when a caller invokes it directly.
     */
    public void shareToKakaoTalk() {
        ULog.e("img", img_src);
        strShare ="kakao";
        new CommonAPI(context, this).sendShortUrl("https://m.foodguide.example/m_profile.php?rid=" + v_Rid);
    }

    @Override
    public void onOtherButtonClick(ActionSheet dialog, int index) {
        // Indexes follow the button order given in shareToSns. Any other index does nothing.
        switch (index) {
            case 0:
                shareToFacebook();
                break;
            case 1:
                shareToTwitter();
                break;
            case 2:
                shareToURL();
                break;
        }
    }
}
