package com.zenrarix.android.feature.shopprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import block.BlockedUserRepository;
import review.ReviewInfoData;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.ReviewImageClassificationData;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CustomToast;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity;
import com.zenrarix.android.feature.bucket.folder.map.view.BucketFolderMapFragment;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.feed.FeedFragment;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.i_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, i_2, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    public static final String TAG = ShopProfileFragment.class.getSimpleName();
    @Nullable
    private FragmentManager parentChildFragmentManager;
    @Nullable
    private InterceptBucketFrameTouchLayout parentContainer;
    private OnBackPressedCallback onBackPressedCallback;

    Context mContext;

    CommonAPI commonAPI;

    ArrayList<ShopProfileMainData> list;

    ArrayList<ShopProfileInfoBlogItem> blogItems;
    ShopProfileMainAdapter mainAdapter;

    String strRestaurantName;
    String strRestaurantRn;
    String strRestaurantBranch;    // 상호와 지점
    String strRestaurantArea;    // 상호와 동네
    String strTmap_Address;

    boolean isOnActivity;
    private Boolean isNameAuthNeed;

    boolean isPopup;
    boolean isSort;
    boolean isDiscard;

    String strReviewStartID;    // 최근리뷰 후기start id

    String mStrSort;    // 정렬 키 값
    String mStrSortText;    // 정렬기준
    int intReviewPos;

    private int mIntReviewPage;    // 리뷰 무한스크롤 로딩 페이지

    private float downY = 0f;
    MainFragment mainFragment;

    private String v_rid;
    private boolean isFromBucket = false; //서브 스크린 여부
    private boolean isFromBucketList = false; //서브 스크린 여부

    private String type;
    private int typeCount;
    private String typeString;

    private void showBucketFolderCreateActivity(String vrid) {
        // Latitude and longitude are sent as empty strings when no current location is known.
        Location currentLoc = mainFragment.currentLocation;
        String lat = "";
        String lng = "";
        if (currentLoc != null) {
            lat = String.valueOf(currentLoc.getLatitude());
            lng = String.valueOf(mainFragment.currentLocation.getLongitude());
        }
        Intent intent = new Intent(requireContext(), BucketFolderAddRestActivity.class);
        ULog.d(TAG + "_showBucketFolder", "vrid=" + vrid);
        intent.putExtra("v_rid", vrid);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("from", TAG);
        // The request is started on the activity with code 54, which the branch in
        // onActivityResult handles.
        requireActivity().startActivityForResult(intent, 54);

    }

    private boolean showPopupToday() {
        SharedPreferences firstPrefer = mContext.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE);
        // Only the day of the month is compared, so a value saved on the 5th also matches the 5th
        // of any later month. The default of -1 never equals a day in 1..31, so the popup shows
        // when nothing has been saved yet.
        int today = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        int preToday = firstPrefer.getInt("DayOfTempReviewCheck", -1);
        return preToday != today;
    }

    private void showProfileMapFragment(double dMapX, double dMapY) {

        Fragment fragment = new ShopProfileMapFragment();

        Bundle args = new Bundle();
        // LatLng takes latitude first, so dMapX becomes the latitude and dMapY the longitude.
        args.putParcelable("latLng", new LatLng(dMapX, dMapY));
        args.putString("pre_page", "profile");
        args.putString("title", getTitle());
        args.putString("address", strTmap_Address);
        args.putString("restaurant_name", strRestaurantName);
        args.putBoolean("popup", isPopup);
        args.putString("ref_log_id", strClickLogID);
        args.putString("v_rid", this.v_rid);
        args.putBoolean("isFromBucket", this.isFromBucket);
        args.putBoolean("isFromBucketList", this.isFromBucketList);
        fragment.setArguments(args);
        //임시 보관 탭 Map으로 진입 시 하단 탭 숨기기
        if (isFromBucket) {
            ((MainActivity) requireActivity()).setTabLayoutVisible(false);
        }
        mainFragment.addFragmentToCurrentTab(fragment);
    }

    private void showReviewReportDialog() {
        // If an IllegalStateException is thrown while the dialog is built or shown, it is only
        // logged and no dialog appears.
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(2131558514);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setBackgroundDrawableResource(2131099807);
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(1280);
            TextView tvConfirm = (TextView) dialog.findViewById(2131365006);
            TextView tvCancel = (TextView) dialog.findViewById(2131365005);
            // The confirm handler receives the dialog itself so that it can dismiss it.
            tvConfirm.setOnClickListener(view -> onReviewReportConfirmClicked(dialog, view));
            tvCancel.setOnClickListener(view -> dialog.dismiss());
            dialog.setOnDismissListener(di -> onReviewReportDialogDismissed(di));
            dialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // 차단 여부에 따라 리뷰 표시 상태 갱신
    public void checkBanUserExist() {
        int userId = mainFragment.getLoginUserId();
        // When the repository reports no blocked users for this login, no item is touched,
        // including items already keyed "ban_review".
        if (!BlockedUserRepository.INSTANCE.hasNoBlockedUsers(userId)) {
            // Items change in place and none are removed, so each position passed to
            // notifyItemChanged stays valid for the adapter.
            for (int i = mainAdapter.list.size() - 1; i >= 0; i--) {
                ShopProfileMainData data = mainAdapter.list.get(i);
                // The key decides which view the adapter binds. Swapping it between "review" and
                // "ban_review" together with the ban flag switches an item between the normal and
                // hidden forms.
                if (data.getKey().equals("review")) {
                    ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) data.getObjData();
                    ReviewInfoData reviewInfo = reviewData.getReviewInfoData();
                    if (BlockedUserRepository.INSTANCE.isBlocked(userId, reviewInfo.getUserId())) {
                        reviewData.setBanFlag(true);
                        data.setKey("ban_review");
                        mainAdapter.notifyItemChanged(i);
                    }
                } else if (data.getKey().equals("ban_review")) {
                    ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) data.getObjData();
                    ReviewInfoData reviewInfo = reviewData.getReviewInfoData();
                    if (BlockedUserRepository.INSTANCE.isUnblocked(userId, reviewInfo.getUserId())) {
                        reviewData.setBanFlag(false);
                        data.setKey("review");
                        mainAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public void getProfileInfo() {
        String lat = "";
        String lng = "";
        // Latitude and longitude stay empty strings when no location is known yet.
        Location currentLoc = mainFragment.currentLocation;
        if (currentLoc != null) {
            lat = String.valueOf(currentLoc.getLatitude());
            lng = String.valueOf(mainFragment.currentLocation.getLongitude());
        }

        // isDiscard suppresses exactly one request. It is cleared below whether or not a request
        // was sent, so the next call fetches normally.
        if (!isDiscard) {
            // When opened from a bucket, the request is sent without showing the progress
            // indicator.
            if (!isFromBucket) {
                showProgress("");
            }

            commonAPI.sendProfileInfo(v_rid, lat, lng);
        }
        // This reset must stay outside the if block. Otherwise a single discard would block every
        // later reload.
        isDiscard = false;
    }

    private void showReviewTempDialog(String pPreDate) {
        MessageDialog dialog = new MessageDialog(
                requireContext(),
                pPreDate,
                "하루동안 그만보기",
                this::onViewReviewClicked,
                "평가계속하기",
                this::onContinueEvaluationClicked
        );
        // The dialog is shown only while the fragment is attached. setCloseVisible is applied
        // after show.
        if (isAdded()) {
            dialog.show();
            dialog.setCloseVisible(true);
        }
    }

    /**
     * A branch takes precedence over an area, and only one of them is appended. For example, rn
     * "A", branch "B" and area "C" give "A B". With an empty branch the result is "A C". Null
     * branch or area fields throw here.
     */
    public String getTitle() {
        String result = strRestaurantRn;
        if (!strRestaurantBranch.isEmpty()) {
            result += " " + strRestaurantBranch;
        } else if (!strRestaurantArea.isEmpty()) {
            result += " " + strRestaurantArea;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result, before any request code is checked.
        setFragmentTitle();

        // Request codes must match the ones used when the activities were started. For example, 54
        // is sent by showBucketFolderCreateActivity.
        if (requestCode == 11) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String TOKEN = DiningSession.getInstance(mContext).getTOKEN();
                commonAPI.sendUserInfo(TOKEN);
            }
        } else if (requestCode == 13) {
            // Lists are cleared and sorting is reset to the default recommended order, so the
            // reload starts from an empty list.
            if (resultCode == Activity.RESULT_OK) {
                if (blogItems != null) blogItems.clear();
                if (list != null) list.clear();
                if (mainAdapter != null) mainAdapter.update(list);

                mStrSortText = "추천순";
                mStrSort = "ZENRARIX";
                getProfileInfo();
                isOnActivity = true;
            }
        } else if (requestCode == 58) {
            if (resultCode == Activity.RESULT_OK) {
                isNameAuthNeed = false;
                String TOKEN = DiningSession.getInstance(mContext).getTOKEN();
                commonAPI.sendUserInfo(TOKEN);

                if (isAdded()) {
                    CustomToast.INSTANCE.show(requireActivity(), mContext, "실명인증이 완료되었습니다.", 0);
                }
            }
        } else if (requestCode == 7
                || requestCode == 9) {
            // The received data is passed up and the host is closed for any result code, including
            // cancellation.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                getProfileInfo();
            }
        } else if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                getProfileInfo();
            }
        } else if (requestCode == 12) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                isSort = true;
                mStrSort = data.getStringExtra("filter");
                mStrSortText = data.getStringExtra("filterText");
                // Paging restarts from the first page with no start id, so the re-sorted reviews
                // do not continue from the old cursor.
                intReviewPos = 1;
                mainAdapter.setReviewSortData(mStrSortText, mStrSort);

                strReviewStartID = "";
                mIntReviewPage = 1;

                showProgress("");
                getLocation((location, intLocReqID) -> onSortLocationReceived(location, intLocReqID), 0);
            }
        } else if (requestCode == 54) {
            // The tab layout is restored for every result, whether OK or cancelled.
            mainFragment.showTabLayout();
            if (resultCode == Activity.RESULT_OK) {
                FeedFragment.Companion.getInstance().markBucketPending();
                getProfileInfo();
                if (isFromBucket) {
                    Fragment parent = getParentFragment();
                    if (parent instanceof BucketFolderMapFragment) {
                        ((BucketFolderMapFragment) parent).onBucketRestModResult(resultCode, data);
                    }
                }
            } else {
                // Only RESULT_CANCELED triggers a refresh here. Other non-OK codes leave the data
                // as it is.
                if (resultCode == Activity.RESULT_CANCELED) {
                    //취소에서만 호출해줍니다
                    if (!isDiscard) {
                        FeedFragment.Companion.getInstance().markBucketPending();
                        getProfileInfo();
                    }
                    setBucketFalse();
                }

            }

        }

    }

    @Override
    public void onClassificationClicked(ReviewImageClassificationLayout pClassificationLayout, ReviewImageClassificationData pClassificationData, boolean pIsSelected) {
        String strKey = pClassificationData.getKey();
        // An empty key is ignored and the stored type stays unchanged. Otherwise, page 1 of photos
        // for that key is requested, and the type, label and total are kept for later use.
        if (strKey.isEmpty() == false) {
            this.type = strKey;
            this.typeString = pClassificationData.getClssification();
            this.typeCount = pClassificationData.getTotal();
            commonAPI.sendPhotoList(this.v_rid, DiningSession.getInstance(getContext()).getTOKEN(), 1, strKey);
        }

    }
}
