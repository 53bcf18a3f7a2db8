package com.zenrarix.android.feature.shopprofile;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.navi.NaviData;
import com.zenrarix.android.common.navi.NaviUtil;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.share.ShareUtils;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.checkinlist.CheckInListFragment;
import com.zenrarix.android.feature.common.image.ImageData;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.gallery.GalleryFragment;
import com.zenrarix.android.feature.imageviewer.ImageViewerActivity;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.PopupFilterActivity;
import com.zenrarix.android.feature.restaurant.RestaurantClaimActivity;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.userNameAuth.view.NameAuthIntroActivity;
import com.zenrarix.android.feature.webview.WebViewFragment2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.naver.maps.map.i_2;
import app.image.ImageInfoData;
import app.image.ReviewImageData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Shop profile screen. A single onClick dispatches every clickable view by resource id. Many
 * branches read view tags under fixed keys, so the adapters that set those tags must use the same
 * keys and types.
 */
public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, i_2, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {

    private String v_rid;
    private String type;
    private String typeString;
    private int typeCount;

    CommonAPI commonAPI;

    MainFragment mainFragment;

    Context mContext;

    public DiningLog diningLog;
    ArrayList<ShopProfileMainData> list;

    ArrayList<ImageData> photoImages;

    ShareUtils shareUtils;

    String strRestaurantName;
    String strTmap_Lat;
    String strTmap_Lng;
    String strTmap_Address;
    String strTmap_RoadAddress;
    String strRestaurantRn;
    String strCallNum;
    int mIntWriteState;
    String strFavoriteCheck;
    String strReviewStartID;
    ShopProfileInfoLocation locationInfoData;

    String mStrSort;

    int mIntCheckinCount;

    boolean isBucket;
    boolean isReviewWirte;
    int intReviewPos;

    private String strTitle;
    private int mIntReviewPage;
    private int mIntBlogPage;
    private int mIntReviewTotalCount;
    private int mIntBlogTotalCount;
    private int mIntSelectBologPos;

    private BottomSheetDialog reportDialog; // 리뷰 신고하기
    private Object reportData;

    private FragmentManager parentChildFragmentManager;

    private InterceptBucketFrameTouchLayout parentContainer;
    private boolean isFromBucket;

    private Boolean isNameAuthNeed; // 이름인증필요 여부

    ShopProfileInfoBlogItem selectBlogData;
    RecyclerView rvList;

    ArrayList<ImageInfoData> topImageList;
    String recentReview;
    String addressAndMenu;

    @Override
    public void onClick(View v) {
        // Every branch depends on passing this throttle check first. When it fails, the click is
        // dropped before a log id is made or any state changes.
        if (!mainFragment.isThrottleClick()) {
           return;
        }

        // Only the menu-image branch uses this intent. The other branches ignore it.
        Intent intentImageviewer = new Intent(getActivity(), ImageViewerActivity.class);

        // A fresh id is made for each accepted click. Every log sent by this click shares it, and
        // it is passed as ref_log_id to the screens opened here.
        strClickLogID = CommonUtils.getLogUUID();

        switch (v.getId()) {
            case 2131362017:
            case 2131362019:
            case 2131363152:
                // 방문기록 화면 전환
                Fragment fragment = new CheckInListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("v_uid", "");
                bundle.putString("type", "rest");
                bundle.putString("v_rid", v_rid);
                bundle.putString("rest_nm", strRestaurantName);
                bundle.putInt("count", mIntCheckinCount);
                fragment.setArguments(bundle);

                // Opened from a bucket, the bucket layout is hidden before a fragment is added to
                // the current tab. The other push branches follow the same rule.
                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(fragment);
                break;
            case 2131362255:
            case 2131362372:
                // 갤러리 화면 전환
                Fragment galleryFragment = new GalleryFragment();
                Bundle galleryBundle = new Bundle();
                galleryBundle.putString("vrid", v_rid);
                galleryBundle.putString("shopName", strRestaurantName);
                galleryBundle.putString("select_tab", type);
                galleryBundle.putString("select_tab_name", typeString);
                galleryBundle.putInt("select_tab_count", typeCount);
                galleryBundle.putSerializable("img_list", photoImages);
                galleryBundle.putInt("view_type", 0);
                galleryFragment.setArguments(galleryBundle);

                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(galleryFragment);
                break;
            case 2131363833:
                // 리뷰작성
                mIntWriteState = 1;
                isReviewWirte = true;

                HashMap<String, Object> logMap = new HashMap<>();
                logMap.put("v_rid", v_rid);
                commonAPI.sendNewLog(mContext, strClickLogID, "review_click", strCreateLogID, "", logMap);

                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    // Logged-in users who still need name auth go to that screen with request code
                    // 58. The others have their user info fetched first.
                    if(isNameAuthNeed) {
                        Intent intent = new Intent(mContext, NameAuthIntroActivity.class);
                        // This starts from the activity, so the result reaches the activity, not
                        // this fragment.
                        getActivity().startActivityForResult(intent, 58);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        showProgress("");
                        commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
                    }
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    intent.putExtra("ref_log_id", strClickLogID);
                    getActivity().startActivityForResult(intent, 11);
                }
                break;
            // This write button skips the name-auth check and sends no ref_log_id to the login
            // screen.
            case 2131363302:
                // 리뷰작성
                mIntWriteState = 1;

                HashMap<String, Object> reviewClickMap = new HashMap<>();
                reviewClickMap.put("v_rid", v_rid);
                commonAPI.sendNewLog(mContext, strClickLogID, "review_click", strCreateLogID, "", reviewClickMap);

                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    showProgress("");
                    commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    getActivity().startActivityForResult(intent, 11);
                }
                break;
            case 2131364331:
                // locationInfoData must be set, and its lat/lng must be numeric strings. An empty
                // or non-numeric value makes parseDouble throw here.
                showProfileMapFragment(Double.parseDouble(locationInfoData.getLat()), Double.parseDouble(locationInfoData.getLng()));
                break;
            case 2131362020:
                NaviData naviData = new NaviData();
                naviData.setSzDestName(strRestaurantName);
                naviData.setfX(strTmap_Lat);
                naviData.setfY(strTmap_Lng);
                // Objects.equals with "" treats null as present, so only an exact empty string
                // falls back to the lot address.
                if(!Objects.equals(strTmap_RoadAddress, "")){ // 도로명 주소가 있는경우
                    naviData.setAddress(strTmap_RoadAddress);
                } else {
                    naviData.setAddress(strTmap_Address);
                }
                // The last argument tells the clipboard copy whether the road address was the one
                // used.
                NaviUtil.copyToClipboard(getContext(), naviData, !Objects.equals(strTmap_RoadAddress, ""));
                break;
            case 2131363248:
            case 2131363313:
                Intent intentSort = new Intent(mContext, PopupFilterActivity.class);
                // The current sort is passed so the popup can show it as selected. The result
                // returns to the activity under code 12.
                intentSort.putExtra("list_data", setItems());
                intentSort.putExtra("filter", mStrSort);
                getActivity().startActivityForResult(intentSort, 12);
                break;
            case 2131362022:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. No call is
                    // placed, and nothing happens for an empty or null number.
                    if (!TextUtils.isEmpty(strCallNum)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("v_rid", v_rid);
                        commonAPI.sendNewLog(mContext, strClickLogID, "phone_click", strCreateLogID, "", hashMap);

                        Uri phone = Uri.parse("tel:" + strCallNum);
                        Intent intent = new Intent(Intent.ACTION_DIAL, phone);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131362025:
                try {
                    if (getActivity() != null) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("v_rid", v_rid);
                        commonAPI.sendNewLog(mContext, strClickLogID, "rest_info_change_report_click", strCreateLogID, "", hashMap);

                        Intent intent = new Intent(getActivity(), RestaurantClaimActivity.class);
                        intent.putExtra("v_rid", v_rid);
                        intent.putExtra("title", strRestaurantName);
                        intent.putExtra("ref_log_id", strClickLogID);
                        intent.putExtra("dis_log_id", strCreateLogID);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131362026:
                try {
                    showReviewReportDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131362852:
                View layout = null;
                try {
                    LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(2131558645, null);
                    TextView textView = layout.findViewById(2131362758);
                    textView.setText(TextUtils2.INSTANCE.buildLeadingLabel(requireContext()));
                    // The popup is 240dp wide and shifted 221dp left of the anchor. Its right edge
                    // lands 19dp to the right of the anchor's left edge.
                    int PopupWidth = ConvertUtil.DpToPixel(requireContext(), 240);
                    final PopupWindow pw = new PopupWindow(layout, PopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    // Touching anywhere on the popup's own content closes it.
                    layout.setOnTouchListener((v1, event) -> {
                        pw.dismiss();
                        return true;
                    });

                    pw.setElevation(10);
                    pw.showAsDropDown(v, -ConvertUtil.DpToPixel(requireContext(), 221), 0);
                } catch (Exception e) {
                    // Any failure while building the popup just ends the click, with the same
                    // result as the break.
                    return;
                }
                break;
            case 2131363068:
                // 버킷 시트 안에서 열린 경우 시트 안에서 뒤로 이동
                if (parentContainer != null && parentContainer.getVisibility() == View.VISIBLE) {
                    if (parentChildFragmentManager.getBackStackEntryCount() > 0) {
                        parentChildFragmentManager.popBackStack();
                    } else {
                        // canScrollVertically(-1) is false only when the list is already at its
                        // top.
                        boolean isListAtTop = !rvList.canScrollVertically(-1);
                        parentContainer.settleSheet(true, isListAtTop);
                    }
                } else {
                    requireActivity().onBackPressed();
                }
                break;
            case 2131362064:
                // 리뷰 더보기
                if (mIntReviewTotalCount > mIntReviewPage) {
                    showProgress("");
                    Location currentLocation = mainFragment.currentLocation;
                    String lat;
                    String lng;
                    // Without a known location, empty strings are sent for lat and lng.
                    if (currentLocation != null) {
                        lat = String.valueOf(currentLocation.getLatitude());
                        lng = String.valueOf(mainFragment.currentLocation.getLongitude());
                    } else {
                        lat = "";
                        lng = "";
                    }
                    mIntReviewPage++;
                    commonAPI.sendReviewList(DiningSession.getInstance(mContext).getTOKEN(), "rest", 0, mIntReviewPage, strReviewStartID, lat, lng, "", v_rid, mStrSort, "");
                }
                break;
            case 2131362240:
                // 리뷰 신고 사유 선택
                ShopProfileInfoReviewData reportTargetData = (ShopProfileInfoReviewData) v.getTag(2131363792);
                if (reportTargetData != null) {
                    Fragment reportSheetFragment = mainFragment.getTabFragment(mainFragment.getCurrentTab());
                    // isBottomPopup stays true while the action sheet is open. Both dismiss and a
                    // button choice reset it.
                    CommonCodes.isBottomPopup = true;
                    // The sheet is attached to the current tab fragment's child manager, not this
                    // fragment's.
                    ActionSheet.createBuilder(mContext, reportSheetFragment.getChildFragmentManager())
                            .setCancelButtonTitle("취소")
                            .setOtherButtonTitles("홍보성 리뷰 신고하기", "포인트 획득 목적 리뷰 신고하기")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    CommonCodes.isBottomPopup = false;
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 is the promotional report and is sent as "review".
                                    // Index 1 is sent as "cherrypicker_review".
                                    String reportTarget = index == 1 ? "cherrypicker_review" : "review";
                                    CommonCodes.isBottomPopup = false;
                                    reportReview(reportTargetData, reportTarget);
                                    reportData = null;
                                }
                            }).show();
                }
                break;
            case 2131362250:
                ShopProfileInfoReviewData profileReviewData = (ShopProfileInfoReviewData) v.getTag(2131363792);
                // The tagged review must carry user info, or getUserId throws.
                ReviewUserInfoData userInfoData = profileReviewData.getUserInfoData();
                profileReviewData.getReviewInfoData();
                clickUserProfile(userInfoData.getUserId());
                break;
            case 2131363759:
                clickReviewUserInfo(v.getTag().toString());
                break;
            case 2131365157:
                ReviewUserInfoData userTag = (ReviewUserInfoData) v.getTag();
                ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                clickReviewUserInfo(userTag.getUserId());
                break;
            case 2131363138:
                if (v.getTag() != null) {
                    // The chosen blog item and its position stay in fields so they are still
                    // available after the blog check request returns.
                    selectBlogData = (ShopProfileInfoBlogItem) v.getTag();
                    // The position tag must hold a numeric string, or parseInt throws.
                    mIntSelectBologPos = Integer.parseInt(v.getTag(2131363681).toString());
                    commonAPI.sendBlogCheck(selectBlogData.getLinkUrl(),selectBlogData.getPID());

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("v_rid", v_rid);
                    commonAPI.sendNewLog(mContext, strClickLogID, "blog_click", strCreateLogID, "", hashMap);
                }
                break;
            case 2131363187:
                // The 2131363687 tag must be set, or equals throws. Only "blog" pages are loaded
                // here.
                if(v.getTag(2131363687).equals("blog")) {
                    if(mIntBlogTotalCount > mIntBlogPage) {
                        showProgress("");
                        // The local copy shadows the field. The field is incremented first, so
                        // page 1 becomes a request for page "2".
                        int mIntBlogPage = ++this.mIntBlogPage;
                        commonAPI.getBlogList(v_rid, String.valueOf(mIntBlogPage), DiningSession.getInstance(mContext).getTOKEN());
                    }
                }
                break;
            case 2131363834:
                ShopProfileInfoData topData = (ShopProfileInfoData) v.getTag(2131363123);
                String imageUrl = "";
                // The first top image is the share thumbnail. Without images, an empty URL is
                // sent.
                if(topImageList != null && topImageList.size() > 0){
                    imageUrl = topImageList.get(0).getImageUrl();
                }
                String shareStr = "";
                // The share text prefers the recent-review text, then the address and menu text,
                // else it stays empty. null counts as present here.
                if(!Objects.equals(recentReview, "")){ // 최근 리뷰가 있어요 문구가 있을때
                    shareStr = recentReview;
                } else if(!Objects.equals(addressAndMenu, "")){
                    shareStr = addressAndMenu;
                }
                shareUtils.shareToSNS(103, strTitle, shareStr, v_rid, imageUrl, diningLog);
                break;
            case 2131362220:
            case 2131363785:
            case 2131363786:
                ShopProfileInfoReviewData tag = (ShopProfileInfoReviewData) v.getTag();
                // Example: restaurant "A" and nickname "B" give the title "'A' 평가 by B님".
                String title = "'" + tag.getReviewInfoData().getRestaurantName() + "' 평가 by " + tag.getUserInfoData().getNickname() + "님";
                String description = tag.getReviewInfoData().getRestaurantName() + "," + tag.getReviewInfoData().getRestaurantArea();
                String reviewSourceStringResId = "출처: " + tag.getUserInfoData().getNickname() + " 님의 리뷰";
                String linkStr = tag.getReviewInfoData().getShareId();
                String reviewImgUrl = "";

                ArrayList<ReviewImageData> reviewImageList = tag.getReviewInfoData().getImageList();
                // The image list must not be null. Only the first image is shared.
                if(!reviewImageList.isEmpty()){
                    reviewImgUrl = reviewImageList.get(0).getImageUrl();
                }
                shareUtils.shareReviewToKakao(105, title, description, reviewSourceStringResId, v_rid, linkStr, reviewImgUrl);
                break;
            case 2131363862:
                Fragment instaFragment = new WebViewFragment2();
                Bundle instaBundle = new Bundle();
                instaBundle.putString("title", getTitle());
                // All spaces are removed to form the hashtag. "Cafe Latte" becomes "CafeLatte".
                String instaUrl = "www.instagram.com/explore/tags/" + strRestaurantName.replace(" ", "").trim() + "/";
                instaBundle.putString("url", instaUrl);
                instaBundle.putString("v_rid", "");
                instaBundle.putString("src", "");
                instaBundle.putString("p_id","");
                instaBundle.putBoolean("isFvr", false);
                instaBundle.putBoolean("from_profile", false);
                instaBundle.putInt("state", 6);
                instaFragment.setArguments(instaBundle);

                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(instaFragment);
                break;
            case 2131362254:
                sendDingcoClickLog("profile");
                requestVibrate();
                Fragment cashWebFragment = new WebViewFragment2();
                String cashUrl = "m.shop.example/dingco/" + v_rid + "?webview=android";
                Bundle cashBundle = new Bundle();
                cashBundle.putString("title", strRestaurantRn);
                cashBundle.putString("url", cashUrl);
                cashBundle.putString("v_rid", "");
                cashBundle.putString("src", "");
                cashBundle.putString("p_id","");
                cashBundle.putBoolean("isFvr", false);
                cashBundle.putBoolean("from_profile", true);
                cashBundle.putInt("state", 10);
                cashWebFragment.setArguments(cashBundle);

                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(cashWebFragment);
                break;
            case 2131363831:
                // 맛집 추천하기
                requestVibrate();
                // The write state is set before the login check, so it still holds 6 if a login
                // screen opens first.
                mIntWriteState = 6;
                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    // This toggles between "U" and "N". The field is updated before the request,
                    // so the request carries the new value.
                    if (strFavoriteCheck == "U") {
                        strFavoriteCheck = "N";
                        sendFavoritesRestaurant(strFavoriteCheck);
                    } else {
                        strFavoriteCheck = "U";
                        sendFavoritesRestaurant(strFavoriteCheck);
                    }
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    intent.putExtra("ref_log_id", strClickLogID);
                    getActivity().startActivityForResult(intent, 11);
                }
                break;
            case 2131363832:
                requestVibrate();
                mIntWriteState = 0;
                isBucket = true;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("v_rid", v_rid);

                showBucketFolderCreateActivity(v_rid);
                break;
            case 2131362042:
                try {
                    if (getActivity() != null) {
                        // This tag must hold a Boolean. true opens the image viewer at the
                        // position from the 2131363690 tag. false opens the gallery on the menu
                        // tab.
                        if((Boolean) v.getTag(2131363691)) {
                            intentImageviewer.putExtra("title", strRestaurantName);
                            intentImageviewer.putExtra("rest_name", strRestaurantName);
                            intentImageviewer.putExtra("list",(ArrayList) v.getTag(2131363689));
                            int intRepresent = CommonUtils.castingStringToInt(v.getTag(2131363690).toString());
                            intentImageviewer.putExtra("pos", intRepresent);
                            intentImageviewer.putExtra("view_type", "profile_menu");
                            getActivity().startActivityForResult(intentImageviewer, 31);
                        } else {
                            Fragment galleryFragment2 = new GalleryFragment();
                            Bundle glryBundle = new Bundle();
                            glryBundle.putString("vrid", v_rid);
                            glryBundle.putString("shopName", strRestaurantName);
                            glryBundle.putSerializable("img_list", photoImages);
                            glryBundle.putInt("view_type", 0);
                            glryBundle.putString("select_tab", "menu");
                            galleryFragment2.setArguments(glryBundle);

                            if (isFromBucket) {
                                ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                            }

                            mainFragment.addFragmentToCurrentTab(galleryFragment2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2131363755:
                clickReviewFavoritesList(((ReviewInfo) v.getTag()).getReviewId());
                break;
            case 2131365159:
                showNotiDialog("good_taster");
                break;
            case 2131363756:
            case 2131363761:
                ImageView favoriteImageView = (ImageView) v.getTag(2131363793);
                // Without a position tag, intReviewPos becomes -1.
                if(v.getTag(2131363797) == null){
                    intReviewPos = -1;
                } else {
                    intReviewPos = (Integer) v.getTag(2131363797);
                }

                ReviewInfo favoriteReviewInfo = (ReviewInfo) v.getTag(2131363792);
                clickReviewFavorite(favoriteReviewInfo.getUserId(), favoriteReviewInfo.getReviewId(),
                        favoriteReviewInfo.getFavoriteCheck().equals("Y") ? "N" : "Y", favoriteImageView, "profile");
                break;
            case 2131363231:
                String strType = v.getTag().toString();

                Fragment searchFragment = new TotalSearchKtBaseFragment();
                Bundle bundleSearch = new Bundle();
                bundleSearch.putBoolean("isSearchFromOther", true);
                bundleSearch.putString("query", strType);
                searchFragment.setArguments(bundleSearch);

                mainFragment.setHasMore(true);

                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(searchFragment);
                break;
            case 2131363292:
            case 2131363830:
                mIntWriteState = 2;

                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    showProgress("");
                    commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    intent.putExtra("ref_log_id", strClickLogID);
                    // This starts from the fragment, not the activity, so result 11 comes back
                    // through this fragment.
                    startActivityForResult(intent, 11);
                }
                break;
            case 2131363811:
                // 메뉴 헤더 위치로 스크롤
                RecyclerView.Adapter<?> adapter = rvList.getAdapter();
                LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();

                int menuHeaderPosition = -1;
                // This is a linear scan for the first item of view type 26. The adapter must be
                // set on rvList.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItemViewType(i) == 26) {
                        menuHeaderPosition = i;
                        break;
                    }
                }

                // Without such an item, or without a linear layout manager, the click does
                // nothing.
                if (menuHeaderPosition != -1 && manager != null) {
                    // SNAP_TO_START scrolls until the header sits at the top of the list, not just
                    // until it becomes visible.
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(rvList.getContext()) {
                        @Override
                        public int getVerticalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };
                    smoothScroller.setTargetPosition(menuHeaderPosition);
                    manager.startSmoothScroll(smoothScroller);
                }
                break;
            case 2131363776:
                // 내 리뷰면 수정/삭제, 다른 사람 리뷰면 신고
                ShopProfileInfoReviewData shopData = (ShopProfileInfoReviewData) v.getTag(2131363792);
                ReviewInfo optionReviewInfo = shopData.getReviewInfoData();
                // This overwrites the fragment's own v_rid with the review's restaurant id. Later
                // logs, gallery, share and check-in clicks on this fragment use the new value.
                v_rid = optionReviewInfo.getRestaurantId();

                // The signed-in user's own review gets edit and delete. Any other user's review
                // opens the report dialog.
                if(Objects.equals(DiningSession.getInstance(mContext).getV_UID(), optionReviewInfo.getUserId())){
                    // This tag must be present and an Integer for the author path, or the unboxing
                    // throws.
                    int pos = (Integer) v.getTag(2131363797);
                    Fragment optionSheetFragment = mainFragment.getTabFragment(mainFragment.getCurrentTab());
                    CommonCodes.isBottomPopup = true;
                    ActionSheet.createBuilder(mContext, optionSheetFragment.getChildFragmentManager())
                            .setCancelButtonTitle("취소")
                            .setOtherButtonTitles("평가 수정", "평가 삭제")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                    CommonCodes.isBottomPopup = false;
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    CommonCodes.isBottomPopup = false;
                                    // Edit first checks the review against the server with write
                                    // state 5. Delete asks for confirmation, and its cancel button
                                    // does nothing.
                                    if (index == 0) {
                                        String reviewVrid = shopData.getReviewInfoData().getRestaurantId();
                                        mIntWriteState = 5;
                                        isReviewWirte = true;
                                        commonAPI.sendReviewCheck(DiningSession.getInstance(mContext).getTOKEN(), reviewVrid);
                                    } else if (index == 1) {
                                        new MessageDialog(mContext, "", "평가를 삭제하시겠습니까?", "취소", dialogView -> {
                                        }, "확인", dialogView -> {
                                            showProgress("");
                                            commonAPI.sendReviewDelete(DiningSession.getInstance(mContext).getTOKEN(), shopData.getReviewInfoData().getRestaurantId(), shopData.getReviewInfoData().getReviewId(), false);
                                        }).show();
                                    }
                                }
                            }).show();
                } else {
                    // The report dialog is built once and reused. reportData keeps the target
                    // review until the dialog's confirm or cancel button clears it.
                    reportData = shopData;
                    if (reportDialog == null) {
                        initReportDialog();
                    }
                    if (!reportDialog.isShowing()) {
                        reportDialog.show();
                    }
                }
                break;
            case 2131364971:
                // These two buttons exist only inside the report dialog, so reportDialog is
                // already built when they fire.
                reportDialog.dismiss();
                // Only a ShopProfileInfoReviewData target is reported, and it is always reported
                // with the "review" reason.
                if (reportData instanceof ShopProfileInfoReviewData) {
                    reportReview((ShopProfileInfoReviewData) reportData, "review");
                    reportData = null;
                }
                break;
            case 2131364979:
                reportDialog.dismiss();
                reportData = null;
                break;
            case 2131363653:
            case 2131363654:
            case 2131363655:
            case 2131363656:
            case 2131363657:
            case 2131363658:
            case 2131363659:
            case 2131363660:
            case 2131363661:
            case 2131363662:
            case 2131363663:
            case 2131363664:
            case 2131363665:
            case 2131363666:
            case 2131363667:
            case 2131363763:
            case 2131364904:
                ReviewInfo imageReviewInfo = ((ReviewInfo) v.getTag(2131363123));
                ArrayList<ReviewImageData> imageDatas = imageReviewInfo.getImageList();

                // The position tag must be an Integer, and the 2131363130 tag must be set, or this
                // branch throws.
                int clickedPosition = (Integer) v.getTag(2131363129);
                String clickedReviewVrId = v.getTag(2131363130).toString();

                ArrayList<ImageInfoData> imageInfoData = new ArrayList<>();
                // Each review image becomes an ImageInfoData. The review's user id and share id
                // are copied onto every image, so all of them point back to the same review.
                for (ReviewImageData data : imageDatas) {
                    ImageInfoData temp = new ImageInfoData();
                    temp.setImageId(data.getImageId());
                    temp.setImagePath(data.getImagePath());
                    temp.setThumbnailUrl(data.getThumbnailUrl());
                    temp.setUserId(imageReviewInfo.getUserId());
                    temp.setImageType(data.getImageType());
                    temp.setShareId(imageReviewInfo.getShareId());
                    imageInfoData.add(temp);
                }

                clickImageFull(imageInfoData, "review", clickedPosition, "profile", clickedReviewVrId);
                break;
            default:
                break;
        }
    }
}
