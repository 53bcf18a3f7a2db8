/*
 * Base class for the app's fragments. It gives them shared helpers for navigation, login and
 * phone-check gating, likes and follows, click logging, location lookups, full-screen dialogs and
 * the recent-address database. onCreate builds one CommonAPI with this fragment as its
 * NetworkResultListener and finds the MainFragment by tag, so helpers that use commonAPI,
 * mainFragment or mContext only work after onCreate. Responses to requests sent through commonAPI
 * come back to onSuccessResult, which is empty here and is meant to be overridden, or to
 * onFailResult, which only hides the progress overlay. A pending favorite action is stored in
 * fields before a login screen opens, and onActivityResult replays it when the login returns OK.
 */
package com.zenrarix.android.feature.base;

import app.search.SelectedDistrictData;
import app.search.DistrictData;
import app.image.ImageInfoData;
import dialog.AddressSelectListener;
import dialog.NoContentDialogListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.database.RecentDistrictDatabase;
import com.zenrarix.android.common.http.HttpPostRequest;
import com.zenrarix.android.common.interfaces.OnTodayLocationListener;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.DiningVibrator;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.LocationManager;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.common.DialogInfo;
import com.zenrarix.android.feature.common.base.data.UriInfo;
import com.zenrarix.android.feature.dialog.ReviewNotiDialog;
import com.zenrarix.android.feature.gallery.GalleryFragment;
import com.zenrarix.android.feature.imageviewer.ImageViewerActivity;
import com.zenrarix.android.feature.imageviewer.PhotoViewerFragment;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.mydaco.data.MyDacoInfo;
import com.zenrarix.android.feature.recommend.RecommendDetailFragment;
import com.zenrarix.android.feature.recentshopprofile.RecentShopProfileFragment;
import com.zenrarix.android.feature.reviewtemp.ReviewTempFragment;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;
import com.zenrarix.android.feature.setting.SettingFragment;
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment;
import com.zenrarix.android.feature.shopprofile.ShopProfileMapFragment;
import com.zenrarix.android.feature.totalsearchkt.SelectAddressFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtListFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtResultFragment;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.userlist.UserListFragment;
import com.zenrarix.android.feature.userpoint.UserPointFragment;
import com.zenrarix.android.feature.userprofile.UserProfileFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class BaseFragment extends Fragment implements NetworkResultListener {

    /**
     * Set from getContext() in onCreate; it is null before then, and the dialog and location
     * helpers depend on it.
     */
    protected Context mContext;
    /**
     * Created in onCreate with this fragment as the listener, so every request sent through it
     * reports back to this class's onSuccessResult and onFailResult overrides.
     */
    private CommonAPI commonAPI;
    private LoadingDialog progressDialog;
    /**
     * Log IDs start as empty strings rather than null, so subclasses can pass them straight into
     * logging calls and intent extras before any value has been assigned.
     */
    protected String strCreateLogID = "";
    protected String strRefLogID = "";
    protected String strDisLogID = "";
    protected String strClickLogID = "";
    /**
     * Holds "review" or "favorites", set by setReview and clickReviewFavorite, to show which user
     * action was in progress when a response arrives.
     */
    protected String strBaseClickMode = "";
    protected String strBaseVUID = "";
    protected String strBaseRVID = "";
    protected boolean isBaseFavorites = false;
    protected boolean isBaseFollow = false;
    /**
     * SELECT_MODE_* values are written to strSelectMode and sent as the "pre_page" extra, so the
     * login flow and onActivityResult can tell which action to resume; the review mode and
     * IMAGE_LIST_MODE_REVIEW share the string "review".
     */
    public static final String SELECT_MODE_REVIEW = "review";
    public static final String SELECT_MODE_FAVORITE = "favorites";
    public static final String SELECT_MODE_FOLLOW = "follow";
    public static final String IMAGE_LIST_MODE_CHECKIN = "check_in";
    public static final String IMAGE_LIST_MODE_REVIEW = "review";
    public static final String IMAGE_LIST_MODE_USERPROFILE = "user_profiel";
    /**
     * Pending action mode; together with strBaseVrid and isBaseFavorites it is saved before the
     * login screen opens and read back in onActivityResult.
     */
    protected String strSelectMode = "";
    protected String strBaseVrid = "";
    /**
     * Owned by subclasses; onDestroyView cancels it if it is set, so a request still running does
     * not outlive the view.
     */
    protected HttpPostRequest httpPostRequest;
    protected Fragment parentFragment;
    /**
     * Unsubscribed in onDestroyView when non-null, which ends any Rx stream a subclass started for
     * this view.
     */
    protected Subscription subscription;
    /**
     * Looked up only when the host is MainActivity, so it stays null in other hosts and the
     * tab-navigation helpers need it to be present.
     */
    protected MainFragment mainFragment;
    private SharedPreferences sharedPreferences;
    protected int intSelectPos = -1;

    /**
     * Goes through the MainActivity singleton, so the progress overlay belongs to the activity and
     * is shared by all fragments, not this one alone.
     */
    protected void dismissProgress() {
        MainActivity.getInstance().dismissProgress();
    }

    protected void showResultToast(String msg) {

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty default; subclasses override it when they need the generic result callback.
     */
    @Override
    public void onResult(NetworkData networdData) {
    }

    public LocationManager getLocationManager() {
        // Returns the LocationManager instance for mContext; getLocation and onDestroyView both go
        // through it, so starting and stopping updates act on the same manager.
        return LocationManager.getInstance(mContext);
    }

    /**
     * Saves the target restaurant and the wanted state first, so that if login is required,
     * onActivityResult can call this method again with the same arguments after a successful
     * login.
     */
    protected void setFavorites(String strVrid, boolean isFavorites) {
        strSelectMode = SELECT_MODE_FAVORITE;
        strBaseVrid = strVrid;
        isBaseFavorites = isFavorites;
        // 로그인여부 체크
        if(DiningSession.getInstance(mContext).getIS_LOGIN()) {
            // When logged in, this only requests user info with the session token; the actual
            // favorite action is expected in the subclass's onSuccessResult once that response
            // arrives.
            commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
        }else{
            Intent intent = new Intent(mContext, UserIntroActivity.class);
            intent.putExtra("pre_page", SELECT_MODE_FAVORITE);
            // The result is delivered to this fragment's onActivityResult because the fragment
            // itself starts the activity.
            startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }

    }

    /**
     * Records review mode, the restaurant and the review ID, then either asks for user info
     * (logged in) or opens the login screen tagged with pre_page "review"; onActivityResult here
     * does not replay review mode.
     */
    protected void setReview(String strVrid, String strRVID){
        strSelectMode = SELECT_MODE_REVIEW;
        strBaseClickMode = "review";
        strBaseVrid = strVrid;
        strBaseRVID = strRVID;
        if(DiningSession.getInstance(getContext()).getIS_LOGIN()) {
            commonAPI.sendUserInfo(DiningSession.getInstance(getContext()).getTOKEN());
        }else{
            Intent intent = new Intent(getContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", SELECT_MODE_REVIEW);
            startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    /**
     * Logs the click, then pushes a ShopProfileFragment onto the current tab; the whole call,
     * logging included, does nothing when mainFragment is null.
     */
    protected void openProfile(String vrid, String logType, String logID, String disLogID, String refLogID){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            // The argument named logID, not refLogID, becomes the profile's ref_log_id, so the
            // profile screen chains its own logs to this click.
            bundle.putString("ref_log_id", logID);
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("v_rid", vrid);
            // Log arguments in order: context, this click's log ID, click type, display log ID,
            // referring log ID, and extra fields; here extraData carries only v_rid.
            commonAPI.sendNewLog(getContext(),logID, logType, disLogID, refLogID, extraData);
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Same as the five-argument form but without a display log ID: refLogID fills the fourth
     * logging slot and the fifth is empty.
     */
    protected void openProfile(String vrid, String logType, String logID, String refLogID){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            bundle.putString("ref_log_id", logID);
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("v_rid", vrid);
            commonAPI.sendNewLog(getContext(), logID, logType, refLogID, "", extraData);
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Unlike the other overloads, the bundle gets the caller's dis_log_id and ref_log_id, and only
     * when they are non-empty, so the profile screen can tell whether they were supplied.
     */
    protected void openProfile(String vrid, String logType, String logID, String disLogID, String refLogID,
                               boolean isDelivery){
        if(mainFragment != null) {
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("v_rid", vrid);
            commonAPI.sendNewLog(getContext(), logID, logType, disLogID, refLogID, extraData);
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            if(!disLogID.equals("")) {
                bundle.putString("dis_log_id", disLogID);
            }
            if(!refLogID.equals("")) {
                bundle.putString("ref_log_id", refLogID);
            }
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Adds the list rank to the log's extra data; disLogID goes in the fourth logging slot and the
     * fifth is left empty.
     */
    protected void openProfile(String vrid, String logType, String logID, String refLogID, String disLogID,
                               String rank){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            bundle.putString("ref_log_id", logID);
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("v_rid", vrid);
            extraData.put("rank", rank);
            commonAPI.sendNewLog(getContext(), logID, logType, disLogID, "", extraData);
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Ad click variant: the extra data carries the ad ID as dcad_id, and ref_log_id serves as both
     * the bundle's referrer and the log's own ID.
     */
    protected void openADProfile(String vrid, String clickType, String ref_log_id, String dis_log_id, String log_id, String ad_id){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            bundle.putString("ref_log_id", ref_log_id);
            HashMap<String, Object> extraData = new HashMap<>();
            extraData.put("v_rid", vrid);
            extraData.put("dcad_id", ad_id);
            commonAPI.sendNewLog(getContext(), ref_log_id, clickType, dis_log_id, log_id, extraData);

            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }


    /**
     * Opens a profile with no logging and an empty ref_log_id, for callers that have no log chain.
     */
    protected void openProfile(String vrid){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            bundle.putString("ref_log_id", "");
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Puts the caller's DiningLog object directly on the new fragment's field instead of in the
     * argument bundle, so it is not kept in the saved arguments.
     */
    protected void openProfile(String vrid, DiningLog diningLog){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", vrid);
            bundle.putString("ref_log_id", "");
            ShopProfileFragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            profileFragment.diningLog = diningLog;
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    /**
     * Cancel handler for the unfollow confirmation: closes the progress overlay that clickFollow
     * showed before opening the dialog.
     */
    private void dismissProgressOnClick(View view) {
        dismissProgress();
    }

    /**
     * Confirm handler: sends the follow request with the state clickFollow received; the result
     * comes back through this fragment's listener.
     */
    private void sendFollowOnClick(String vUID, DiningSession session, String followState, View view) {
        commonAPI.sendFollow(vUID, session.getTOKEN(), followState);
    }
    @Override
    public void onSuccessResult(NetworkData networkData) {
    }

    //팔로우
    protected void clickFollow(@NonNull String vUID, @NonNull String follow,
                               @Nullable String userNm, @Nullable String url, @NonNull String log_id) {
        final DiningSession session = DiningSession.getInstance(requireContext());
        if (session.getIS_LOGIN()) {
            if(!CommonCodes.gStrUserPhone.isEmpty()) {
                if (follow.toLowerCase(Locale.ROOT).equals("n")) {
                    // The overlay stays up while the confirmation dialog is open; both dialog
                    // buttons lead to progress handling, either dismissing it or sending the
                    // request.
                    showProgress("");
                    // With name and image already known, the dialog is built right away; otherwise
                    // the user profile is fetched first so the dialog can show them.
                    if(userNm != null && url != null){
                        // The Korean message asks whether to cancel following the named user; the
                        // name is wrapped in bold tags.
                        String format = "<b>%s</b>님의 팔로우를 취소하시겠습니까?";
                        String desc = String.format(format, userNm);
                        new MessageDialog(requireContext(), true, url
                                , desc,
                                "취소", this::dismissProgressOnClick,
                                "확인", view -> sendFollowOnClick(vUID, session, follow, view)).show();
                    }else{
                        // A separate CommonAPI with its own listener is used, so this profile
                        // response does not reach the fragment's shared onSuccessResult; the
                        // follow request sent from the dialog still goes through the shared
                        // commonAPI.
                        new CommonAPI(requireContext(), new NetworkResultListener() {
                            private void onCancelDialog(View view) {
                                DialogUtil.dismissProgressDialog(requireContext());
                            }

                            private void sendFollowConfirmed(String vUID, DiningSession session, String follow, View view) {
                                // A second showProgress, because the outer dismissProgress below
                                // has already closed the overlay by the time the user confirms.
                                showProgress("");
                                commonAPI.sendFollow(vUID, session.getTOKEN(), follow);
                            }

                            @Override
                            public void onSuccessResult(NetworkData networkData) {
                                try {
                                    if (networkData != null) {
                                        JSONParserUtil jsonParserUtil = new JSONParserUtil();
                                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                                        int intResultCode = jsonParserUtil.getInt(jsonObject, "result_code");
                                        // A result_code of 100 or more counts as success here; the
                                        // name and image are read from result_data.data, and if
                                        // either object is missing no dialog is shown and no error
                                        // either.
                                        if (intResultCode >= 100) {
                                            JSONObject joObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                                            if (joObject != null) {
                                                JSONObject joUserData = jsonParserUtil.getJsonObject(joObject, "data");
                                                if (joUserData != null) {
                                                    String url = jsonParserUtil.getString(joUserData, "user_profile_img");
                                                    String userName = jsonParserUtil.getString(joUserData, "user_nm");
                                                    String format = "<b>%s</b>님의 팔로우를 취소하시겠습니까?";
                                                    String desc = String.format(format, userName);
                                                    new MessageDialog(requireContext(), true, url
                                                            , desc,
                                                            "취소", this::onCancelDialog,
                                                            "확인", view -> sendFollowConfirmed(vUID, session, follow, view)).show();
                                                }
                                            }
                                        } else {
                                            showErrorToastMessage();
                                        }
                                    }
                                    // Runs on every path that does not throw, including a null
                                    // response, so the overlay opened before the fetch is always
                                    // closed.
                                    dismissProgress();
                                } catch (JSONException e) {
                                    dismissProgress();
                                    showErrorToastMessage();
                                }
                            }

                            @Override
                            public void onFailResult(NetworkData networkData) {
                            }

                            @Override
                            public void onResult(NetworkData networkData) {
                            }

                        }).sendUserProfile(vUID);
                    }
                } else {
                    // Following yourself is refused with a toast; the current user is identified
                    // by the global CommonCodes.gStrUserVUID, not by the session.
                    if (!vUID.equals(CommonCodes.gStrUserVUID)) {
                        showProgress("");
                        commonAPI.sendFollow(vUID, session.getTOKEN(), follow);
                    } else
                        Toast.makeText(requireContext(), requireContext().getString(R.string.follow_me), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Logged in but with no phone number stored: opens phone authentication in "cert"
                // mode, passing log_id as the page to return to.
                Intent intent = new Intent(requireContext(), AuthenticateActivity.class);
                intent.putExtra("pre_page", log_id);
                intent.putExtra("input_state", "cert");
                requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
            }
        } else {
            Intent intent = new Intent(requireContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", log_id);
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    //리뷰 좋아요
    protected void clickReviewFavorite(@NonNull String vUID, @NonNull String rVID, @NonNull String like,
                                       @Nullable ImageView view, @NonNull String log_id) {
        // Sets the click mode before any gate, so a subclass can read "favorites" even when the
        // login or phone screen opens instead.
        strBaseClickMode = "favorites";
        DiningVibrator.INSTANCE.requestVibrate(requireContext());
        final DiningSession session = DiningSession.getInstance(requireContext());
        if (session.getIS_LOGIN()) {
            if(!CommonCodes.gStrUserPhone.isEmpty()) {
                // Users cannot like their own review; the owner check compares the session's user
                // ID with the review author's.
                if (!session.getV_UID().equals(vUID)) {
                    showProgress("");
                    // The icon changes right away, before any response: "n" (not yet liked) shows
                    // the filled heart and any other value shows the empty heart. In both cases
                    // the current value is sent unchanged and left for the server to toggle.
                    if (like.toLowerCase(Locale.ROOT).equals("n")) {
                        if (view != null)
                            view.setImageResource(R.drawable.datail_gallery_heart_on_btn);
                        commonAPI.sendVote(rVID, like);
                    } else {
                        if (view != null)
                            view.setImageResource(R.drawable.detail_gallery_heart_off_btn);
                        commonAPI.sendVote(rVID, like);
                    }
                } else
                    new MessageDialog(requireContext(), requireContext().getString(R.string.review_like_me)).show();
            } else {
                Intent intent = new Intent(requireContext(), AuthenticateActivity.class);
                intent.putExtra("pre_page", log_id);
                intent.putExtra("input_state", "cert");
                requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
            }
        } else {
            Intent intent = new Intent(requireContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", log_id);
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    //인증샷 좋아요
    protected void clickCheckInFavorite(@NonNull String vUID, @NonNull String checkInID, @NonNull String checkIn,
                                        @Nullable ImageView view, @NonNull String log_id) {

        DiningVibrator.INSTANCE.requestVibrate(requireContext());
        final DiningSession session = DiningSession.getInstance(requireContext());
        if (session.getIS_LOGIN()) {
            if(!CommonCodes.gStrUserPhone.isEmpty()) {
                if (!session.getV_UID().equals(vUID)) {
                    showProgress("");
                    if (checkIn.toLowerCase(Locale.ROOT).equals("n")) {
                        if (view != null)
                            view.setImageResource(R.drawable.datail_gallery_heart_on_btn);
                        commonAPI.sendCheckinFavorites(checkInID, false);
                    } else {
                        if (view != null)
                            view.setImageResource(R.drawable.detail_gallery_heart_off_btn);
                        commonAPI.sendCheckinFavorites(checkInID, true);
                    }
                } else
                    new MessageDialog(requireContext(), requireContext().getString(R.string.checkin_like_me)).show();
            } else {
                Intent intent = new Intent(requireContext(), AuthenticateActivity.class);
                intent.putExtra("pre_page", log_id);
                intent.putExtra("input_state", "cert");
                requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
            }
        } else {
            Intent intent = new Intent(requireContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", log_id);
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    /**
     * Home-screen variant: carries the referrer log ID into the login screen and uses pre_page
     * "home"; no restaurant state is saved, so nothing is replayed on return.
     */
    protected void setReview(String strRefLogID){
        strBaseClickMode = "review";
        if(DiningSession.getInstance(getContext()).getIS_LOGIN()) {
            commonAPI.sendUserInfo(DiningSession.getInstance(getContext()).getTOKEN());
        }else{
            Intent intent = new Intent(getContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", "home");
            intent.putExtra("ref_log_id", strRefLogID);
            startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    /**
     * When not logged in, the login screen is opened with startActivity, not for a result, so
     * onActivityResult is never reached and the action is not replayed automatically.
     */
    protected void setFavorites(String strRefLogID) {
        // 로그인여부 체크
        if(DiningSession.getInstance(getContext()).getIS_LOGIN()) {
            commonAPI.sendUserInfo(DiningSession.getInstance(getContext()).getTOKEN());
        }else{
            Intent intent = new Intent(getContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", "profile");
            intent.putExtra("ref_log_id", strRefLogID);
            getContext().startActivity(intent);
        }

    }

    /**
     * Tells the profile screen whether it was opened from the bucket list, through the
     * isFromBucketList flag.
     */
    protected void openProfile(String strVrid, boolean isFromBucketList){
        if(mainFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", strVrid);
            bundle.putBoolean("isFromBucketList", isFromBucketList);
            bundle.putString("ref_log_id", "");
            Fragment profileFragment = new ShopProfileFragment();
            profileFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(profileFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 11 with RESULT_OK and a pending favorite mode replays setFavorites;
        // review mode and all other codes are ignored here, so subclasses handle them.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                if(strSelectMode.equals(SELECT_MODE_FAVORITE)){
                    setFavorites(strBaseVrid, isBaseFavorites);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refresh() is called, so the refresh runs once per request
        // even if another fragment on the same tab resumes afterwards.
        if (mainFragment != null && mainFragment.needRefresh) {
            mainFragment.needRefresh = false;
            mainFragment.refresh();
        }
    }

    /**
     * Opens the image viewer at the given position. It is started from the host activity, so the
     * RESULT_CODE_IMAGEVIEW result goes to the activity's onActivityResult, not to this fragment.
     */
    protected void clickImageFull(ArrayList<ImageInfoData> viewImageList, String viewType, int pos,
                                  String parentType, String strRestName){
        Intent imageIntent = new Intent(mContext, ImageViewerActivity.class);
        imageIntent.putExtra("list", viewImageList);
        imageIntent.putExtra("pos", pos);
        imageIntent.putExtra("view_type", viewType);
        imageIntent.putExtra("rest_name",strRestName);
        imageIntent.putExtra("parent_type", parentType);
        getActivity().startActivityForResult(imageIntent, CommonCodes.RESULT_CODE_IMAGEVIEW);

    }

    /**
     * Starts at the first image and leaves out parent_type; it is started from the fragment, so
     * the result comes back to this fragment's onActivityResult.
     */
    protected void clickImageFull(ArrayList<ImageInfoData> viewImageList, String viewType,
                                  String strRestName){
        Intent imageIntent = new Intent(mContext, ImageViewerActivity.class);
        imageIntent.putExtra("list", viewImageList);
        imageIntent.putExtra("pos", 0);
        imageIntent.putExtra("view_type", viewType);
        imageIntent.putExtra("rest_name",strRestName);
        startActivityForResult(imageIntent, CommonCodes.RESULT_CODE_IMAGEVIEW);

    }


    /**
     * Logs a "like_click" event with the restaurant ID, the referrer in the fourth slot and an
     * empty fifth slot.
     */
    protected void sendClickFavorites(String v_rid, String strLogID, String strRefLogID){
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("v_rid", v_rid);
        commonAPI.sendNewLog(getContext(), strLogID, "like_click", strRefLogID, "", extraData);
    }

    /**
     * Same as sendClickFavorites but with the "review_click" type.
     */
    protected void sendClickReivew(String v_rid, String strLogID, String strRefLogID){
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("v_rid", v_rid);
        commonAPI.sendNewLog(getContext(), strLogID, "review_click", strRefLogID, "", extraData);
    }

    /**
     * A user ID that contains "DEL" or is empty counts as a withdrawn member: a "withdrawn member"
     * message is shown instead of the profile. Otherwise the profile opens scrolled to the area
     * tag section.
     */
    protected void openUserProfileForAreaTag(String v_UID) {
        if (v_UID.contains("DEL")|| v_UID.equals("")) {
            DialogUtil.showDialog(getActivity(), "탈퇴한 회원입니다.");

        } else {
            Fragment fragment = new UserProfileFragment();

            Bundle bundle = new Bundle();
            bundle.putString("v_uid", v_UID);
            bundle.putString("scroll_type", "area_tag");
            fragment.setArguments(bundle);

            mainFragment.addFragmentToCurrentTab(fragment);
        }
    }

    /**
     * Same withdrawn-member check, but the profile opens with scroll_type "brain".
     */
    protected void openUserProfileForBrainStructure(String v_UID) {
        if (v_UID.contains("DEL")|| v_UID.equals("")) {
            DialogUtil.showDialog(getActivity(), "탈퇴한 회원입니다.");

        } else {
            Fragment fragment = new UserProfileFragment();

            Bundle bundle = new Bundle();
            bundle.putString("v_uid", v_UID);
            bundle.putString("scroll_type", "brain");
            fragment.setArguments(bundle);

            mainFragment.addFragmentToCurrentTab(fragment);
        }
    }

    /**
     * Shows the activity-wide progress overlay; every call must be matched by dismissProgress or
     * onFailResult, or the overlay stays up.
     */
    protected void showProgress(String strMessage) {
        MainActivity.getInstance().showProgress(strMessage);
    }

    /**
     * Opens a check-in author's profile with the default scroll position, after the same
     * withdrawn-member check.
     */
    protected void clickCheckinUserInf(String v_UID) {

        if (v_UID.contains("DEL") || v_UID.equals("")) {
            DialogUtil.showDialog(getActivity(), "탈퇴한 회원입니다.");

        } else {
            Fragment fragment = new UserProfileFragment();

            Bundle bundle = new Bundle();
            bundle.putString("v_uid", v_UID);
            fragment.setArguments(bundle);

            mainFragment.addFragmentToCurrentTab(fragment);
        }

    }

    /**
     * Opens the list of users who liked a check-in; the list type "check_in_favorites" tells
     * UserListFragment which query to run.
     */
    protected void clickCheckinFavoritesList(String check_in_id) {
        Fragment fragment = new UserListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "check_in_favorites");
        bundle.putString("check_in_id", check_in_id);
        fragment.setArguments(bundle);

        mainFragment.addFragmentToCurrentTab(fragment);
    }

    /**
     * Same as clickCheckinUserInf, but the withdrawn-member message uses mContext instead of the
     * activity.
     */
    protected void clickReviewUserInfo(String v_UID) {

        if (v_UID.contains("DEL") || v_UID.equals("")) {
            DialogUtil.showDialog(mContext, "탈퇴한 회원입니다.");

        } else {
            Fragment fragment = new UserProfileFragment();

            Bundle bundle = new Bundle();
            bundle.putString("v_uid", v_UID);
            fragment.setArguments(bundle);

            mainFragment.addFragmentToCurrentTab(fragment);
        }
    }

    /**
     * The only profile opener here that checks mainFragment; when it is null it logs an error and
     * does not navigate.
     */
    protected void clickUserProfile(String v_UID) {

        if (v_UID.contains("DEL") || v_UID.equals("")) {
            DialogUtil.showDialog(mContext, "탈퇴한 회원입니다.");

        } else {
            Fragment fragment = new UserProfileFragment();

            Bundle bundle = new Bundle();
            bundle.putString("v_uid", v_UID);
            fragment.setArguments(bundle);

            if (mainFragment != null) {
                mainFragment.addFragmentToCurrentTab(fragment);
            } else {
                ULog.e("BaseFragment_clickUserProfile", "mainFragment is null, cannot call setFragment.");
            }
        }
    }

    /**
     * The button's query string is parsed into a map and read by key for the matching scheme; any
     * scheme other than user_profile and review_form does nothing.
     */
    protected void clickButtonInfo(MyDacoInfo buttonInfo) {
        HashMap<String, String> queryMap = parseQueryString(buttonInfo.getQuery());
        switch (buttonInfo.getScheme()) {
            case "user_profile":
                clickUserProfile(queryMap.get("v_uid"));
                break;
            case "review_form":
                // Opens the review editor for a new review (empty rv_id). The click log ID becomes
                // the referrer and the create log ID becomes the display log ID.
                Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                intent.putExtra("v_rid", queryMap.get("v_rid"));
                intent.putExtra("rv_id", "");
                intent.putExtra("referrer", "profile_view");
                intent.putExtra("ref_log_id", strClickLogID);
                intent.putExtra("dis_log_id", strCreateLogID);
                startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                break;
        }
    }

    /**
     * Opens the list of users who liked a review, selected by list type "review_favorites".
     */
    protected void clickReviewFavoritesList(String rv_id) {
        Fragment fragment = new UserListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "review_favorites");
        bundle.putString("rv_id", rv_id);
        fragment.setArguments(bundle);

        mainFragment.addFragmentToCurrentTab(fragment);
    }

    /**
     * Maps the Korean sort labels shown in the bottom sheet (recommended, latest, highest rating,
     * lowest rating, most liked) to server order codes; any other label returns "". Example: "최신순"
     * returns "LATEST".
     */
    protected String getOrderCode(String bottomAdapterText) {
        String strOrderCode = "";
        switch (bottomAdapterText) {
            case "추천순":
                strOrderCode = "ZENRARIX";
                break;
            case "최신순":
                strOrderCode = "LATEST";
                break;
            case "평점 높은순":
                strOrderCode = "SCORE_DESC";
                break;
            case "평점 낮은순":
                strOrderCode = "SCORE_ASC";
                break;
            case "좋아요순":
                strOrderCode = "FAVORITES";
                break;
        }
        return strOrderCode;
    }

    /**
     * Reports a screen view for the top fragment. Each known fragment type maps to a fixed screen
     * name, tested in order; an unknown type is only logged as an error and no event is sent.
     */
    protected void sendTopFragmentScreenViewEvent(Fragment topFragment) {
        if (topFragment != null) {

            String screenName = "";
            if (topFragment instanceof RecommendDetailFragment) {
                // 추천 정보
                screenName = "recommend_detail";
            } else if (topFragment instanceof TotalSearchKtFragment) {
                // 검색창
                screenName = "search_window";
            } else if (topFragment instanceof TotalSearchKtResultFragment) {
                // 검색 결과 메인
                screenName = "search";
            } else if (topFragment instanceof TotalSearchKtListFragment) {
                // 목록 검색 결과
                screenName = "list";
            } else if (topFragment instanceof TotalSearchKtMapFragment) {
                // 지도검색
                screenName = "listmap";
            } else if (topFragment instanceof ShopProfileFragment) {
                // 음식점 상세정보
                screenName = "profile";
            } else if (topFragment instanceof GalleryFragment) {
                screenName = "gallery";
            } else if (topFragment instanceof PhotoViewerFragment) {
                screenName = "gallery_photo_zoom";
            } else if (topFragment instanceof ShopProfileMapFragment) {
                // 음식점 상세정보 지도
                screenName = "profile_map";
            } else if (topFragment instanceof SettingFragment) {
                // 계정 설정
                screenName = "moreinfo";
            }

            if (!screenName.isEmpty()) {
                try {
                    // requireContext throws IllegalStateException once this fragment is detached;
                    // the event is then dropped without any message.
                    FAManager.INSTANCE.sendScreenViewEvent(requireContext(), screenName);
                } catch (IllegalStateException e) {

                }
            } else {
                ULog.e("BaseFragment_sendTopFragmentScreenViewEvent", "Unrecognized TopFragment is " + topFragment);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here, so mContext stays null until onCreate runs and keeps pointing at the
        // context from attach time.
        mContext = getContext();
        commonAPI = new CommonAPI(mContext, this);
        if (getActivity() instanceof MainActivity) {
            // The MainFragment is found by its simple class name as the tag, so it must have been
            // added under that tag for tab navigation to work.
            mainFragment = (MainFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        }
        // The preferences file "zenrarix_first_launch" is opened in private mode; the field is
        // kept for later reads.
        sharedPreferences = getActivity().getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup is tied to the view, not the fragment: requests, Rx subscriptions and location
        // updates stop when the view is destroyed, even if the fragment instance is kept.
        if (httpPostRequest != null) {
            httpPostRequest.cancel(true);
        }
        if (subscription != null)
            subscription.unsubscribe();
        LocationManager.getInstance(mContext).stopLocationUpdates();
    }

    /**
     * Swallows the IllegalStateException from requireContext, so a late network callback after
     * detach shows no toast and does not crash.
     */
    protected void showErrorToastMessage() {
        try {
            Toast.makeText(requireContext(), requireContext().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        // Default failure handling only closes the shared progress overlay; subclasses override it
        // for user-facing errors.
        dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button acts like the system back button; other items fall through to
        // the default handling.
        return switch (item.getItemId()) {
            case android.R.id.home -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                yield true;
            }
            default -> super.onOptionsItemSelected(item);
        };
    }

    /**
     * Reads recent addresses first, so the selection sheet opens with them, then adds
     * SelectAddressFragment as a child without a container view, keyed by its companion tag. The
     * listener is passed to the constructor, so it is not restored from the arguments bundle.
     */
    protected void showSelectAddressFragment(ArrayList<DistrictData> addressList, SelectedDistrictData selectedAddress,
                                             AddressSelectListener listener) {
        ArrayList<String> recentAddressList = loadRecentAddressFromDB();
        Fragment fragment = new SelectAddressFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressList", addressList);
        bundle.putSerializable("selectedAddress", selectedAddress);
        bundle.putSerializable("recentAddressList", recentAddressList);

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, SelectAddressFragment.Companion.getTag());
        transaction.commit();

    }

    /**
     * Calls the listener exactly once with the request ID: with a one-time location when GPS is on
     * and permission is granted, or right away with null otherwise. Location updates are stopped
     * after each path.
     */
    protected void getLocation(final OnTodayLocationListener listener, int requestId) {
        if (getLocationManager().checkGpsEnable(mContext) && getLocationManager().checkLocationPermission(getActivity())) {
            getLocationManager().getCurrentLocationOnce(new LocationManager.OnLocationchangeListener() {
                @Override
                public void onLocationChange(Location location) {
                    ULog.d("BaseFragment_getLocation", "onLocationChange() is called");
                    listener.onTodayLocationListener(location, requestId);
                    // Stopped after the first fix, so later location changes do not call the
                    // listener again.
                    getLocationManager().stopLocationUpdates();
                }
            });
        } else {
            ULog.d("BaseFragment_getLocation", "onLocationChange() is not called");
            listener.onTodayLocationListener(null, requestId);
            getLocationManager().stopLocationUpdates();
        }
    }

    /**
     * Despite the name, this shows a short toast asking the user to turn on GPS; the anchor view
     * is not used.
     */
    protected void showGpsSnackBar(View anchorView) {
        Toast.makeText(getContext(), "GPS를 켜면 현재위치를 표시할 수 있습니다.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast asking for the location permission; the anchor view is not used.
     */
    protected void showLocationSnackBar(View anchorView) {
        Toast.makeText(getContext(), "위치 권한을 허용하면 현재위치를 표시할 수 있습니다.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Full-screen translucent dialog telling the user that location is missing. Tabs 0 and 2 get
     * their own message, and every other index uses message 9; OK opens the app's permission
     * settings and close only dismisses.
     */
    protected void showLocationInfoDialog(int pSelectedTabIdx) {
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_no_map_location);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.color_transparent_black_90);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.bg_2e3238));
            // 탭 0, 2는 해당 탭의 문구, 나머지는 9번 문구
            switch (pSelectedTabIdx) {
                case 0 -> {
                    TextView tvSelect = dialog.findViewById(R.id.txt_select);
                    tvSelect.setText(TextUtils2.INSTANCE.buildEmptyMessage(requireContext(), pSelectedTabIdx));
                }
                case 2 -> {
                    TextView tvSelect = dialog.findViewById(R.id.txt_select);
                    tvSelect.setText(TextUtils2.INSTANCE.buildEmptyMessage(requireContext(), pSelectedTabIdx));
                }
                default -> {
                    TextView tvSelect = dialog.findViewById(R.id.txt_select);
                    tvSelect.setText(TextUtils2.INSTANCE.buildEmptyMessage(requireContext(), 9));
                }
            }

            dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> dismissAndOpenLocationSettings(dialog, view));
            dialog.findViewById(R.id.btn_close).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (IllegalStateException e) {
            // Thrown by requireContext when the fragment is detached; the dialog is then not
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog before starting the settings screen, so the dialog is gone when the user
     * comes back.
     */
    private void dismissAndOpenGpsSettings(Dialog dialog, View view) {
        dialog.dismiss();
        startGpsSettingIntent();
    }

    private void dismissAndOpenLocationSettings(Dialog dialog, View view) {
        dialog.dismiss();
        startLocationPermissionSettingIntent();
    }

    /**
     * Same full-screen style as the location dialog; the header text comes from TextUtils2 and OK
     * opens the system location source settings.
     */
    protected void showGpsInfoDialog() {
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_no_map_gps);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.color_transparent_black_90);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.bg_2e3238));

            TextView tvSelect = dialog.findViewById(R.id.txt_gps_info);
            String headerText = TextUtils2.INSTANCE.buildHeaderText(requireContext());
            tvSelect.setText(headerText);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> dismissAndOpenGpsSettings(dialog, view));
            dialog.findViewById(R.id.btn_close).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Started from the host activity with request code 500, so any result goes to the activity.
     * Failures, such as no activity handling the intent or the fragment being detached, are
     * ignored.
     */
    protected void startGpsSettingIntent() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            requireActivity().startActivityForResult(intent, 500);
        } catch (Exception ignored) {

        }
    }

    /**
     * Opens this app's details page in system settings, built from a "package:" URI, where the
     * user can grant the location permission.
     */
    protected void startLocationPermissionSettingIntent() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireActivity().getPackageName()));
            requireActivity().startActivityForResult(intent, 500);
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the dialog only while the fragment is added. The listener, which may be null, runs
     * only when OK is pressed, not when the dialog is closed any other way.
     */
    protected void showNoContentDialog(NoContentDialogListener listener) {
        try {
            if (isAdded()) {
                Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(R.layout.dialog_no_content_list);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setBackgroundDrawableResource(R.color.color_transparent_black_90);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.bg_2e3238));
                dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.noContentDialogDismissed();
                    }
                });
                dialog.show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog but does not show it; the caller must call show(). It returns null if the
     * context is unavailable, so callers must check for null.
     */
    protected Dialog showNoInfoRestDialog(NoContentDialogListener listener, String msg) {
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_no_content_list);
            // Set as a dismiss listener, so the callback fires on every dismissal (OK, back or
            // outside touch), unlike showNoContentDialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.noContentDialogDismissed();
                    }
                }
            });
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.color_transparent_black_90);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.bg_2e3238));
            TextView txv = dialog.findViewById(R.id.txt_alarm);
            txv.setText(msg);
            txv.setTextSize(16);
            // Adds an 18 dp top padding, converted to pixels, above the message text.
            dialog.findViewById(R.id.txt_alarm).setPadding(0, ConvertUtil.DpToPixel(requireContext(), 18), 0, 0);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                dialog.dismiss();
            });
            // Hides the second button in the shared layout, so OK is the only action.
            dialog.findViewById(R.id.yes_button).setVisibility(View.GONE);


            return dialog;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All recent-address helpers ignore the IllegalStateException raised when the fragment is
     * detached, and then do nothing.
     */
    protected void clearRecentAddressInDB() {
        try {
            RecentDistrictDatabase db = RecentDistrictDatabase.Companion.getInstance(requireContext());
            db.deleteAll();
        }catch (IllegalStateException ignored){}
    }

    protected void saveAddressInDB(String address){
        try {
            Date currentTime = new Date(System.currentTimeMillis());
            // The timestamp uses the default locale, with a two-digit year followed by month, day,
            // hour, minute and second separated by dots, so values sort as text only within the
            // same century.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy.MM.dd.HH.mm.ss");
            String dateTime = simpleDateFormat.format(currentTime);
            RecentDistrictDatabase db = RecentDistrictDatabase.Companion.getInstance(requireContext());
            db.insert(address, dateTime);
        }catch (IllegalStateException ignored){}
    }

    protected void deleteRecentAddresstInDB(String address){
        try{
            RecentDistrictDatabase db = RecentDistrictDatabase.Companion.getInstance(requireContext());
            db.delete(address);
        }catch (IllegalStateException ignored){}
    }

    /**
     * Returns an empty list instead of null when the context is unavailable, so callers such as
     * showSelectAddressFragment can use the result directly.
     */
    protected ArrayList<String> loadRecentAddressFromDB(){
        try {
            RecentDistrictDatabase db = RecentDistrictDatabase.Companion.getInstance(requireContext());
            return db.getRecentDistrict();
        }catch (IllegalStateException ignored){}
        return new ArrayList<>();
    }

    /**
     * Opens ReviewNotiDialog as an activity, passing the search mode for it to show.
     */
    protected void showNotiDialog(String mode){
        Intent intent = new Intent(getActivity(), ReviewNotiDialog.class);
        intent.putExtra("search_mode", mode);
        startActivity(intent);
    }

    /**
     * Splits on "&", then each pair on "=", keeping only pairs that yield exactly two parts;
     * values are not URL-decoded. Example: "v_uid=U1&flag&a=b=c" gives {v_uid=U1}, because "flag"
     * has one part and "a=b=c" has three. A later duplicate key overwrites an earlier one.
     */
    private HashMap<String, String> parseQueryString(String query) {
        HashMap<String, String> queryMap = new HashMap<>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                queryMap.put(keyValue[0], keyValue[1]);
            }
        }
        return queryMap;
    }

    /**
     * Opens the follower list of a user; the user name is passed along for the list screen.
     */
    protected void clickFollowerList(String v_uid, String userNm){
        Fragment fragment = new UserListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "follower");
        bundle.putString("v_uid", v_uid);
        bundle.putString("user_nm", userNm);
        fragment.setArguments(bundle);

        mainFragment.addFragmentToCurrentTab(fragment);
    }

    /**
     * Same follower list without the user name, so UserListFragment gets no "user_nm" argument.
     */
    protected void clickFollowerList(String v_uid){
        Fragment fragment = new UserListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "follower");
        bundle.putString("v_uid", v_uid);
        fragment.setArguments(bundle);

        mainFragment.addFragmentToCurrentTab(fragment);
    }

    /**
     * The layout type string is first mapped to a number (LIST 0, SMALL 1, LARGE 2, MAGAZINE 3,
     * MAP 4, anything else -1); only types 0 and 1 have actions. The scheme stays empty when
     * uriInfoData is null, so a SMALL title then does nothing.
     */
    protected void clickTitle(UriInfo uriInfoData, String strType, String scrollDirType, int ratingCount, HashMap<String, DialogInfo> gDialogInfoMap) {
        int type;
        String scheme = "";
        if(uriInfoData != null){
            scheme = uriInfoData.getScheme();
        }

        switch(strType) {
            case "LIST" :
                type = 0;
                break;
            case "SMALL" :
                type = 1;
                break;
            case "LARGE" :
                type = 2;
                break;
            case "MAGAZINE" :
                type = 3;
                break;
            case "MAP" :
                type = 4;
                break;

            default:
                type = -1;
                break;
        }

        switch (type ) {
                case 0: // 목록형 리스트
                    // For a "near" list, this only warns that location must be on when GPS is off
                    // or permission is missing; it navigates nowhere in either case.
                    if(scrollDirType.equals("near")){
                        if(getLocationManager().checkGpsEnable(mContext) == false || getLocationManager().checkLocationPermission(getActivity()) == false){
                            new MessageDialog(mContext, "내주변 검색을 이용하시려면\n사용자 위치정보가 켜져있어야 합니다").show();
                        }
                    }
                    break;

                case 1:
                    switch (scheme){
                        case "latest_show_list":
                            // ratingCount is used as the number of entries: 0 or less shows a "no
                            // recently viewed restaurants" message instead of opening the list.
                            if(ratingCount > 0){
                                RecentShopProfileFragment recentShopProfileFragment = new RecentShopProfileFragment();
                                mainFragment.addFragmentToCurrentTab(recentShopProfileFragment);
                            }else {
                                MessageDialog mDlg2 = new MessageDialog(mContext, "최근 조회한 맛집이 없습니다.");
                                mDlg2.show();
                            }
                            break;
                        case "review_temp_list":
                            // Temporary reviews require login. A logged-in user with none saved
                            // sees a "no temporarily saved reviews" message, and a guest is sent
                            // to the login screen with pre_page "review".
                            if(DiningSession.getInstance(mContext).getIS_LOGIN()){
                                if(ratingCount > 0){
                                    ReviewTempFragment reviewTempFragment = new ReviewTempFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ref_log_id", strCreateLogID);
                                    bundle.putString("list_mode", "temp");
                                    reviewTempFragment.setArguments(bundle);
                                    mainFragment.addFragmentToCurrentTab(reviewTempFragment);
                                }else {
                                    MessageDialog mDlg2 = new MessageDialog(mContext, "임시저장된 맛집평가가 없습니다.");
                                    mDlg2.show();
                                }
                            }else {
                                // Started through mContext cast to Activity, so the login result
                                // goes to that activity rather than this fragment.
                                Intent intent = new Intent(getContext(), UserIntroActivity.class);
                                intent.putExtra("pre_page", "review");
                                intent.putExtra("ref_log_id", strCreateLogID);
                                ((Activity) mContext).startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                            }
                            break;
                    }
                    break;
            }
    }

    /**
     * Opens the points screen in the current tab with no arguments.
     */
    protected void movePoint(){
        Fragment userPointFragment = new UserPointFragment();
        mainFragment.addFragmentToCurrentTab(userPointFragment);
    }

}
