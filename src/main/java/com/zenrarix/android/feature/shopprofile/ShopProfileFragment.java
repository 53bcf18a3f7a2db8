package com.zenrarix.android.feature.shopprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.share.ShareUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DiningVibrator;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.checkinwrite.view.CheckInWriteActivity;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import com.zenrarix.android.feature.common.image.ImageData;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.FilterItem;
import com.zenrarix.android.feature.report.view.ReportActivity;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileTotalScore;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import com.naver.maps.map.OnMapReadyCallback;
import app.image.ImageInfoData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, OnMapReadyCallback, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    private final int WRITE_STATE_FAVORITES = 0;
    private final int WRITE_STATE_REVIEW = 1;
    private final int WRITE_STATE_IMAGEADD = 2;
    private final int WRITE_STATE_BANNERREVIEW = 5;
    private final int WRITE_STATE_HATE = 6;
    /**
     * Equals WRITE_STATE_BANNERREVIEW (5), so a check against either constant matches the same
     * state.
     */
    private final int WRITE_STATE_SETTING = WRITE_STATE_BANNERREVIEW;
    private final int PROFILE_VIEWTYPE_IMAGE = 26;
    public static final String JSON_KEY_ADPROFILE = "ad_profile";
    public static final String TAG = "ShopProfileFragment";
    public static ShopProfileFragment singleton;
    public static int DEEPLINK_NO;
    public static int DEEPLINK_PROFILE = 1;
    public static int DEEPLINK_PROFILEMAP = 2;
    private final String mStrBannerVRID = "";
    CommonAPI commonAPI;
    JSONParserUtil jsonParserUtil;
    RecyclerView rvList;
    ShareUtils shareUtils;
    LinearLayoutManager llm;
    ShopProfileMainAdapter mainAdapter;
    MainFragment mainFragment;
    Context mContext;
    ConstraintLayout clShopProfileTitle;
    TextView tvShopProfileTitle;
    Drawable mActionBarBackgroundDrawable;
    ImageView ivShopProfileBack;
    private final DiningVibrator diningVibrator = DiningVibrator.INSTANCE;
    public DiningLog diningLog = null;

    /**
     * DEEPLINK_NO is never assigned, so it is 0 and cannot clash with DEEPLINK_PROFILE (1) or
     * DEEPLINK_PROFILEMAP (2).
     */
    public int isFromDeepLink = DEEPLINK_NO;
    String strReferrer = "";
    ArrayList<ShopProfileMainData> list = new ArrayList<>();
    ArrayList<AdLog> adItemList;
    ArrayList<ImageInfoData> topImageList;

    ArrayList<ShopProfileInfoBlogItem> blogItems = null;
    ArrayList<ImageData> photoImages;
    ShopProfileFoodPhotoData shopProfilePhotos;
    ShopProfileInfoBlogItem selectBlogData;
    String strShearImageUrl = "";
    String strRestaurantName = "";
    String strTmap_Lat = "";
    String strTmap_Lng = "";
    String strTmap_Address = "";
    String strTmap_RoadAddress = "";
    String strRestaurantRn = "";
    String strRestaurantBranch = "";
    String strCallNum = "";
    String strRestaurantArea = "";
    String key = "";

    boolean isLoading = false;

    int mIntWriteState = 0;
    ShopProfileTotalScore mTotalScore = new ShopProfileTotalScore();
    String strFavoritesListCount = "";
    String strFavoriteCheck = "N";
    String prevHasBucket = "N";

    String strReviewCount = "";
    boolean isOnActivity = false;
    boolean isPopup = false;
    String strReviewStartID = "";
    ShopProfileInfoLocation locationInfoData = null;

    boolean isSort = false;
    String mStrSort = "ZENRARIX";
    String mStrSortText = "추천순";
    boolean isGASend = false;

    int mIntPhotoCount = 0;
    int mIntCheckinCount = 0;

    String strRefLogID = "";
    String strDelivery = "";
    boolean isStartDelivery = false;

    String strInven = "";
    String strGoto = "";

    int intQnaPos = 0;

    boolean isBucket = false;
    boolean isDiscard = false;

    boolean isReviewWirte = false;
    boolean isInsert = false;

    boolean isTempReviewPopup = false;
    String strFollowVUID = "";
    boolean isFollowCheck = false;

    int intReviewPos = -1;
    private String v_rid;
    private int typeCount;
    private String type, typeString;

    String deepLinkRVid = "";

    /**
     * -1 means no ad slot is waiting for its loaded size.
     */
    int adViewIdx = -1;
    AdView mAdView = null;
    private String strTitle = "";
    private String distance = " ";
    private int mIntReviewPage = 1;
    private int mIntBlogPage = 1;
    private int mIntReviewTotalCount = 0;
    private int mIntBlogTotalCount = 0;
    private int mIntSelectBologPos = 0;

    private MapView naverMapView = null;

    private BottomSheetDialog reportDialog = null;
    private Dialog noInfoContentDialog = null;

    private float downY;

    private Object reportData = null;

    private FragmentManager parentChildFragmentManager;
    private InterceptBucketFrameTouchLayout parentContainer;
    private Boolean isNameAuthNeed = false;

    String recentReview = "";
    String addressAndMenu = "";
    private boolean fromRelation;
    private boolean fromMain;
    private boolean pendingReviewCheck = false;
    private boolean isFromBucket = false;
    private boolean isFromBucketList = false;

    private String pendingReviewMsg;

    private OnBackPressedCallback onBackPressedCallback;

    public ShopProfileFragment() {

    }

    // Accessor used from other classes to set the report data of a fragment
    static void accessSetReportData(ShopProfileFragment fragment, Object reportData) {
        fragment.reportData = reportData;
    }

    // Accessor used from other classes to report a review of a fragment
    static void accessReportReview(ShopProfileFragment fragment, ShopProfileInfoReviewData data, String reportTarget) {
        fragment.reportReview(data, reportTarget);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * static field holds it until it is replaced.
     */
    public static ShopProfileFragment getInstance() {
        if (singleton == null) {
            singleton = new ShopProfileFragment();
        }
        return singleton;
    }

    private void checkReview(String strVRID) {
        NetworkData data = new NetworkData();
        HashMap<String, Object> hash = new HashMap<>();
        final String mode = "check";
        String ref_log_id = strClickLogID;
        String dic_log_id = strCreateLogID;

        hash.put("mode", mode);
        hash.put("token", DiningSession.getInstance(mContext).getTOKEN());
        hash.put("v_rid", strVRID);
        hash.put("rv_id", "");
        hash.put("ref_log_id", ref_log_id); // 리퍼럴 로그 아이디
        // The value of dic_log_id is sent under the key "dis_log_id".
        hash.put("dis_log_id", dic_log_id);

        // Request code 12 tells this check apart from other responses delivered to this listener.
        data.mRequestCode = 12;
        data.mParams = hash;
        data.mListener = this;
        data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

        NetworkManager.getInstance().execute(data, mContext, "POST");
    }

    private AdView getAdView() {
        try {
            AdView adView = new AdView(mContext);
            adView.setAdUnitId(requireContext().getString(R.string.admob_ad_id_profile));
            // The ad width is the full screen width converted to dp, so the banner spans the
            // screen.
            int adViewWidthPixel = mContext.getResources().getDisplayMetrics().widthPixels;
            int adViewWidth = ConvertUtil.PixelToDp(mContext, adViewWidthPixel);
            AdSize adSize = AdSize.i(mContext, adViewWidth);
            adView.setAdSize(adSize);
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adView.setLayoutParams(params);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    try {
                        // The size is written only once per pending slot. Resetting to -1 keeps
                        // later loads of the same AdView from resizing the row again.
                        if (adViewIdx != -1) {
                            mainAdapter.updateAdMobSize(adViewIdx, adView.getAdSize()); // 신청해둔 Ad정보에 요청된 Ad의 정보를 업데이트 한다
                            adViewIdx = -1; // Ad 정보를 업데이트 한뒤 초기화 한다
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
            return adView;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private void initReportDialog() {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.popup_report, null);
        view.findViewById(R.id.tvPopupReportUpload).setOnClickListener(this);
        view.findViewById(R.id.tvPopupReportClose).setOnClickListener(this);

        reportDialog = new BottomSheetDialog(requireActivity(), R.style.CustomBottomSheetDialog);
        reportDialog.setContentView(view);
        Window window = reportDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.com_opaque_white);
        }
    }

    // 현재 위치로 리뷰 목록을 다시 요청한다
    private void requestReviewListWithLocation(Location location, int status) {
        // A null location sends empty lat and lng strings instead of failing.
        String lat = location == null ? "" : String.valueOf(location.getLatitude());
        String lng = location != null ? String.valueOf(location.getLongitude()) : "";
        commonAPI.sendReviewList(DiningSession.getInstance(mContext).getTOKEN(), "rest", 0, 1, "", lat, lng, "", v_rid,
                getOrderCode(mStrSortText), "");
    }

    // 지도 클릭시 매장 위치가 있으면 지도 화면으로 이동
    private void onMapClicked(PointF point, LatLng latLng) {
        ShopProfileInfoLocation shopProfileInfoLocation = mainAdapter.shopProfileInfoLocation;
        if (shopProfileInfoLocation != null) {
            // NaN marks a coordinate that could not be read. Navigation happens only when both
            // parse.
            double lng = Double.NaN;
            double lat = Double.NaN;
            try {
                lat = Double.parseDouble(shopProfileInfoLocation.getLat());
                lng = Double.parseDouble(mainAdapter.shopProfileInfoLocation.getLng());
            } catch (NumberFormatException e) {
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                showProfileMapFragment(lat, lng);
            }
        }
    }

    private void startCheckInWrite(String checkInId, View view) {
        Intent intent = new Intent(mContext, CheckInWriteActivity.class);
        intent.putExtra("rest_name", strRestaurantName);
        intent.putExtra("v_rid", v_rid);
        intent.putExtra("check_in_id", checkInId);
        // Started from the activity, so request code 28 comes back to the activity's result
        // handler, not this fragment's.
        getActivity().startActivityForResult(intent, 28);
    }

    private void onTempReviewConfirmed(DialogInterface dialog, int which) {
        isTempReviewPopup = true;
        Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
        // In the banner-review state the restaurant id is sent empty instead of v_rid.
        if (mIntWriteState == WRITE_STATE_BANNERREVIEW) {
            intent.putExtra("v_rid", "");
        } else {
            intent.putExtra("v_rid", v_rid);
        }
        intent.putExtra("rv_id", "");
        intent.putExtra("mode", "save");
        // Requires locationInfoData to be set with numeric lat and lng, or parseDouble throws
        // here.
        intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
        intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
        // Started from the fragment, so request code 13 returns to this fragment.
        // onTempReviewWriteClicked uses the same code through the activity.
        startActivityForResult(intent, 13);
    }

    private void onBlogDeleteConfirmed(DialogInterface dialog, int which) {
        // Each list entry keyed "blog" triggers one removal at mIntSelectBologPos. The removal is
        // made from both blogItems and the adapter, keeping the two in step.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("blog")) {
                blogItems.remove(mIntSelectBologPos);
                mainAdapter.blogItemDelete(mIntSelectBologPos);
            }
        }
        dialog.dismiss();
    }

    private void onReportRestaurantClicked(Dialog dialog, View view) {
        sendReportAbuseRestaurant(v_rid);
        dialog.dismiss();
    }

    private void onReviewReportDialogDismissed(DialogInterface dialog) {
        // Calls onResume directly to rerun its refresh once the report dialog closes.
        onResume();
    }

    // 오늘 날짜(일)를 저장해 임시 리뷰 팝업을 다시 띄우지 않도록 한다
    private void onTempReviewHideToday(View view) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("zenrarix_first_launch", 0);
        // Only the day of the month (1–31) is kept. A popup hidden on day 5 also counts as hidden
        // on day 5 of any later month. The day uses the device's default time zone.
        int dayOfMonth = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("DayOfTempReviewCheck", dayOfMonth);
        // commit() writes synchronously, so the value is stored before this handler returns.
        editor.commit();
    }

    private void onTempReviewWriteClicked(View view) {
        // Set before the attachment check, so it becomes true even when no screen is opened.
        isTempReviewPopup = true;
        // Returns before building the intent when the fragment is detached, since the activity is
        // needed to start it.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
        if (mIntWriteState == WRITE_STATE_BANNERREVIEW) {
            intent.putExtra("v_rid", "");
        } else {
            intent.putExtra("v_rid", v_rid);
        }
        intent.putExtra("rv_id", "");
        intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
        intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
        // Result code 13 goes to the activity here, unlike onTempReviewConfirmed, which starts
        // from the fragment.
        getActivity().startActivityForResult(intent, 13);
    }

    /**
     * Builds the five fixed sort options in display order. Each key is the sort code and each text
     * is the label. Item 0 matches the defaults in mStrSort and mStrSortText.
     */
    private ArrayList<FilterItem> setItems() {
        ArrayList<FilterItem> arr = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FilterItem itemObj = new FilterItem();
            switch (i) {
                case 0: // 추천 순
                    itemObj.setKey("ZENRARIX");
                    itemObj.setText("추천순");
                    break;
                case 1: // 최신순
                    itemObj.setKey("LATEST");
                    itemObj.setText("최신순");
                    break;
                case 2: // 평점 높은 순
                    itemObj.setKey("SCORE_DESC");
                    itemObj.setText("평점 높은순");
                    break;
                case 3: // 평점 낮은 순
                    itemObj.setKey("SCORE_ASC");
                    itemObj.setText("평점 낮은순");
                    break;
                case 4: // 좋아요 순
                    itemObj.setKey("FAVORITES");
                    itemObj.setText("좋아요순");
                    break;
            }
            arr.add(itemObj);
        }
        return arr;
    }

    // 유저 리뷰 신고하기
    private void reportReview(ShopProfileInfoReviewData profileInfoReviewData, String targetName) {
        Context context = requireContext();
        DiningSession session = DiningSession.getInstance(context);

        // Checks run in order: logged in, then phone verified, then not the reviewer's own review.
        // Only then does the report screen open.
        if (session.getIS_LOGIN()) { // 로그인이 되어 있을 경우
            // 비회원 or 인증 확인 요청
            if (CommonCodes.gStrUserPhone.isEmpty()) {
                Intent intent = new Intent(context, AuthenticateActivity.class);
                intent.putExtra("pre_page", "profile");
                intent.putExtra("input_state", "cert"); // 인증창으로 이동한다
                requireActivity().startActivityForResult(intent, 17);
                return;
            }

            // 자신이 쓴 리뷰는 신고 할 수 없다
            if (session.getV_UID().equals(profileInfoReviewData.getReviewInfoData().p0())) {
                Toast.makeText(context, "자신이 쓴 리뷰는 신고할 수 없어요", Toast.LENGTH_SHORT).show();
                return;
            }

            // 신고팝업 화면으로 이동
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("report_target", targetName);
            intent.putExtra("user_nm", profileInfoReviewData.getReviewInfoData().m0());
            intent.putExtra("v_uid", profileInfoReviewData.getReviewInfoData().p0());
            intent.putExtra("v_rvid", profileInfoReviewData.getReviewInfoData().n0());
            intent.putExtra("restName", profileInfoReviewData.getReviewInfoData().X());
            // Request code 50 returns the report result to the activity.
            requireActivity().startActivityForResult(intent, 50);
        } else { // 로그인 되어 있지 않는 경우
            Intent intent = new Intent(context, UserIntroActivity.class);
            intent.putExtra("pre_page", "profile");
            // Users who are not logged in go to the intro screen with request code 11.
            requireActivity().startActivityForResult(intent, 11);
        }
    }

    private void sendFavoritesRestaurant(String pFavorites) {
        commonAPI.sendFavoritesRestaurant(DiningSession.getInstance(mContext).getTOKEN(), v_rid, pFavorites);
    }

    private void sendReportAbuseRestaurant(String vRID) {
        commonAPI.sendReportAbuseRestaurant(DiningSession.getInstance(mContext).getTOKEN(), vRID);
    }

    private void sendVote(String pRVid, String pFavoriteState) {
        // Logs the review id and vote state before the request is sent.
        ULog.d(TAG + "_sendVote", String.format("{pRVid=%s, pFavoriteState=%s}", pRVid, pFavoriteState));
        commonAPI.sendVote(pRVid, pFavoriteState);
    }

}
