/*
 * Loads one restaurant's profile and shows it as a single RecyclerView list. getProfileInfo sends
 * the request through CommonAPI, and onSuccessResult parses each result_data entry by its "key"
 * into a ShopProfileMainData row in list, which is then pushed to ShopProfileMainAdapter. User
 * actions come in through onClick, matched by view id and reading view tags, and through the
 * adapter and map callbacks. Each action either pushes a screen onto MainFragment's current tab,
 * starts an activity for a result handled in onActivityResult, or sends a request whose reply
 * returns to onSuccessResult by request code. Actions that need a logged-in user store the pending
 * action in mIntWriteState first, and the user-info reply resumes it. The fragment also forwards
 * its lifecycle calls to the shared Naver MapView and the AdMob banner.
 */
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
import android.view.WindowManager;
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
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.zenrarix.android.feature.main.ban.BanUserManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.ReviewImageClassificationData;
import com.zenrarix.android.common.util.CustomToast;
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity;
import com.zenrarix.android.feature.bucket.folder.map.view.BucketFolderMapFragment;
import com.zenrarix.android.feature.feed.FeedFragment;
import com.zenrarix.android.feature.main.MainActivity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.LinearSmoothScroller;
import com.baoyz.actionsheet.ActionSheet;
import com.zenrarix.android.common.navi.NaviData;
import com.zenrarix.android.common.navi.NaviUtil;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.checkinlist.CheckInListFragment;
import com.zenrarix.android.feature.gallery.GalleryFragment;
import com.zenrarix.android.feature.imageviewer.ImageViewerActivity;
import com.zenrarix.android.feature.popup.sort.PopupFilterActivity;
import com.zenrarix.android.feature.restaurant.RestaurantClaimActivity;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoData;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.feature.userNameAuth.view.NameAuthIntroActivity;
import com.zenrarix.android.feature.webview.WebViewFragment2;
import app.image.ReviewImageData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import java.util.Objects;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.MotionEvent;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.feature.feed.ReviewSingleFragment;
import com.zenrarix.android.feature.shopprofile.data.PhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoDataKt;
import com.zenrarix.android.feature.shopprofile.deco.ShopProfileInfoItemDecoration;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.UiSettings;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.SQLUtil;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.common.today.data.TodayItem;
import com.zenrarix.android.feature.dialog.KakaoFriendsDialog;
import com.zenrarix.android.feature.shopprofile.data.PhotoType;
import com.zenrarix.android.feature.shopprofile.data.RestItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileDingco;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlog;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetailData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetail_BHOur;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoFavorites;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoImgTag;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenu;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenuItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewSortData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar;
import dialog.NoContentDialogListener;
import keyword.SplitCountList;
import scorestat.ScoreInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zenrarix.android.feature.shopprofile.data.RestTab;

/**
 * Shop profile screen. A single onClick dispatches every clickable view by resource id. Many
 * branches read view tags under fixed keys, so the adapters that set those tags must use the same
 * keys and types.
 *
 * Shop profile screen. One RecyclerView shows the ShopProfileMainData rows, and a single Naver
 * MapView is shared with the adapter. This fragment forwards its lifecycle calls to that MapView
 * and handles the network, sort, photo and map callbacks.
 *
 * Profile screen for one shop. Handlers rewrite entries of list in place and call
 * notifyItemChanged with the same index, so list and the adapter's rows must stay index-aligned.
 */
public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, OnMapReadyCallback, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    /**
     * Values held in mIntWriteState, the action to resume once a login, user-info or review-check
     * reply arrives. The onClick branches and the reply handlers below write and compare the bare
     * numbers 0, 1, 2, 5 and 6 rather than these names, so any change here must also be made at
     * those literals.
     */
    private final int WRITE_STATE_FAVORITES = 0;
    private final int WRITE_STATE_REVIEW = 1;
    private final int WRITE_STATE_IMAGEADD = 2;
    /**
     * State 5 is what the own-review edit choice sets. With it, review-write intents get an empty
     * v_rid, and a "001" review-check reply opens the writer in "modify" mode instead of asking
     * first.
     */
    private final int WRITE_STATE_BANNERREVIEW = 5;
    /**
     * The rl_like favorite toggle is the branch that stores 6, and the user-info reply treats 6 as
     * "toggle the favorite flag of the restaurant row".
     */
    private final int WRITE_STATE_HATE = 6;
    /**
     * Has the same value as WRITE_STATE_BANNERREVIEW, so a check against either name matches state
     * 5.
     */
    private final int WRITE_STATE_SETTING = WRITE_STATE_BANNERREVIEW;
    /**
     * View type of the row that the reviewLayout click scrolls to. That branch compares against
     * the literal 26, so the two must stay equal.
     */
    private final int PROFILE_VIEWTYPE_IMAGE = 26;
    /**
     * Row key of the in-house ad slot. The profile parser and the onFailResult branch for request
     * 69 both find that row by this exact string.
     */
    public static final String JSON_KEY_ADPROFILE = "ad_profile";
    public static final String TAG = "ShopProfileFragment";
    /**
     * Points at the most recently created instance. onCreate assigns it, onDestroy sets it back to
     * null, and getInstance creates a new fragment when it is null.
     */
    public static ShopProfileFragment singleton;
    /**
     * Has no initializer, so its value is 0. isFromDeepLink uses 0 for a normal open, 1 for a
     * review deep link and 2 for a map deep link.
     */
    public static int DEEPLINK_NO;
    /**
     * With this value and a non-empty deepLinkRVid, onCreate pushes the single-review screen on
     * top of the profile.
     */
    public static int DEEPLINK_PROFILE = 1;
    /**
     * With this value, the first successful profile load opens the full map screen and returns
     * before the automatic review check.
     */
    public static int DEEPLINK_PROFILEMAP = 2;
    private final String mStrBannerVRID = "";
    /**
     * Created in onCreate with this fragment as the listener, so replies to its requests come back
     * through onSuccessResult and onFailResult and are told apart by request code.
     */
    CommonAPI commonAPI;
    /// External Class ///
    JSONParserUtil jsonParserUtil;
    /**
     * Set in onCreateView and set to null in onDestroyView, so code that touches it outside the
     * view's lifetime finds null.
     */
    RecyclerView rvList;    // 메인 리스트   변수 //
    ShareUtils shareUtils;
    LinearLayoutManager llm;
    /**
     * Built in onCreateView around list. After each parse the fragment calls update(list), and
     * several reply handlers change one row and then notify only that position.
     */
    ShopProfileMainAdapter mainAdapter;
    /**
     * Found by its simple class name tag in onCreate. It supplies the user's last location, the
     * click throttle and addFragmentToCurrentTab, which every screen opened from here goes
     * through.
     */
    MainFragment mainFragment;
    /**
     * Taken from the container in onCreateView, so it stays null until the view is created.
     */
    Context mContext;
    ConstraintLayout clShopProfileTitle;
    TextView tvShopProfileTitle;
    Drawable mActionBarBackgroundDrawable;
    ImageView ivShopProfileBack;
    private final DiningVibrator diningVibrator = DiningVibrator.INSTANCE;
    /**
     * Created by the first successful profile load. The share action, the dingco log and the
     * similar-shop log all read it, so those paths expect a load to have finished.
     */
    public DiningLog diningLog = null;

    /**
     * Holds 0, 1 or 2, as described at DEEPLINK_NO. onCreate reads it from saved state or
     * arguments, and onSaveInstanceState writes it back.
     */
    public int isFromDeepLink = DEEPLINK_NO;
    String strReferrer = "";
    /**
     * Rows in the order the server sent them. Each successful profile load clears this list in
     * place and refills it.
     */
    ArrayList<ShopProfileMainData> list = new ArrayList<>();
    /**
     * Set to an empty list in onCreateView. An ad_profile row gets this list as its data only when
     * it holds items; otherwise the row carries null.
     */
    ArrayList<AdLog> adItemList;
    /**
     * Images of the restaurant row. The share action uses the first image's URL as its preview.
     */
    ArrayList<ImageInfoData> topImageList;

    /**
     * Filled from the blog row on a full load, after being cleared, and appended to by each
     * blog-page reply. It therefore holds every loaded page in order, and the tapped position
     * indexes into it.
     */
    ArrayList<ShopProfileInfoBlogItem> blogItems = null;    //  블로그 Item 값 담아둠
    ArrayList<ImageData> photoImages;
    /**
     * Data of the photo row. onPhotoItemClicked converts its items for the image viewer, so the
     * viewer shows whatever the row holds at that moment, including a category swapped in by the
     * photo-list reply.
     */
    ShopProfileFoodPhotoData shopProfilePhotos;    //  Food Photo Category Data //
    /**
     * The blog post tapped last. A "100" blog-check reply opens its link, and a "001" reply leads
     * to its removal.
     */
    ShopProfileInfoBlogItem selectBlogData;    //  블로그 클릭했던 저장 아이템 관련 데이터 저장
    /**
     * Origin URL of the first image in the restaurant row.
     */
    String strShearImageUrl = "";
    String strRestaurantName = "";    //  업체 이름
    /**
     * Latitude and longitude as the gps row sends them, kept as strings for the navigation data
     * the actionButton copies.
     */
    String strTmap_Lat = "";    //  위도 값
    String strTmap_Lng = "";    //  경도 값
    String strTmap_Address = "";    //  업체 주소
    /**
     * Road-name address from the detail row. When it is non-empty, it is preferred over
     * strTmap_Address for navigation and for the address-and-menu share text.
     */
    String strTmap_RoadAddress = "";    //  업체 도로명 주소
    /**
     * Trimmed "rn" value of the restaurant row. getTitle and strTitle both start with it.
     */
    String strRestaurantRn = "";    //  업체 카테고리 명
    String strRestaurantBranch = "";    // 상호와 지점 //  업체 브랜치 명
    /**
     * Phone number from the detail row. When it is empty, the phone click does nothing.
     */
    String strCallNum = "";    //  업체 전화번호 값
    String strRestaurantArea = "";    // 상호와 동네 //  업체 지역 명
    String key = "";

    boolean isLoading = false;

    /**
     * Example: tapping rl_like while logged out stores 6 and starts login. The login result sends
     * a user-info request, and the user-info reply sees 6 and toggles the favorite.
     */
    int mIntWriteState = 0;    //  로그인 후 이어서 실행할 작업 flag 값 0: 버킷, 1: 리뷰, 2: 체크인, 6: 즐겨찾기
    /**
     * Replaced whenever a score row is parsed.
     */
    ShopProfileTotalScore mTotalScore = new ShopProfileTotalScore();    //  Score Data//
    ///  check //
    String strFavoritesListCount = "";    //  즐겨찾기 인원
    /**
     * Holds "U", "N" or the server's favorite_flag. rl_like sends "N" when it is "U" and "U" in
     * every other case, so a loaded "Y" is sent as "U".
     */
    String strFavoriteCheck = "N";    //  내가 즐겨찾기 했는지 여부
    /**
     * Set to "Y" or "U" from has_bucket_flag by both the load and the favorites reply, even when
     * no user is logged in.
     */
    String prevHasBucket = "N";    //  내가 버킷담기 했는지

    /**
     * Review count string from the restaurant row, defaulting to "0". The detail case also passes
     * it on through setDetailReviewCount.
     */
    String strReviewCount = "";    //  리뷰 갯수
    /**
     * Set when a review is completed, so the next restaurant row pushes its new count to the
     * adapter. It is cleared once used.
     */
    boolean isOnActivity = false;    //  리뷰 중 별점 주거나 방문하거나 다시 들어왔을때를 체크하는
    /**
     * True when the "popup" argument is the string "true", or when there are no arguments and the
     * host intent is read. It is forwarded to the map screen.
     */
    boolean isPopup = false;
    /**
     * rv_id of the first review on page 1. Each "more" page request sends it along.
     */
    String strReviewStartID = "";    // 최근리뷰 후기start id //  리뷰 시작 rv_id값
    /**
     * Built from the gps row. The review-write intents, the distance click, the dingco log and the
     * map deep link all parse or read its coordinates, so they depend on a gps row from an earlier
     * load.
     */
    ShopProfileInfoLocation locationInfoData = null;

    /**
     * Set by both sort paths. The next review-list reply replaces the review rows instead of
     * appending them, and then clears this flag.
     */
    boolean isSort = false;
    /**
     * The default key matches the first entry built by setItems, and a completed review resets
     * both the key and the label to these defaults.
     */
    String mStrSort = "ZENRARIX";    // 정렬 키 값
    String mStrSortText = "추천순";    // 정렬기준 //  정렬 제목 , 정렬 데이터
    boolean isGASend = false;

    /**
     * Photo count from user_photo, and below it the check-in count from check_in. The check-in
     * count goes to the check-in list screen.
     */
    int mIntPhotoCount = 0;    ///  UserPhoto, CheckIn총 갯수
    int mIntCheckinCount = 0;

    /**
     * Overwritten with strCreateLogID after each profile load, and kept across recreation through
     * the saved state.
     */
    String strRefLogID = "";    //   통계 log_id
    String strDelivery = "";
    boolean isStartDelivery = false;

    String strInven = "";
    String strGoto = "";

    int intQnaPos = 0;

    /**
     * isBucket is set by the bucket button. isDiscard, when true, makes the next getProfileInfo
     * call send nothing. setBucketFalse clears both flags.
     */
    boolean isBucket = false;
    boolean isDiscard = false;

    /**
     * True only while a write or edit started by the user waits for its review-check reply. That
     * reply then opens the writer instead of the once-a-day popup, and the flag is reset after
     * every reply.
     */
    boolean isReviewWirte = false;
    /**
     * Makes the view_profile SQL insert happen once per fragment instance, however many times the
     * profile reloads.
     */
    boolean isInsert = false;

    /**
     * Once true, later profile loads skip the automatic review check.
     */
    boolean isTempReviewPopup = false;
    /**
     * The user whose follow state changed. The follow reply sets that user's follow to "N" when
     * isFollowCheck is true and to "Y" otherwise.
     */
    String strFollowVUID = "";    //  팔로우 걸어준 유저 vuid 값
    boolean isFollowCheck = false;    //  팔로우 걸어준 유저 팔로우 여부

    /**
     * Row index of the review whose like was tapped. The vote reply updates that row only if the
     * index is in range and the row key is still "review"; -1 means no row.
     */
    int intReviewPos = -1;
    /**
     * Restaurant id that almost every request and every opened screen uses. The reviewMoreView
     * click overwrites it with the tapped review's v_rid.
     */
    private String v_rid;
    /// data ///
    private int typeCount;
    private String type, typeString;    //  사진가져가는값 //  탭 글자

    /**
     * Review id from a deep link. With isFromDeepLink equal to 1 and a non-empty value, onCreate
     * opens that single review.
     */
    String deepLinkRVid = "";

    /**
     * -1 means no ad slot is waiting for its loaded size.
     * Index of the admob row in list, valid only until list is rebuilt.
     */
    int adViewIdx = -1;
    //  ad
    AdView mAdView = null;
    /**
     * Share title built in the restaurant case: the rn, " - ", the area, the categories, then a
     * fixed suffix.
     */
    private String strTitle = "";    //  프로필 제목
    /**
     * Read from arguments or saved state, and saved back in onSaveInstanceState.
     */
    private String distance = " ";
    /// position ///
    private int mIntReviewPage = 1;    // 리뷰 무한스크롤 로딩 페이지 //  현재 리뷰 페이지 수
    private int mIntBlogPage = 1;    //  현재 블로그 페이지 수
    /**
     * Total review pages, read from the first review's getTotalPage. The "more" row is shown while
     * this exceeds mIntReviewPage.
     */
    private int mIntReviewTotalCount = 0;
    /**
     * Total blog pages. Once mIntBlogPage reaches it, the adapter is told that the blog footer is
     * the last one.
     */
    private int mIntBlogTotalCount = 0;    //  블로그 전체 수
    /**
     * Position in blogItems of the tapped post, read from a view tag so that a "001" reply removes
     * the right item.
     */
    private int mIntSelectBologPos = 0;

    /**
     * One MapView, created in onCreateView and given to the adapter. This fragment forwards start,
     * resume, pause, stop, low-memory, save and destroy calls to it.
     */
    private MapView naverMapView = null;

    /**
     * Built on first use by the reviewMoreView branch and reused after that. Both of its buttons
     * are handled in onClick.
     */
    private BottomSheetDialog reportDialog = null;    // 리뷰 신고하기
    //  Dialog
    private Dialog noInfoContentDialog = null;

    /**
     * Raw Y position of the last ACTION_DOWN on the list. ACTION_MOVE compares against it to
     * decide who handles the drag.
     */
    private float downY;

    /**
     * The review waiting for the report sheet's upload button. Both sheet buttons and the reason
     * sheet clear it.
     */
    private Object reportData = null;

    /**
     * Set together with parentContainer, and only when isFromBucket is true. Both belong to the
     * parent fragment, so the back icon and the back callback can pop a profile stacked inside the
     * sheet.
     */
    @Nullable
    private FragmentManager parentChildFragmentManager;
    @Nullable
    private InterceptBucketFrameTouchLayout parentContainer;
    /**
     * Set by a "102" review-check reply. While true, rl_review opens name authentication, and a
     * successful name-auth result clears it.
     */
    private Boolean isNameAuthNeed = false;    // 이름인증필요 여부

    /**
     * Text of the first review from the last load. The share action prefers it over
     * addressAndMenu.
     */
    String recentReview = "";
    /**
     * Holds the road address, or the plain address if there is none, followed by " | " and the
     * menu items; the menu case shows the format.
     */
    String addressAndMenu = "";    //  업체 주소와 메뉴 요약
    private boolean fromRelation;
    private boolean fromMain;
    /**
     * Set when a "101" review-check reply arrives while the fragment is hidden. onHiddenChanged
     * shows pendingReviewMsg when the fragment is shown again.
     */
    private boolean pendingReviewCheck = false;    //  화면이 숨겨진 동안 받은 리뷰 팝업 보류 여부
    /**
     * True when the profile is shown inside the bucket map sheet. It turns on the sheet scroll and
     * touch handling, the back callback and in-sheet profile stacking, and suppresses the loading
     * progress.
     */
    private boolean isFromBucket = false;    //서브 스크린 여부
    /**
     * Passed on to BaseFragment.openProfile and to the map screen.
     */
    private boolean isFromBucketList = false;    //서브 스크린 여부

    private String pendingReviewMsg;

    /**
     * Created in onViewCreated, and only when isFromBucket is true.
     */
    private OnBackPressedCallback onBackPressedCallback;

    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public ShopProfileFragment() {

    }

    // Accessor used from other classes to set the report data of a fragment
    static void accessSetReportData(ShopProfileFragment fragment, Object reportData) {
        // Lets listener code outside this class set the review that the report sheet's upload
        // button will act on.
        fragment.reportData = reportData;
    }

    // Accessors used from the listeners declared inside this fragment
    static InterceptBucketFrameTouchLayout getParentContainer(ShopProfileFragment fragment) {
        // These static accessors give the anonymous scroll, touch and back listeners access to the
        // private sheet fields.
        return fragment.parentContainer;
    }

    static FragmentManager getParentChildFragmentManager(ShopProfileFragment fragment) {
        return fragment.parentChildFragmentManager;
    }

    static OnBackPressedCallback getOnBackPressedCallback(ShopProfileFragment fragment) {
        return fragment.onBackPressedCallback;
    }

    static float getDownY(ShopProfileFragment fragment) {
        return fragment.downY;
    }

    static void setDownY(ShopProfileFragment fragment, float downY) {
        // Written on ACTION_DOWN and read on ACTION_MOVE, so both events see the same starting
        // point.
        fragment.downY = downY;
    }

    // Accessor used from other classes to report a review of a fragment
    static void accessReportReview(ShopProfileFragment fragment, ShopProfileInfoReviewData data, String reportTarget) {
        // Runs the same login, phone and own-review checks as the calls made inside the class.
        fragment.reportReview(data, reportTarget);
    }

    /**
     * Returns the live instance when there is one. Otherwise it creates a new fragment that has no
     * arguments, context or view yet, and stores it.
     */
    public static ShopProfileFragment getInstance() {
        if (singleton == null) {
            singleton = new ShopProfileFragment();
        }
        return singleton;
    }

    /**
     * Asks the server, in "check" mode, whether the user may review this restaurant. The reply
     * decides between opening the writer, the once-a-day popup and the name-auth flag.
     */
    private void checkReview(String strVRID) {
        NetworkData data = new NetworkData();
        HashMap<String, Object> hash = new HashMap<>();
        final String mode = "check";
        // The latest click log id and the log id from the last profile load are sent as ref_log_id
        // and dis_log_id.
        String ref_log_id = strClickLogID;
        String dic_log_id = strCreateLogID;

        hash.put("mode", mode);
        hash.put("token", DiningSession.getInstance(mContext).getTOKEN());
        hash.put("v_rid", strVRID);
        hash.put("rv_id", "");
        hash.put("ref_log_id", ref_log_id); // 리퍼럴 로그 아이디
        hash.put("dis_log_id", dic_log_id);

        // This request code sends the reply to the review-check branch of onSuccessResult.
        data.mRequestCode = CommonCodes.NETWORK_CODE_PROFILE_REVIEWCHECK;
        data.mParams = hash;
        data.mListener = this;
        data.mUrl = AndroidEnv.getInstance(mContext).getFullURL("API_REVIEW");

        // Uses mContext, so it can only run after onCreateView.
        NetworkManager.getInstance().execute(data, mContext, "POST");
    }

    /**
     * Builds an anchored adaptive banner as wide as the screen and starts loading it at once. It
     * returns null when the fragment has no context, and in that case no admob row is added.
     */
    private AdView getAdView() {
        try {
            AdView adView = new AdView(mContext);
            adView.setAdUnitId(requireContext().getString(R.string.admob_ad_id_profile));
            int adViewWidthPixel = mContext.getResources().getDisplayMetrics().widthPixels;
            // The adaptive size call takes its width in dp, so the screen width in pixels is
            // converted first.
            int adViewWidth = ConvertUtil.PixelToDp(mContext, adViewWidthPixel);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adViewWidth);
            adView.setAdSize(adSize);
            // Full width with the height taken from the content, so the row grows to the banner's
            // loaded height.
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adView.setLayoutParams(params);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    try {
                        // adViewIdx is set when the detail case places the ad row. After one size
                        // update it is reset to -1, so a later load callback does not touch an
                        // index from an older list.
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
            // requireContext throws IllegalStateException when the fragment is not attached, which
            // ends up here.
            return null;
        }
    }

    /**
     * Inflates the report sheet and routes both of its buttons to onClick. It needs an attached
     * activity, and it sets the window background only when a window exists.
     */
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
        // Reloads page 1 of the reviews with the current sort. A null location sends empty lat and
        // lng strings, and the order code is derived from the sort label.
        String lat = location == null ? "" : String.valueOf(location.getLatitude());
        String lng = location != null ? String.valueOf(location.getLongitude()) : "";
        commonAPI.sendReviewList(DiningSession.getInstance(mContext).getTOKEN(), "rest", 0, 1, "", lat, lng, "", v_rid,
                getOrderCode(mStrSortText), "");
    }

    // 지도 클릭시 매장 위치가 있으면 지도 화면으로 이동
    private void onMapClicked(PointF point, LatLng latLng) {
        // Opens the full map only when both coordinates parse. Example: lat "37.5" and lng "127.0"
        // open the map; lat "abc" throws before lng is parsed, both stay NaN, and the tap does
        // nothing.
        ShopProfileInfoLocation shopProfileInfoLocation = mainAdapter.shopProfileInfoLocation;
        if (shopProfileInfoLocation != null) {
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

    /**
     * Request code 28 is answered in onActivityResult by a profile reload on RESULT_OK. checkInId
     * is the existing check-in to edit.
     */
    private void startCheckInWrite(String checkInId, View view) {
        Intent intent = new Intent(mContext, CheckInWriteActivity.class);
        intent.putExtra("rest_name", strRestaurantName);
        intent.putExtra("v_rid", v_rid);
        intent.putExtra("check_in_id", checkInId);
        getActivity().startActivityForResult(intent, 28);
    }

    /**
     * OK button of the "001" review dialog. It opens the writer in "save" mode with the gps
     * coordinates, and state 5 sends an empty v_rid.
     */
    private void onTempReviewConfirmed(DialogInterface dialog, int which) {
        isTempReviewPopup = true;
        Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
        if (mIntWriteState == WRITE_STATE_BANNERREVIEW) {
            intent.putExtra("v_rid", "");
        } else {
            intent.putExtra("v_rid", v_rid);
        }
        intent.putExtra("rv_id", "");
        intent.putExtra("mode", "save");
        intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
        intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
        startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
    }

    /**
     * OK button of the "001" blog-check dialog. It removes the tapped post from blogItems and from
     * the adapter's blog row, using the index recorded when the post was tapped.
     */
    private void onBlogDeleteConfirmed(DialogInterface dialog, int which) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("blog")) {
                blogItems.remove(mIntSelectBologPos);
                mainAdapter.blogItemDelete(mIntSelectBologPos);
            }
        }
        dialog.dismiss();
    }

    /**
     * Sends the restaurant abuse report, then closes the dialog.
     */
    private void onReportRestaurantClicked(Dialog dialog, View view) {
        sendReportAbuseRestaurant(v_rid);
        dialog.dismiss();
    }

    private void onReviewReportDialogDismissed(DialogInterface dialog) {
        onResume();
    }

    // 오늘 날짜(일)를 저장해 임시 리뷰 팝업을 다시 띄우지 않도록 한다
    private void onTempReviewHideToday(View view) {
        // Stores only the day of the month, which showPopupToday compares. Example: saved on the
        // 14th, the popup stays hidden for the rest of that day and shows again on the 15th.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("zenrarix_first_launch", 0);
        int dayOfMonth = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("DayOfTempReviewCheck", dayOfMonth);
        editor.commit();
    }

    /**
     * "Continue" button of the once-a-day popup. It marks the popup as used, so later loads skip
     * the automatic check, and opens the writer with the gps coordinates.
     */
    private void onTempReviewWriteClicked(View view) {
        isTempReviewPopup = true;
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
        getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
    }

    /**
     * Five sort options in display order. Their keys are the values mStrSort holds and the value
     * the sort popup returns as "filter".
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
        // Checks run in this order: logged in, phone registered, and not the user's own review.
        // Only when all pass does ReportActivity open; otherwise the user is sent to login or
        // phone certification, or sees a toast.
        Context context = requireContext();
        DiningSession session = DiningSession.getInstance(context);

        if (session.getIS_LOGIN()) { // 로그인이 되어 있을 경우
            // 비회원 or 인증 확인 요청
            if (CommonCodes.gStrUserPhone.isEmpty()) {
                Intent intent = new Intent(context, AuthenticateActivity.class);
                intent.putExtra("pre_page", "profile");
                intent.putExtra("input_state", "cert"); // 인증창으로 이동한다
                requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
                return;
            }

            // 자신이 쓴 리뷰는 신고 할 수 없다
            if (session.getV_UID().equals(profileInfoReviewData.getReviewInfoData().getVUid())) {
                Toast.makeText(context, "자신이 쓴 리뷰는 신고할 수 없어요", Toast.LENGTH_SHORT).show();
                return;
            }

            // 신고팝업 화면으로 이동
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("report_target", targetName);
            intent.putExtra("user_nm", profileInfoReviewData.getReviewInfoData().getUserNm());
            intent.putExtra("v_uid", profileInfoReviewData.getReviewInfoData().getVUid());
            intent.putExtra("v_rvid", profileInfoReviewData.getReviewInfoData().getVRVid());
            intent.putExtra("restName", profileInfoReviewData.getReviewInfoData().getRestNm());
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REPORT);
        } else { // 로그인 되어 있지 않는 경우
            Intent intent = new Intent(context, UserIntroActivity.class);
            intent.putExtra("pre_page", "profile");
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    /**
     * The caller chooses "U" or "N" from strFavoriteCheck. The token and v_rid are read when the
     * call is made.
     */
    private void sendFavoritesRestaurant(String pFavorites) {
        commonAPI.sendFavoritesRestaurant(DiningSession.getInstance(mContext).getTOKEN(), v_rid, pFavorites);
    }

    private void sendReportAbuseRestaurant(String vRID) {
        commonAPI.sendReportAbuseRestaurant(DiningSession.getInstance(mContext).getTOKEN(), vRID);
    }

    /**
     * pFavoriteState is the new like state that the caller has already flipped.
     */
    private void sendVote(String pRVid, String pFavoriteState) {
        ULog.d(TAG + "_sendVote", String.format("{pRVid=%s, pFavoriteState=%s}", pRVid, pFavoriteState));
        commonAPI.sendVote(pRVid, pFavoriteState);
    }


    /**
     * Passes the user's last location, or empty strings when there is none. The result code
     * RESULT_CODE_BUCKET_REST_MOD brings control back to onActivityResult.
     */
    private void showBucketFolderCreateActivity(String vrid) {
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
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MOD);

    }

    /**
     * Returns true unless the stored day of the month equals today's. The default -1 never matches
     * a day, so the first time the popup always shows.
     */
    private boolean showPopupToday() {
        SharedPreferences firstPrefer = mContext.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE);
        int today = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        int preToday = firstPrefer.getInt("DayOfTempReviewCheck", -1);
        return preToday != today;
    }

    /**
     * dMapX is the latitude and dMapY the longitude, in the order LatLng takes them; every caller
     * passes latitude first.
     */
    private void showProfileMapFragment(double dMapX, double dMapY) {

        Fragment fragment = new ShopProfileMapFragment();

        Bundle args = new Bundle();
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
            // Inside the bucket sheet the bottom tabs are hidden before the map is pushed.
            mainFragment.hideTabLayout();
        }
        mainFragment.addFragmentToCurrentTab(fragment);
    }

    /**
     * Restaurant abuse report dialog, drawn edge to edge with a transparent status bar. Confirm
     * sends the report, and both buttons close it.
     */
    private void showReviewReportDialog() {
        try {
            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.restaurant_abuse_report);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.dialog_window_background);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            TextView tvConfirm = dialog.findViewById(R.id.tvRestaurantAbuseReportConfirm);
            TextView tvCancel = dialog.findViewById(R.id.tvRestaurantAbuseReportCancel);
            tvConfirm.setOnClickListener(view -> onReportRestaurantClicked(dialog, view));
            tvCancel.setOnClickListener(view -> dialog.dismiss());
            dialog.setOnDismissListener(di -> onReviewReportDialogDismissed(di));
            dialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // 차단 여부에 따라 리뷰 표시 상태 갱신
    public void checkBanUserExist() {
        // Walks the adapter rows from the end and switches each review between "review" and
        // "ban_review" as BanUserManager reports its writer banned or unbanned, notifying each
        // changed position. Nothing runs while the manager reports no entries for the current tab.
        int userId = mainFragment.getCurrentTab();
        if (!BanUserManager.INSTANCE.isEmpty(userId)) {
            for (int i = mainAdapter.list.size() - 1; i >= 0; i--) {
                ShopProfileMainData data = mainAdapter.list.get(i);
                if (data.getKey().equals("review")) {
                    ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) data.getObjData();
                    ReviewInfo reviewInfo = reviewData.getReviewInfoData();
                    if (BanUserManager.INSTANCE.isBanUser(userId, reviewInfo.getVUid())) {
                        reviewData.setBanFlag(true);
                        data.setKey("ban_review");
                        mainAdapter.notifyItemChanged(i);
                    }
                } else if (data.getKey().equals("ban_review")) {
                    ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) data.getObjData();
                    ReviewInfo reviewInfo = reviewData.getReviewInfoData();
                    if (BanUserManager.INSTANCE.isUnBanUser(userId, reviewInfo.getVUid())) {
                        reviewData.setBanFlag(false);
                        data.setKey("review");
                        mainAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Requests profile info with the user's last location, or with empty strings. Example: after
     * setIsDiscard(true), one call sends nothing and clears the flag, so the next call sends the
     * request.
     */
    public void getProfileInfo() {
        String lat = "";
        String lng = "";
        Location currentLoc = mainFragment.currentLocation;
        if (currentLoc != null) {
            lat = String.valueOf(currentLoc.getLatitude());
            lng = String.valueOf(mainFragment.currentLocation.getLongitude());
        }

        if (!isDiscard) {
            // The progress is not shown inside the bucket sheet.
            if (!isFromBucket) {
                showProgress("");
            }

            commonAPI.sendProfileInfo(v_rid, lat, lng);
        }
        isDiscard = false;
    }

    /**
     * pPreDate is the server's result_msg. The first button hides the popup for today, the second
     * opens the writer, and the dialog is shown only while the fragment is attached.
     */
    private void showReviewTempDialog(String pPreDate) {
        MessageDialog dialog = new MessageDialog(
                requireContext(),
                pPreDate,
                "하루동안 그만보기",
                this::onTempReviewHideToday,
                "평가계속하기",
                this::onTempReviewWriteClicked
        );
        if (isAdded()) {
            dialog.show();
            dialog.setCloseVisible(true);
        }
    }

    /**
     * Example: rn "Han" with branch "Main" gives "Han Main"; an empty branch with area "Mapo"
     * gives "Han Mapo"; both empty gives "Han".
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

    /**
     * Routes each activity result by request code. Several branches reload the profile, and
     * login-type results restart the pending action through a user-info request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title comes from the restaurant strings of the last load, so it is refreshed on
        // every return.
        setFragmentTitle();

        if (requestCode == CommonCodes.RESULT_CODE_LOGIN) {
            // The user-info reply then resumes the action stored in mIntWriteState.
            if (data != null && resultCode == Activity.RESULT_OK) {
                String TOKEN = DiningSession.getInstance(mContext).getTOKEN();
                commonAPI.sendUserInfo(TOKEN);
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_REVIEWCOMPLETE) {
            if (resultCode == Activity.RESULT_OK) {
                // After a new review this empties blogItems and list, shows the empty list, resets
                // the sort to its default and reloads. isOnActivity makes the reload push the new
                // review count.
                if (blogItems != null) blogItems.clear();
                if (list != null) list.clear();
                if (mainAdapter != null) mainAdapter.update(list);

                mStrSortText = "추천순";
                mStrSort = "ZENRARIX";
                getProfileInfo();
                isOnActivity = true;
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_NAME_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing the flag stops rl_review from opening name authentication, and the
                // user-info request continues the pending action.
                isNameAuthNeed = false;
                String TOKEN = DiningSession.getInstance(mContext).getTOKEN();
                commonAPI.sendUserInfo(TOKEN);

                if (isAdded()) {
                    CustomToast.INSTANCE.show(requireActivity(), mContext, "실명인증이 완료되었습니다.", 0);
                }
            }
        } else if (requestCode == 7
                || requestCode == 9) {
            // Results 7 and 9 are forwarded to the host activity as RESULT_OK with the same data,
            // and the activity then finishes.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (requestCode == 28) {
            // Code 28 is the check-in writer started from this screen; on OK the profile reloads.
            if (resultCode == Activity.RESULT_OK) {
                getProfileInfo();
            }
        } else if (requestCode == 33) {
            // Code 33 also reloads the profile on OK.
            if (resultCode == Activity.RESULT_OK) {
                getProfileInfo();
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_SORT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                // The sort popup returns a key and a label. The review page and start id are
                // reset, isSort makes the reply replace the review rows, and the request waits for
                // a location.
                isSort = true;
                mStrSort = data.getStringExtra("filter");
                mStrSortText = data.getStringExtra("filterText");
                intReviewPos = 1;
                mainAdapter.setReviewSortData(mStrSortText, mStrSort);

                strReviewStartID = "";
                mIntReviewPage = 1;

                showProgress("");
                getLocation((location, intLocReqID) -> requestReviewListWithLocation(location, intLocReqID), 0);
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_MOD) {
            // The tab bar is shown again whatever the bucket screen returned.
            mainFragment.showTabLayout();
            if (resultCode == Activity.RESULT_OK) {
                // FeedFragment is told that bucket data changed, then the profile reloads. Inside
                // the sheet, the parent map fragment also receives the result.
                FeedFragment.Companion.getInstance().markBucketPending();
                getProfileInfo();
                if (isFromBucket) {
                    Fragment parent = getParentFragment();
                    if (parent instanceof BucketFolderMapFragment) {
                        ((BucketFolderMapFragment) parent).onBucketRestModResult(resultCode, data);
                    }
                }
            } else {
                // On cancel the profile reloads unless a discard was requested, and then isBucket
                // and isDiscard are both cleared.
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
        // An empty key means no category, so nothing is stored and nothing is requested.
        String strKey = pClassificationData.getKey();
        if (strKey.isEmpty() == false) {
            this.type = strKey;
            this.typeString = pClassificationData.getClssification();
            this.typeCount = pClassificationData.getTotal();
            // Requests page 1 of the chosen category. The stored type, title and total feed the
            // gallery and the viewer afterwards.
            commonAPI.sendPhotoList(this.v_rid, DiningSession.getInstance(getContext()).getTOKEN(), 1, strKey);
        }

    }

    /**
     * Handles every clickable view on this screen, in its rows and in the report sheet, by view
     * id. Many branches cast view tags, so each tag must hold the type its branch casts to.
     */
    @Override
    public void onClick(View v) {
        // A click goes through only when the throttle allows it; otherwise the tap is dropped
        // before a log id is created.
        if (!mainFragment.isThrottleClick()) {
           return;
        }

        // Only the clImageRoot branch sends this intent.
        Intent intentImageviewer = new Intent(getActivity(), ImageViewerActivity.class);

        // Each accepted click gets a new log id, which the logging calls and several started
        // screens carry as ref_log_id.
        strClickLogID = CommonUtils.getLogUUID();

        switch (v.getId()) {
            // Check-in list for this restaurant, with the count from the last load. Inside the
            // sheet the bucket layout is hidden before the screen is pushed.
            case R.id.clCheckinContentArea:
            case R.id.clTitleArea:
            case R.id.llCheckinMore:
                // 방문기록 화면 전환
                Fragment fragment = new CheckInListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("v_uid", "");
                bundle.putString("type", "rest");
                bundle.putString("v_rid", v_rid);
                bundle.putString("rest_nm", strRestaurantName);
                bundle.putInt("count", mIntCheckinCount);
                fragment.setArguments(bundle);

                if (isFromBucket) {
                    ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                }

                mainFragment.addFragmentToCurrentTab(fragment);
                break;
            // Gallery opened on the current photo category: the first type from the load, or the
            // last classification clicked.
            case R.id.clShopprofileImageMore:
            case R.id.iv_gallery_item:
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
            // Write-review button. State 1 and isReviewWirte make the later review-check reply
            // open the writer. A logged-in user who still needs name auth goes there; other
            // logged-in users fetch user info first; logged-out users go to login.
            case R.id.rl_review:
                // 리뷰작성
                mIntWriteState = 1;
                isReviewWirte = true;

                HashMap<String, Object> logMap = new HashMap<>();
                logMap.put("v_rid", v_rid);
                commonAPI.sendNewLog(mContext, strClickLogID, "review_click", strCreateLogID, "", logMap);

                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    if(isNameAuthNeed) {
                        Intent intent = new Intent(mContext, NameAuthIntroActivity.class);
                        getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_NAME_AUTH);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        showProgress("");
                        commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
                    }
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    intent.putExtra("ref_log_id", strClickLogID);
                    getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                }
                break;
            // Empty-review area. It works like rl_review but sets neither isReviewWirte nor the
            // name-auth branch, so the review check that follows the user-info reply is handled
            // like the automatic check.
            case R.id.llEmptyArea:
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
                    getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                }
                break;
            // Opens the full map from the detail row; this needs the gps row.
            case R.id.distanceContainer:
                showProfileMapFragment(Double.parseDouble(locationInfoData.getLat()), Double.parseDouble(locationInfoData.getLng()));
                break;
            // Copies navigation data to the clipboard. The last argument tells whether the
            // road-name address was used.
            case R.id.actionButton:
                NaviData naviData = new NaviData();
                naviData.setSzDestName(strRestaurantName);
                naviData.setfX(strTmap_Lat);
                naviData.setfY(strTmap_Lng);
                if(!Objects.equals(strTmap_RoadAddress, "")){ // 도로명 주소가 있는경우
                    naviData.setAddress(strTmap_RoadAddress);
                } else {
                    naviData.setAddress(strTmap_Address);
                }
                NaviUtil.copyToClipboard(getContext(), naviData, !Objects.equals(strTmap_RoadAddress, ""));
                break;
            // Opens the sort popup with the five options and the current key. The choice comes
            // back as RESULT_CODE_SORT.
            case R.id.llSort:
            case R.id.sortArea:
                Intent intentSort = new Intent(mContext, PopupFilterActivity.class);
                intentSort.putExtra("list_data", setItems());
                intentSort.putExtra("filter", mStrSort);
                getActivity().startActivityForResult(intentSort, CommonCodes.RESULT_CODE_SORT);
                break;
            // Logs the click and opens the dialer prefilled with the number. ACTION_DIAL does not
            // place the call itself.
            case R.id.phoneLayout:
                try {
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
            // Logs the click and opens RestaurantClaimActivity with this restaurant's id, its name
            // and both log ids.
            case R.id.view_7f0a00e9:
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
            // Opens the restaurant abuse report dialog.
            case R.id.view_7f0a00ea:
                try {
                    showReviewReportDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Info popup that is 240 dp wide and shifted 221 dp to the left, so it spans from 221
            // dp left of the icon's left edge to 19 dp right of it.
            case R.id.iv_shop_score_info:
                View layout = null;
                try {
                    LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.info_text, null);
                    TextView textView = layout.findViewById(R.id.infoText);
                    textView.setText(TextUtils2.INSTANCE.buildLeadingLabel(requireContext()));
                    int PopupWidth = ConvertUtil.DpToPixel(requireContext(), 240);
                    final PopupWindow pw = new PopupWindow(layout, PopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    // Any touch on the popup closes it.
                    layout.setOnTouchListener((v1, event) -> {
                        pw.dismiss();
                        return true;
                    });

                    pw.setElevation(10);
                    pw.showAsDropDown(v, -ConvertUtil.DpToPixel(requireContext(), 221), 0);
                } catch (Exception e) {
                    // If inflating or showing the popup fails, the click ends quietly.
                    return;
                }
                break;
            // Inside a visible bucket sheet, the back icon pops a stacked profile or, when none is
            // stacked, settles the sheet and passes whether the list is at the top. Everywhere
            // else it acts as the system back.
            case R.id.iv_shopprofile_back:
                // 버킷 시트 안에서 열린 경우 시트 안에서 뒤로 이동
                if (parentContainer != null && parentContainer.getVisibility() == View.VISIBLE) {
                    if (parentChildFragmentManager.getBackStackEntryCount() > 0) {
                        parentChildFragmentManager.popBackStack();
                    } else {
                        boolean isListAtTop = !rvList.canScrollVertically(-1);
                        parentContainer.settleSheet(true, isListAtTop);
                    }
                } else {
                    requireActivity().onBackPressed();
                }
                break;
            // Loads the next review page while pages remain. Example: with 3 total pages at page 1
            // it requests page 2; at page 3 nothing happens. The current sort and start id go with
            // the request.
            case R.id.clReviewMore:
                // 리뷰 더보기
                if (mIntReviewTotalCount > mIntReviewPage) {
                    showProgress("");
                    Location currentLocation = mainFragment.currentLocation;
                    String lat;
                    String lng;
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
            // Report-reason sheet. Button index 1 reports as "cherrypicker_review" and index 0 as
            // "review"; the review comes from the TAG_REVIEWINFO tag.
            case R.id.cl_review_report:
                // 리뷰 신고 사유 선택
                ShopProfileInfoReviewData reportTargetData = (ShopProfileInfoReviewData) v.getTag(R.id.TAG_REVIEWINFO);
                if (reportTargetData != null) {
                    Fragment reportSheetFragment = mainFragment.getFragment(mainFragment.getCurrentTab());
                    // The flag is raised while the sheet is open and lowered when it is dismissed
                    // or a choice is made.
                    CommonCodes.isBottomPopup = true;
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
                                    String reportTarget = index == 1 ? "cherrypicker_review" : "review";
                                    CommonCodes.isBottomPopup = false;
                                    reportReview(reportTargetData, reportTarget);
                                    reportData = null;
                                }
                            }).show();
                }
                break;
            case R.id.userInfoLayout:
                // The TAG_REVIEWINFO tag holds a ShopProfileInfoReviewData. The writer's profile
                // is opened by v_uid.
                ShopProfileInfoReviewData profileReviewData = (ShopProfileInfoReviewData) v.getTag(R.id.TAG_REVIEWINFO);
                ReviewUserInfoData userInfoData = profileReviewData.getUserInfoData();
                profileReviewData.getReviewInfoData();
                clickUserProfile(userInfoData.getVUid());
                break;
            case R.id.reviewFavoriteLastNameView:
                // The plain tag holds the writer's v_uid as text.
                clickReviewUserInfo(v.getTag().toString());
                break;
            case R.id.userLevelView:
                // The plain tag holds a ReviewUserInfoData, and the bucket layout is hidden before
                // the profile opens.
                ReviewUserInfoData userTag = (ReviewUserInfoData) v.getTag();
                ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                clickReviewUserInfo(userTag.getVUid());
                break;
            case R.id.llBlogRoot:
                // The row tag is the ShopProfileInfoBlogItem, and the tag under
                // iv_profile_info_bottom_blog_root is its position as text. The blog check then
                // decides whether the link opens or the post is removed.
                if (v.getTag() != null) {
                    selectBlogData = (ShopProfileInfoBlogItem) v.getTag();
                    mIntSelectBologPos = Integer.parseInt(v.getTag(R.id.iv_profile_info_bottom_blog_root).toString());
                    commonAPI.sendBlogCheck(selectBlogData.getLinkUrl(),selectBlogData.getPID());

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("v_rid", v_rid);
                    commonAPI.sendNewLog(mContext, strClickLogID, "blog_click", strCreateLogID, "", hashMap);
                }
                break;
            case R.id.iv_shop_profile_info_blog_footer_root:
                // The footer tag under btn_detail_more_arrow names the list the footer ends, and
                // only "blog" loads more. Example: page 1 of 3 requests page 2.
                if(v.getTag(R.id.btn_detail_more_arrow).equals("blog")) {
                    if(mIntBlogTotalCount > mIntBlogPage) {
                        showProgress("");
                        // The pre-increment moves the field first, and the local copy is what gets
                        // sent.
                        int mIntBlogPage = ++this.mIntBlogPage;
                        commonAPI.getBlogList(v_rid, String.valueOf(mIntBlogPage), DiningSession.getInstance(mContext).getTOKEN());
                    }
                }
                break;
            case R.id.rl_share:
                ShopProfileInfoData topData = (ShopProfileInfoData) v.getTag(R.id.manager_object);
                // The preview image is the first restaurant image. The text is the first review if
                // there is one, else the address and menu summary, else empty.
                String imageUrl = "";
                if(topImageList != null && topImageList.size() > 0){
                    imageUrl = topImageList.get(0).getImageUrl();
                }
                String shareStr = "";
                if(!Objects.equals(recentReview, "")){ // 최근 리뷰가 있어요 문구가 있을때
                    shareStr = recentReview;
                } else if(!Objects.equals(addressAndMenu, "")){
                    shareStr = addressAndMenu;
                }
                shareUtils.shareToSNS(ShareUtils.MODE_PROFILE, strTitle, shareStr, v_rid, imageUrl, diningLog);
                break;
            // Shares a review. The title is built from the restaurant and writer names, the
            // description from the name and area, and the image is the review's first image when
            // there is one.
            case R.id.cl_review_favorite_name_share:
            case R.id.reviewShareImgView:
            case R.id.reviewShareView:
                ShopProfileInfoReviewData tag = (ShopProfileInfoReviewData) v.getTag();
                String title = "'" + tag.getReviewInfoData().getRestNm() + "' 평가 by " + tag.getUserInfoData().getUserNm() + "님";
                String description = tag.getReviewInfoData().getRestNm() + "," + tag.getReviewInfoData().getRestArea();
                String reviewSourceStringResId = "출처: " + tag.getUserInfoData().getUserNm() + " 님의 리뷰";
                String linkStr = tag.getReviewInfoData().getVRVid();
                String reviewImgUrl = "";

                ArrayList<ReviewImageData> reviewImageList = tag.getReviewInfoData().getImg();
                // getImg must return a list, even an empty one.
                if(!reviewImageList.isEmpty()){
                    reviewImgUrl = reviewImageList.get(0).getOrigin();
                }
                shareUtils.shareReviewToKakao(ShareUtils.MODE_REVIEW, title, description, reviewSourceStringResId, v_rid, linkStr, reviewImgUrl);
                break;
            // Opens a web view at a hashtag explore page named after the restaurant with spaces
            // removed, so "Blue Door" becomes "BlueDoor". It uses state 6, with from_profile
            // false.
            case R.id.view_7f0a0816:
                Fragment instaFragment = new WebViewFragment2();
                Bundle instaBundle = new Bundle();
                instaBundle.putString("title", getTitle());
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
            // Logs the click with the gps coordinates, vibrates, then opens a web view for this
            // restaurant with state 10 and from_profile true.
            case R.id.shop_profile_dingco:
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
            // Favorite toggle. It sends "N" when the current state is "U" and "U" otherwise. When
            // logged out, it stores state 6 and starts login instead.
            case R.id.rl_like:
                // 맛집 추천하기
                requestVibrate();
                mIntWriteState = 6;
                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    if ("U".equals(strFavoriteCheck)) {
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
                    getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                }
                break;
            // Bucket button. It sets state 0 and isBucket, then opens the bucket folder screen for
            // this restaurant.
            case R.id.rl_hate:
                requestVibrate();
                mIntWriteState = 0;
                isBucket = true;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("v_rid", v_rid);

                showBucketFolderCreateActivity(v_rid);
                break;
            // When the menu_view_all_image_enable tag is true, opens the image viewer on the
            // tagged list at the tagged position; otherwise opens the gallery on its "menu" tab.
            case R.id.clImageRoot:
                try {
                    if (getActivity() != null) {
                        if((Boolean) v.getTag(R.id.menu_view_all_image_enable)) {
                            intentImageviewer.putExtra("title", strRestaurantName);
                            intentImageviewer.putExtra("rest_name", strRestaurantName);
                            intentImageviewer.putExtra("list",(ArrayList) v.getTag(R.id.menu_view_all_image_data));
                            int intRepresent = CommonUtils.castingStringToInt(v.getTag(R.id.menu_view_all_image_position).toString());
                            intentImageviewer.putExtra("pos", intRepresent);
                            intentImageviewer.putExtra("view_type", "profile_menu");
                            getActivity().startActivityForResult(intentImageviewer, CommonCodes.RESULT_CODE_IMAGE_FULL);
                        } else {
                            Fragment menuGalleryFragment = new GalleryFragment();
                            Bundle glryBundle = new Bundle();
                            glryBundle.putString("vrid", v_rid);
                            glryBundle.putString("shopName", strRestaurantName);
                            glryBundle.putSerializable("img_list", photoImages);
                            glryBundle.putInt("view_type", 0);
                            glryBundle.putString("select_tab", "menu");
                            menuGalleryFragment.setArguments(glryBundle);

                            if (isFromBucket) {
                                ((MainActivity) requireActivity()).setBucketLayoutVisible(false);
                            }

                            mainFragment.addFragmentToCurrentTab(menuGalleryFragment);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The tag holds the ReviewInfo, and the list of who liked that review is opened.
            case R.id.reviewFavoriteCntView:
                clickReviewFavoritesList(((ReviewInfo) v.getTag()).getRVid());
                break;
            // Explains the "good_taster" badge.
            case R.id.user_profile_2_user_level_view:
                showNotiDialog("good_taster");
                break;
            // Like toggle. It sends "N" when the review is liked ("Y") and "Y" otherwise. A
            // missing TAG_POSITION leaves intReviewPos at -1, so the vote reply updates no row.
            case R.id.reviewFavoriteImgView:
            case R.id.reviewFavoriteView:
                ImageView favoriteImageView = (ImageView) v.getTag(R.id.TAG_VIEW);
                if(v.getTag(R.id.TAG_POSITION) == null){
                    intReviewPos = -1;
                } else {
                    intReviewPos = (Integer) v.getTag(R.id.TAG_POSITION);
                }

                ReviewInfo favoriteReviewInfo = (ReviewInfo) v.getTag(R.id.TAG_REVIEWINFO);
                clickReviewFavorite(favoriteReviewInfo.getVUid(), favoriteReviewInfo.getRVid(),
                        favoriteReviewInfo.getMyFavorites().equals("Y") ? "N" : "Y", favoriteImageView, "profile");
                break;
            // The plain tag is the search text. Total search opens in "from other" mode.
            case R.id.mapSearchLayout:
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
            // Photo add. State 2 makes the user-info reply run a check-in check. Logged-out users
            // go to login, started from this fragment.
            case R.id.photoAddLayout:
            case R.id.rl_photo_add:
                mIntWriteState = 2;

                if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                    showProgress("");
                    commonAPI.sendUserInfo(DiningSession.getInstance(mContext).getTOKEN());
                } else {
                    Intent intent = new Intent(mContext, UserIntroActivity.class);
                    intent.putExtra("pre_page", "profile");
                    intent.putExtra("ref_log_id", strClickLogID);
                    startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                }
                break;
            // Finds the first row whose view type is 26 and smooth-scrolls so that it sits at the
            // top. Example: if rows 0 to 4 are other types and row 5 is 26, row 5 lands at the top
            // edge.
            case R.id.reviewLayout:
                // 메뉴 헤더 위치로 스크롤
                RecyclerView.Adapter<?> adapter = rvList.getAdapter();
                LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();

                int menuHeaderPosition = -1;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItemViewType(i) == 26) {
                        menuHeaderPosition = i;
                        break;
                    }
                }

                if (menuHeaderPosition != -1 && manager != null) {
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
            // The user's own review (same v_uid as the session) gets an edit/delete sheet; another
            // user's review gets the report bottom sheet. v_rid takes the review's v_rid first.
            case R.id.reviewMoreView:
                // 내 리뷰면 수정/삭제, 다른 사람 리뷰면 신고
                ShopProfileInfoReviewData shopData = (ShopProfileInfoReviewData) v.getTag(R.id.TAG_REVIEWINFO);
                ReviewInfo optionReviewInfo = shopData.getReviewInfoData();
                v_rid = optionReviewInfo.getVRid();

                if(Objects.equals(DiningSession.getInstance(mContext).getV_UID(), optionReviewInfo.getVUid())){
                    int pos = (Integer) v.getTag(R.id.TAG_POSITION);
                    Fragment optionSheetFragment = mainFragment.getFragment(mainFragment.getCurrentTab());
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
                                    // Edit sets state 5 and isReviewWirte, then runs a review
                                    // check. A "001" reply with state 5 opens the writer in
                                    // "modify" mode.
                                    if (index == 0) {
                                        String reviewVrid = shopData.getReviewInfoData().getVRid();
                                        mIntWriteState = 5;
                                        isReviewWirte = true;
                                        commonAPI.sendReviewCheck(DiningSession.getInstance(mContext).getTOKEN(), reviewVrid);
                                    } else if (index == 1) {
                                        // Delete asks for confirmation first, and the delete reply
                                        // reloads the profile on "100".
                                        new MessageDialog(mContext, "", "평가를 삭제하시겠습니까?", "취소", dialogView -> {
                                        }, "확인", dialogView -> {
                                            showProgress("");
                                            commonAPI.sendReviewDelete(DiningSession.getInstance(mContext).getTOKEN(), shopData.getReviewInfoData().getVRid(), shopData.getReviewInfoData().getRVid(), false);
                                        }).show();
                                    }
                                }
                            }).show();
                } else {
                    // The review waits in reportData until the sheet's upload button is pressed.
                    reportData = shopData;
                    if (reportDialog == null) {
                        initReportDialog();
                    }
                    if (!reportDialog.isShowing()) {
                        reportDialog.show();
                    }
                }
                break;
            // Reports the waiting review as "review" and clears it. If reportData holds no review,
            // nothing is reported.
            case R.id.tvPopupReportUpload:
                reportDialog.dismiss();
                if (reportData instanceof ShopProfileInfoReviewData) {
                    reportReview((ShopProfileInfoReviewData) reportData, "review");
                    reportData = null;
                }
                break;
            case R.id.tvPopupReportClose:
                reportDialog.dismiss();
                reportData = null;
                break;
            // Photo tiles of a review. The manager_object tag is the ReviewInfo, TAG_INDEX the
            // tapped position as an Integer and TAG_TYPE the review id. The images are copied into
            // ImageInfoData for the full-screen viewer.
            case R.id.photo1:
            case R.id.photo10:
            case R.id.photo11:
            case R.id.photo12:
            case R.id.photo13:
            case R.id.photo14:
            case R.id.photo15:
            case R.id.photo2:
            case R.id.photo3:
            case R.id.photo4:
            case R.id.photo5:
            case R.id.photo6:
            case R.id.photo7:
            case R.id.photo8:
            case R.id.photo9:
            case R.id.view_7f0a07b3:
            case R.id.tvPhotoPlus:
            case R.id.review_img_view:
                ReviewInfo imageReviewInfo = ((ReviewInfo) v.getTag(R.id.manager_object));
                ArrayList<ReviewImageData> imageDatas = imageReviewInfo.getImg();

                int clickedPosition = (Integer) v.getTag(R.id.TAG_INDEX);
                String clickedReviewVrId = v.getTag(R.id.TAG_TYPE).toString();

                ArrayList<ImageInfoData> imageInfoData = new ArrayList<>();
                for (ReviewImageData data : imageDatas) {
                    ImageInfoData temp = new ImageInfoData();
                    temp.setVCIID(data.getVCIID());
                    temp.setImageUrl(data.getOrigin());
                    temp.setThumbUrl(data.getThumb());
                    temp.setVuid(imageReviewInfo.getVUid());
                    temp.setType(data.getType());
                    temp.setVRVID(imageReviewInfo.getVRVid());
                    imageInfoData.add(temp);
                }

                clickImageFull(imageInfoData, "review", clickedPosition, "profile", clickedReviewVrId);
                break;
            default:
                break;
        }
    }
    /**
     * Sets the map client, records this instance and finds MainFragment. It reads the open
     * parameters from saved state, else arguments, else the host intent, and then creates
     * commonAPI.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The map client id comes from manifest meta-data and is set before onCreateView
            // builds the MapView.
            Bundle bundle = requireContext().getPackageManager().getApplicationInfo(requireContext().getPackageName(),
                    PackageManager.GET_META_DATA).metaData;

            if (bundle != null) {
                String appKey = bundle.getString("com.naver.maps.map.NCP_KEY_ID");
                if (appKey != null) {
                    NaverMapSdk.getInstance(requireContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(appKey));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        singleton = this;

        // Found by tag on the activity's fragment manager, so it is null when no fragment has that
        // tag.
        mainFragment = (MainFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        mActionBarBackgroundDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));


        //screen rotate 시 저장한 instance로 데이터 불러옴
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState.
            distance = savedInstanceState.getString("distance");
            v_rid = savedInstanceState.getString("v_rid");
            fromMain = savedInstanceState.getBoolean("fromMain");
            fromRelation = savedInstanceState.getBoolean("fromRelation");
            strRefLogID = savedInstanceState.getString("ref_log_id");
            strDelivery = savedInstanceState.getString("delivery_click", "");
            isFromDeepLink = savedInstanceState.getInt("isFromDeepLink", DEEPLINK_NO);
            deepLinkRVid = savedInstanceState.getString("v_rvid", "");
            isFromBucket = savedInstanceState.getBoolean("isFromBucket", false); //지도에서 가게 선택하기
            isFromBucketList = savedInstanceState.getBoolean("isFromBucketList", false); //my bucket list에서 선택
        } else if (getArguments() != null) {
            // Only non-null values replace the field defaults.
            if (getArguments().getString("v_rid") != null) {
                v_rid = getArguments().getString("v_rid");
            }
            if (getArguments().getString("distance") != null) {
                distance = getArguments().getString("distance");
            }
            if (getArguments().getString("fromMain") != null) {
                fromMain = getArguments().getBoolean("fromMain", false);
            }
            if (getArguments().getString("fromRelation") != null) {
                fromRelation = getArguments().getBoolean("fromRelation");
            }
            if (getArguments().getString("popup") != null) {
                // "popup" is a string argument, and only the exact value "true" turns it on.
                isPopup = getArguments().getString("popup").equals("true") ;
            } else {
                isPopup = false;
            }
            if (getArguments().getString("goto") != null) {
                strGoto = getArguments().getString("goto");
            }
            if (getArguments().getString("referrer") != null) {
                strReferrer = getArguments().getString("referrer");
            }

            isStartDelivery = getArguments().getBoolean("delivery_type", false);
            strInven = getArguments().getString("inven", "");
            deepLinkRVid = getArguments().getString("v_rvid", "");

            strRefLogID = getArguments().getString("ref_log_id", "");
            strDelivery = getArguments().getString("delivery_click", "");
            isFromDeepLink = getArguments().getInt("isFromDeepLink", DEEPLINK_NO);
            isFromBucket = getArguments().getBoolean("isFromBucket", false); //지도에서 가게 선택하기
            isFromBucketList = getArguments().getBoolean("isFromBucketList", false); //my bucket list에서 선택
        } else if (getActivity().getIntent() != null) {
            // When opened straight from an activity intent, the screen counts as a popup.
            isPopup = true;
            if (getActivity().getIntent().getStringExtra("distance") != null) {
                distance = getActivity().getIntent().getStringExtra("distance");
            }
            if (getActivity().getIntent().getStringExtra("v_rid") != null) {
                v_rid = getActivity().getIntent().getStringExtra("v_rid");
            }
            if (getActivity().getIntent() != null) {
                fromMain = getActivity().getIntent().getBooleanExtra("fromMain", false);
            }
            if (getActivity().getIntent() != null) {
                fromRelation = getActivity().getIntent().getBooleanExtra("fromRelation", false);
            }
        } else {
            ((MainFragment) getParentFragment()).getCurrentTab();
            return;
        }

        HashMap<String, String> profileParam = new HashMap<>();
        profileParam.put("v_rid", v_rid);

        // Created with this fragment as the listener for every reply.
        commonAPI = new CommonAPI(requireContext(), this);


        //딥링크 시 단일 리뷰 상세로 넘어감
        if (isFromDeepLink == 1 &&
                !Objects.equals(deepLinkRVid, "")) {
            // For a review deep link, the single-review screen is pushed on top of this profile.
            ReviewSingleFragment reviewSingleFragment = new ReviewSingleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("v_rvid", deepLinkRVid);
            bundle.putString("from", "profile");
            reviewSingleFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(reviewSingleFragment);
        }
    }

    /**
     * Builds the list, the shared MapView, the adapter and the banner, then starts the first load.
     * In the bucket sheet it also links the list to the sheet's drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ULog.d("onCreateview_shopprofile", "Shopprofile oncreateview 호출");
        final View v = inflater.inflate(R.layout.fragment_shopprofile, container, false);

        rvList = v.findViewById(R.id.rv_list);
        ivShopProfileBack = v.findViewById(R.id.iv_shopprofile_back);
        ivShopProfileBack.setOnClickListener(this);

        clShopProfileTitle = v.findViewById(R.id.cl_shop_title);
        clShopProfileTitle.setOnClickListener(this);

        tvShopProfileTitle = v.findViewById(R.id.tv_shopname);

        mContext = container.getContext();

        // Built in code with full-size layout params and handed to the adapter. getMapAsync later
        // calls onMapReady.
        naverMapView = new MapView(mContext);
        naverMapView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        naverMapView.getMapAsync(this);

        // The name and area are still empty at this point; the load sets them on the adapter
        // afterwards.
        mainAdapter = new ShopProfileMainAdapter(getChildFragmentManager(), mContext, list, this, this, this, this, this, false, false, false, strRestaurantName, strRestaurantArea);
        mainAdapter.setNaverMapView(naverMapView);
        // A recreated view replaces the banner, so the old one is destroyed first.
        if (mAdView != null)
            mAdView.destroy();
        mAdView = getAdView();

        jsonParserUtil = new JSONParserUtil();
        shareUtils = new ShareUtils(requireContext(), requireActivity());

        adItemList = new ArrayList<>();

        // The list uses its own view pool, a 19-row view cache and a fixed size.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setRecycleChildrenOnDetach(true);
        rvList.setLayoutManager(llm);
        rvList.setAdapter(mainAdapter);
        rvList.setItemAnimator(null);           //fadein / fadeout 애니메이션 제거
        rvList.setRecycledViewPool(viewPool);
        rvList.setItemViewCacheSize(19);
        rvList.setHasFixedSize(true);

        // The decoration receives a negative offset of 10 dp.
        rvList.addItemDecoration(new ShopProfileInfoItemDecoration(-ConvertUtil.DpToPixel(mContext, 10)));

        // Started after the adapter is attached, so the reply has a list to update.
        getProfileInfo();

        if (isFromBucket) {
            // These are the parent fragment's container view and child fragment manager.
            parentContainer = getParentFragment().getView().findViewById(R.id.container);
            parentChildFragmentManager = getParentFragment().getChildFragmentManager();

            // The sheet may be dragged only while the list cannot scroll any further up.
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean isTop = !recyclerView.canScrollVertically(-1);
                    if (getParentContainer(ShopProfileFragment.this) != null) {
                        getParentContainer(ShopProfileFragment.this).setCanDragSheet(isTop);
                    }
                }
            });

            // Decides for each gesture whether the parent sheet may intercept it. Example: down at
            // y 500 and a move to 540 gives dragY 40, so at the top the sheet takes over; a move
            // to 460 gives -40 and the list keeps the gesture.
            rvList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (getParentContainer(ShopProfileFragment.this) == null) return false;
                    boolean isTop = getParentContainer(ShopProfileFragment.this).getCanDragSheet();
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // ACTION_DOWN 시 터치 시작 지점의 Y 좌표를 기록
                            setDownY(ShopProfileFragment.this, event.getRawY());
                            getParentContainer(ShopProfileFragment.this).recordDownY(getDownY(ShopProfileFragment.this));
                            ULog.d("shopprofile scroll", "식당프로파일 action down && isTop = " + isTop);
                            // On down, and later on up or cancel, the parent is kept from
                            // intercepting by default.
                            rvList.requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // ACTION_MOVE 시 드래그 거리 계산 (downY - event.getRawY() 하면 아래로 드래그 시 마이너스 값이 나와서 반대로 빼도록 처리함)
                            float dragY = event.getRawY() - getDownY(ShopProfileFragment.this);
                            if (isTop && dragY > 0) {
                                //맨 위에 위치한 채로 아래로 드래그할 시 부모가 터치를 가로채도록 허용
                                ULog.d("shopprofile scroll", "부모한테 넘겨줌");
                                rvList.requestDisallowInterceptTouchEvent(false);
                            } else {
                                rvList.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            rvList.requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    // Returning false lets the list handle the same events as well.
                    return false;
                }
            });

        }

        return v;
    }

    /**
     * Releases the banner and clears the static singleton.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
        singleton = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map and detaches the adapter so it lets go of its views; rvList is then set
        // to null.
        naverMapView.onDestroy();
        if (rvList != null){
            rvList.setAdapter(null);
        }

        rvList = null;
        isGASend = false;

    }

    @Override
    public void onFailResult(NetworkData networkData) {
        // Sends a failure analytics event, hides the progress, and reports the failure by request
        // code.
        try {
            //Analytics api fail 이벤트
            FAManager.INSTANCE.sendApiEvent(mContext, "profilef");

        } catch (IllegalStateException e1) {
            ULog.d(TAG + "_onFailResult", "Fragment not attacehd to a context");
        }
        ULog.d(TAG + "_onFailResult", networkData.toString());
        dismissProgress();
        // Request codes 11, 22 and 69 fail without a toast here. Every other code shows the
        // generic error toast.
        switch (networkData.mRequestCode) {
            case CommonCodes.NETWORK_CODE_PROFILE_INFO:
            case 22:
                break;
            case 69:
                break;
            default:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                break;
        }

        // In this second pass, profile info gets its error toast. For 69, the first ad_profile row
        // gets adItemList back when it has items, and the adapter is refreshed; with no items
        // nothing changes.
        switch (networkData.mRequestCode) {
            case CommonCodes.NETWORK_CODE_PROFILE_INFO:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                break;
            case 69:
                for (int i = 0; i < list.size(); i++) {
                    ShopProfileMainData shopProfileMainData = list.get(i);
                    if (shopProfileMainData.getKey().equals("ad_profile")) {
                        if (adItemList != null && adItemList.size() > 0) {
                            shopProfileMainData.setObjData(adItemList);
                            if (mainAdapter != null) {
                                mainAdapter.update(list);
                            }
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * A review popup that was deferred while hidden is shown on the first reveal, and its flag is
     * cleared.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (pendingReviewCheck) {
                pendingReviewCheck = false;
                showReviewTempDialog(pendingReviewMsg);

            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (naverMapView != null) {
            naverMapView.onLowMemory();
        }
    }

    /**
     * Makes the map preview static: the scale bar, zoom controls and every gesture are off. A tap
     * opens the full map through onMapClicked, and the adapter receives the map.
     */
    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        ULog.d(TAG + "_onMapReady", "naver map onMapReady() is called");
        // 지도 UI 설정 비활성화
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setScaleBarEnabled(false);
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setStopGesturesEnabled(false);

        naverMap.setOnMapClickListener(this::onMapClicked);

        mainAdapter.updateMapViewHolder(naverMap);

    }

    /**
     * Pauses the banner and the map, and hides the progress.
     */
    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();
        super.onPause();

        naverMapView.onPause();
        dismissProgress();
    }

    /**
     * Opens the viewer on the photo row's current items at the tapped position, with the category.
     * type_item_count is the number loaded and total_count the category total; for example, 12
     * loaded out of 40 sends 12 and 40.
     */
    @Override
    public void onPhotoItemClicked(@NonNull PhotoData data, int pos) {
        ArrayList<ImageInfoData> arrayList = ShopProfileFoodPhotoDataKt.convertPhotoDataToImagesInfoData(shopProfilePhotos.getData());

        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        intent.putExtra("rest_name", strRestaurantName);
        intent.putExtra("shopName", strRestaurantName);
        intent.putExtra("list", arrayList);
        intent.putExtra("pos", pos);
        intent.putExtra("page", 1);
        intent.putExtra("vrid", v_rid);
        intent.putExtra("type", type);
        intent.putExtra("type_string", typeString);
        intent.putExtra("type_item_count", arrayList.size());
        intent.putExtra("view_type", "profile_userimage");
        intent.putExtra("from", "");
        intent.putExtra("total_count", typeCount);
        getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_IMAGE_FULL);
    }

    /**
     * Related-shop rows call this. openProfile decides between stacking inside the sheet and
     * BaseFragment navigation.
     */
    @Override
    public void onRestaurantItemClicked(String pVRid) {
        //relation shop list에서 음식점 클릭했을때 클릭한 음식점의 프로파일 띄움
        openProfile(pVRid);
    }

    /**
     * Resumes the banner and the map, and sends a profile screen event.
     */
    @Override
    public void onResume() {
        if (mAdView != null)
            mAdView.resume();
        super.onResume();

        naverMapView.onResume();
        ULog.d("Shopprofile_onResume", "Shopprofile_onResume");
        //Analytics 프로필 스크린 이벤트
        FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "profile");

        // If MainFragment was marked paused, the mark is cleared; otherwise isGASend is set.
        if (mainFragment != null)
            if (mainFragment.paused) {
                mainFragment.paused = false;
            } else {
                isGASend = true;
            }
    }

    //*** 리뷰 정렬 관련 부분 시작 ***//

    @Override
    public void onReviewFilterSortTabClicked(FilterItem data, int nLastIndexSelected) {
        // Tab-based sort. It stores the label and key, resets the review page and sets isSort, so
        // the reply replaces the rows; the order code is derived from the label.
        isSort = true;
        String reviewFilterSelect = data.getText();
        mStrSortText = reviewFilterSelect;
        mStrSort = data.getKey();
        intReviewPos = 1;

        mainAdapter.setReviewSortData(reviewFilterSelect, mStrSort);

        mIntReviewPage = 1;
        showProgress("");


        String lat = "";
        String lng = "";
        // The location comes from MainFragment, with empty strings when there is none.
        if (mainFragment != null && mainFragment.currentLocation != null) {
            lat = String.valueOf(mainFragment.currentLocation.getLatitude());
            lng = String.valueOf(mainFragment.currentLocation.getLongitude());
        }

        commonAPI.sendReviewList(
                DiningSession.getInstance(mContext).getTOKEN(),
                "rest",
                0,
                1,
                "",
                lat,
                lng,
                "",
                v_rid,
                getOrderCode(mStrSortText),
                ""
        );

    }

    /**
     * The map state is saved first. The keys below are the ones onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        ULog.d(TAG + "_onSaveInstanceState", "onSaveInstanceState() is called");
        super.onSaveInstanceState(outState);

        naverMapView.onSaveInstanceState(outState);


        //스크린회전 시
        outState.putString("distance", distance);
        outState.putString("v_rid", v_rid);
        outState.putBoolean("fromMain", fromMain);
        outState.putBoolean("fromRelation", fromRelation);
        outState.putString("ref_log_id", strRefLogID);
        outState.putInt("isFromDeepLink", isFromDeepLink);
        outState.putString("v_rvid", deepLinkRVid);
        outState.putBoolean("isFromBucket", isFromBucket); //지도에서 가게 선택하기
        outState.putBoolean("isFromBucketList", isFromBucketList); //my bucket list에서 선택

    }

    /**
     * The map starts and stops together with the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        naverMapView.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        naverMapView.onStop();
    }

    /**
     * Routes replies by request code. Any exception that a branch does not catch itself hides the
     * progress and shows the error toast.
     */
    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData != null) {
            try {
                try {
                    FAManager.INSTANCE.sendApiEvent(mContext, "profile");
                } catch (IllegalStateException e) {
                    ULog.d(TAG + "_onSuccessResult", "Fragment not attacehd to a context");
                }

                // Full profile. Rows are parsed into a new list, appended to list and pushed to
                // the adapter; logging and the automatic review check follow.
                if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_INFO) {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    // Collects summary fields for the one-time view_profile SQL row.
                    TodayItem log2Data = new TodayItem();
                    try {
                        String res = jsonParserUtil.getString(jsonObject, "result_code");
                        // "100" is success and "001" means no such restaurant; any other code
                        // shows a toast and goes back.
                        if (res.equals("100")) {
                            JSONArray jsonArray;
                            ArrayList<ShopProfileMainData> mainDataList = new ArrayList<>();
                            // Cleared in place, so the instance given to the adapter is the one
                            // that gets refilled.
                            if (list == null) {
                                list = new ArrayList<>();
                            } else {
                                list.clear();
                            }
                            jsonArray = jsonParserUtil.getJsonArray(jsonObject, "result_data");
                            if (jsonArray != null && jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonContentData = jsonArray.getJSONObject(i);
                                    ULog.d(TAG + "_onSuccessResult", "jsonContentData=" + jsonContentData);
                                    ShopProfileMainData mainData = new ShopProfileMainData();
                                    JSONObject imageJSONObject;
                                    ArrayList<ImageInfoData> arrImageUrl;
                                    String strTag, strTag_W, strTag_M;
                                    ShopProfileInfoImgTag imgTagData;

                                    // Rows keep the server's order. Keys not listed here have no
                                    // case, so they are skipped, and so are rows whose required
                                    // data is empty in the cases that check for it.
                                    switch (jsonParserUtil.getString(jsonContentData, "key")) {
                                        case "restaurant":
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoData shopProfileInfoData = new ShopProfileInfoData();
                                            imageJSONObject = jsonParserUtil.getJsonObject(jsonContentData, "images");
                                            arrImageUrl = new ArrayList<>();
                                            ImageInfoData uriData;

                                            if (imageJSONObject != null) {
                                                shopProfileInfoData.setImageTotalCount(jsonParserUtil.getInt(imageJSONObject, "total"));  //  전체 이미지 카운터

                                                JSONArray arrayList = jsonParserUtil.getJsonArray(imageJSONObject, "list");

                                                if (arrayList != null) {
                                                    for (int j = 0; j < arrayList.length(); j++) {
                                                        uriData = new ImageInfoData();
                                                        JSONObject imageObject = arrayList.getJSONObject(j);

                                                        // For the first image, the origin becomes the share
                                                        // image and the thumb becomes the log thumbnail.
                                                        if (j == 0) {  ///  공유 이미지
                                                            strShearImageUrl = imageObject.getString("origin");
                                                            log2Data.setThumbUrl(jsonParserUtil.getString(imageObject, "thumb"));
                                                        }
                                                        uriData.setImageUrl(jsonParserUtil.getString(imageObject, "origin"));

                                                        uriData.setThumbUrl(jsonParserUtil.getString(imageObject, "thumb"));

                                                        uriData.setUserName(jsonParserUtil.getString(imageObject, "nickname"));         //  사진 유저 이름 값

                                                        uriData.setUserPhoto(jsonParserUtil.getString(imageObject, "user_photo"));       //  사진 유저 프로필 값

                                                        uriData.setWriteDate(jsonParserUtil.getString(imageObject, "date"));             //  사진 날자 값

                                                        uriData.setUserIntro(jsonParserUtil.getString(imageObject, "user_intro"));       //  사진 유저 소개 값

                                                        uriData.setPostUrl(jsonParserUtil.getString(imageObject, "link"));
                                                        uriData.setMiddleUrl(jsonParserUtil.getString(imageObject, "middle"));
                                                        arrImageUrl.add(uriData);
                                                    }
                                                }

                                            }
                                            topImageList = arrImageUrl;

                                            shopProfileInfoData.setArrImageUrl(arrImageUrl);
                                            // The name, rn and branch are trimmed before use.
                                            strRestaurantName = jsonParserUtil.getString(jsonContentData, "name");
                                            strRestaurantName = strRestaurantName.trim();
                                            log2Data.setRestaurantName(strRestaurantName);

                                            shopProfileInfoData.setShopName(strRestaurantName);

                                            strRestaurantRn = jsonParserUtil.getString(jsonContentData, "rn");
                                            strRestaurantRn = strRestaurantRn.trim();
                                            strRestaurantBranch = jsonParserUtil.getString(jsonContentData, "branch");
                                            strRestaurantBranch = strRestaurantBranch.trim();

                                            strRestaurantArea = jsonParserUtil.getString(jsonContentData, "area");
                                            log2Data.setArea(strRestaurantArea);

                                            shopProfileInfoData.setLocation(strRestaurantArea);   //  업체 지역 표시*하트 옆


                                            // Runs after the rn, branch and area are set, so the
                                            // title is current.
                                            setFragmentTitle();

                                            // Joins the categories. Example: ["A","B","C"] yields
                                            // "A,B,C" in both strings, and no categories yields
                                            // "".
                                            JSONArray tagArray = jsonParserUtil.getJsonArray(jsonContentData, "categories");
                                            strTag_W = "";
                                            strTag_M = "";
                                            if (tagArray != null && tagArray.length() > 0) {
                                                for (int j = 0; j < tagArray.length(); j++) {
                                                    if (j != 0) {
                                                        strTag_W += ",";
                                                    }
                                                    if (j != tagArray.length() - 1) {
                                                        strTag_M += tagArray.getString(j) + ",";
                                                    } else {
                                                        strTag_M += tagArray.getString(j);
                                                    }
                                                    strTag_W += tagArray.getString(j);
                                                }
                                            }
                                            log2Data.setCategory(strTag_W);
                                            shopProfileInfoData.setTag(strTag_W);

                                            // Example: rn "Han", area "Mapo" and categories
                                            // ["A","B"] give "Han - Mapo A,B" followed by the
                                            // suffix.
                                            strTitle = strRestaurantRn.trim() + " - " + strRestaurantArea.trim() + " " + strTag_M.trim() + " 맛집";
                                            float scoreValue = jsonParserUtil.getFloat(jsonContentData, "score");
                                            // "%.0f" rounds to a whole number, so 4.6 becomes "5".
                                            // A score of 0 or less is shown as "0".
                                            String totalFloat = String.format("%.0f", scoreValue);
                                            if (scoreValue > 0) {
                                                shopProfileInfoData.setTotalScore(totalFloat);
                                            } else {
                                                shopProfileInfoData.setTotalScore("0");
                                            }

                                            log2Data.setScore(CommonUtils.castingStringToInt(totalFloat));

                                            // favorite_flag also becomes strFavoriteCheck, which
                                            // rl_like toggles.
                                            shopProfileInfoData.setFavoriteState(strFavoriteCheck = jsonParserUtil.getString(jsonContentData, "favorite_flag")); //  즐겨찾기 여부 N: 안 했을때 , Y: 했을때
                                            // Used only when present. With no token the state is
                                            // "N"; when logged in it is "Y" or "U" from the flag.
                                            if (!jsonContentData.isNull("has_bucket_flag")) {
                                                boolean bucketFlag = jsonParserUtil.getBoolean(jsonContentData, "has_bucket_flag");
                                                if (Objects.equals(DiningSession.getInstance(mContext).getTOKEN(), "")) {
                                                    shopProfileInfoData.setBucketState("N");
                                                } else {
                                                    if (bucketFlag) {
                                                        shopProfileInfoData.setBucketState("Y");
                                                    } else {
                                                        shopProfileInfoData.setBucketState("U");
                                                    }
                                                }

                                                if (bucketFlag) {
                                                    prevHasBucket = "Y";
                                                } else {
                                                    prevHasBucket = "U";
                                                }
                                            }

                                            JSONObject review = jsonParserUtil.getJsonObject(jsonContentData, "review");
                                            if (review != null) {
                                                // count defaults to "0" and checked to "N".
                                                strReviewCount = jsonParserUtil.getString(review, "count", "0");
                                                String checked = jsonParserUtil.getString(review, "checked", "N");
                                                log2Data.setReviewCount(jsonParserUtil.getInt(review, "count"));
                                                log2Data.setMyReviewScore(jsonParserUtil.getString(review, "myreview_score"));

                                                // After a completed review, the adapter receives the
                                                // fresh count once.
                                                if (isOnActivity) {
                                                    mainAdapter.setReviewCount(strReviewCount);
                                                    isOnActivity = false;
                                                }

                                                shopProfileInfoData.setReviewCount(strReviewCount);                //  리뷰 갯수 >*** 리뷰 옆
                                                shopProfileInfoData.setReviewState(checked);                //  리뷰 여부 N: 안 했을때 , Y: 했을때
                                                shopProfileInfoData.setReviewRating(jsonParserUtil.getFloat(review, "rating"));
                                            }

                                            // The counts are also kept in fields for the gallery
                                            // and check-in screens.
                                            JSONObject photoCount = jsonParserUtil.getJsonObject(jsonContentData, "user_photo");
                                            if (photoCount != null) {
                                                mIntPhotoCount = jsonParserUtil.getInt(photoCount, "count");
                                                shopProfileInfoData.setUserPhotoCount(String.valueOf(mIntPhotoCount));
                                                shopProfileInfoData.setUserPhotoState(jsonParserUtil.getString(photoCount, "checked", "N"));
                                            }

                                            JSONObject checkinCount = jsonParserUtil.getJsonObject(jsonContentData, "check_in");
                                            if (checkinCount != null) {
                                                mIntCheckinCount = jsonParserUtil.getInt(checkinCount, "count");
                                                shopProfileInfoData.setCheckinCount(String.valueOf(mIntCheckinCount));
                                                shopProfileInfoData.setCheckinState(jsonParserUtil.getString(checkinCount, "checked", "N"));
                                            }
                                            mainData.setObjData(shopProfileInfoData);
                                            mainDataList.add(mainData);

                                            break;

                                        case "favorites":      //    즐겨찾기 사용자 정보 값
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoFavorites favorites = new ShopProfileInfoFavorites();
                                            // total defaults to "0", and photo URLs are read only
                                            // when the key is present.
                                            strFavoritesListCount = jsonParserUtil.getString(jsonContentData, "total", "0");
                                            favorites.setTotal(strFavoritesListCount);                  //  즐겨 찾기 카운터

                                            if (jsonContentData.has("photo")) {
                                                JSONArray photoArray = jsonParserUtil.getJsonArray(jsonContentData, "photo");
                                                ArrayList<String> photoList = new ArrayList<>();
                                                if (photoArray != null && photoArray.length() > 0) {
                                                    for (int j = 0; j < photoArray.length(); j++) {
                                                        photoList.add(photoArray.getString(j));  //  즐겨찾기 유저 정보
                                                    }
                                                }
                                                favorites.setArrUserImage(photoList);   //  즐겨찾긴 유저 정보 값 리스트
                                            }
                                            mainData.setObjData(favorites);
                                            mainDataList.add(mainData);
                                            break;
                                        // The row is added only when dingco_flag is 1. Aspects are
                                        // joined with ", ", so ["a","b"] gives "a, b".
                                        case "dingco":
                                            int dingcoFlag = jsonParserUtil.getInt(jsonContentData, "dingco_flag");
                                            if (dingcoFlag == 1) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                String strDingcoTitle = jsonParserUtil.getString(jsonContentData, "title");
                                                String inputText = "";
                                                JSONArray dcoArry = jsonParserUtil.getJsonArray(jsonContentData, "aspect_list");
                                                if (dcoArry != null && dcoArry.length() > 0) {
                                                    for (int j = 0; j < dcoArry.length(); j++) {
                                                        inputText += dcoArry.getString(j);
                                                        if (j != dcoArry.length() - 1) {
                                                            inputText += ", ";
                                                        }
                                                    }
                                                }
                                                ShopProfileDingco dingco = new ShopProfileDingco(strDingcoTitle, inputText);
                                                mainData.setObjData(dingco);
                                                mainDataList.add(mainData);
                                            }
                                            break;
                                        // The row is added only when it has photo data. The first
                                        // PhotoType then sets the category key, title and total.
                                        case "photo":  //  가게 사진 값
                                            shopProfilePhotos = jsonParserUtil.getShopProfileFoodPhoto(jsonContentData);
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            if (shopProfilePhotos.getData() != null && !shopProfilePhotos.getData().isEmpty()) {
                                                mainData.setObjData(shopProfilePhotos);
                                                type = ((PhotoType) shopProfilePhotos.getType().get(0)).getKey();  ///  처음 사진 기준 잡아 얻는 값
                                                typeString = ((PhotoType) shopProfilePhotos.getType().get(0)).getTitle();  ///  Tab 제목에 최초값
                                                typeCount = ((PhotoType) shopProfilePhotos.getType().get(0)).getTotal(); /// 카운터 갯수
                                                mainDataList.add(mainData);
                                            }
                                            break;

                                        // Menu row. The summary gets " | " and then each item with
                                        // its price in brackets. Example: address "X" with items
                                        // {Rice, 8000} and {Soup, no price} gives "X | Rice(8000),
                                        // Soup(-)". A later detail row overwrites this summary, so
                                        // the menu text survives only when menu comes after
                                        // detail.
                                        case "menu":     // 메뉴 값
                                            JSONArray menuArray = jsonParserUtil.getJsonArray(jsonContentData, "list");
                                            JSONObject menuImageObject = jsonParserUtil.getJsonObject(jsonContentData, "image");
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoMenu menuInfoData = new ShopProfileInfoMenu();
                                            ArrayList<ShopProfileInfoMenuItem> menuList = new ArrayList<>();
                                            ArrayList<ImageInfoData> menuImageList = new ArrayList<>();
                                            if (menuArray != null && menuArray.length() > 0) {
                                                StringBuilder addressAndMenuBuilder = new StringBuilder(addressAndMenu);
                                                addressAndMenuBuilder.append(" | ");
                                                for (int j = 0; j < menuArray.length(); j++) {
                                                    JSONObject menuObject = menuArray.getJSONObject(j);
                                                    ShopProfileInfoMenuItem item = new ShopProfileInfoMenuItem();
                                                    String menuTitle = jsonParserUtil.getString(menuObject, "menu");
                                                    // A missing price becomes "-", so every item gets
                                                    // brackets.
                                                    String menuPrice = jsonParserUtil.getString(menuObject, "price", "-");
                                                    item.setMenuTitle(menuTitle);
                                                    item.setMenuPrice(menuPrice);
                                                    item.setBest(jsonParserUtil.getString(menuObject, "best")); //  파워 뱃지 확인 표시
                                                    item.setFavorite(jsonParserUtil.getString(menuObject, "favorite")); //  강조 표시
                                                    if (j != 0) {
                                                        addressAndMenuBuilder.append(", ");
                                                    }
                                                    addressAndMenuBuilder.append(menuTitle);

                                                    if (!Objects.equals(menuPrice, "")) {
                                                        addressAndMenuBuilder.append("(").append(menuPrice).append(")");
                                                    }

                                                    menuList.add(item);
                                                }
                                                addressAndMenu = addressAndMenuBuilder.toString();
                                            }
                                            // Menu images, with the total count and each
                                            // uploader's name, photo and v_uid.
                                            if (menuImageObject != null) {
                                                JSONArray imageArray = jsonParserUtil.getJsonArray(menuImageObject, "list");
                                                menuInfoData.setTotalCount(jsonParserUtil.getString(menuImageObject, "total")); //  전체 카운터
                                                if (imageArray != null && imageArray.length() > 0) {
                                                    for (int j = 0; j < imageArray.length(); j++) {
                                                        JSONObject object = imageArray.getJSONObject(j);

                                                        ImageInfoData menuImage = new ImageInfoData();
                                                        menuImage.setImageUrl(jsonParserUtil.getString(object, "origin"));   //  큰 이미지 경로
                                                        menuImage.setThumbUrl(jsonParserUtil.getString(object, "thumb")); //  작은 이미지 경로
                                                        menuImage.setUserPhoto(jsonParserUtil.getString(object, "user_photo")); //  사진 유저 프로필 경로
                                                        menuImage.setUserName(jsonParserUtil.getString(object, "user_name"));   //  사진 유저 이름
                                                        menuImage.setVuid(jsonParserUtil.getString(object, "user_v_uid"));  //  사진 유저 vuid
                                                        menuImage.setWriteDate(jsonParserUtil.getString(object, "date"));        //  사진 유저 날자

                                                        menuImageList.add(menuImage);
                                                    }
                                                }
                                            }
                                            menuInfoData.setArrMenus(menuList);
                                            menuInfoData.setImageDataList(menuImageList);

                                            mainData.setObjData(menuInfoData);
                                            mainDataList.add(mainData);
                                            break;

                                        case "check_in":
                                            JSONObject checkinObject = jsonParserUtil.getJsonObject(jsonContentData, "check_in");
                                            CheckinListResult checkinListResult = jsonParserUtil.getProfileChekinData(checkinObject);

                                            // The row is added only when there is at least one
                                            // check-in.
                                            if (checkinListResult != null && checkinListResult.getTotalCount() > 0) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                mainData.setObjData(checkinListResult);
                                                mainDataList.add(mainData);
                                            }
                                            break;

                                        // Non-empty reviews add a "review_sort" row, then one row
                                        // per review, then "review_more" when pages remain.
                                        // Example: 3 total pages adds the more row, while 1 page
                                        // does not.
                                        case "review":
                                            ArrayList<ShopProfileInfoReviewData> reviewArrayList = jsonParserUtil.getShopProfileInfoReviewDataList(jsonContentData);
                                            if (!reviewArrayList.isEmpty()) {
                                                ShopProfileMainData reviewMainData = new ShopProfileMainData();
                                                reviewMainData.setKey("review_sort");
                                                reviewMainData.setObjData(new ShopProfileInfoReviewSortData(mStrSortText, mStrSort));
                                                mainDataList.add(reviewMainData);

                                                String key = jsonParserUtil.getString(jsonContentData, "key");
                                                // The total page count is read from the first
                                                // review.
                                                mIntReviewTotalCount = reviewArrayList.get(0).getTotalPage();
                                                mIntReviewPage = 1;
                                                for (int j = 0; j < reviewArrayList.size(); j++) {
                                                    ShopProfileInfoReviewData objData = reviewArrayList.get(j);

                                                    // The first review supplies the start id and the
                                                    // share text.
                                                    if (j == 0) {
                                                        strReviewStartID = objData.getReviewInfoData().getRVid();               //  리뷰 시작 RV_ID
                                                        recentReview = objData.getReviewInfoData().getCont();
                                                    }
                                                    ShopProfileMainData reviewRow = new ShopProfileMainData();
                                                    // Reviews whose writer is banned use the
                                                    // "ban_review" key.
                                                    if (objData.getBanFlag()) {
                                                        reviewRow.setKey("ban_review");
                                                    } else {

                                                        reviewRow.setKey(key);
                                                    }
                                                    reviewRow.setObjData(objData);
                                                    mainDataList.add(reviewRow);
                                                }
                                                if (mIntReviewTotalCount > mIntReviewPage) {
                                                    ShopProfileMainData moreRow = new ShopProfileMainData();
                                                    moreRow.setKey("review_more");
                                                    mainDataList.add(moreRow);
                                                }
                                            }
                                            break;

                                        // Detail row. It also sets the summary base, the phone
                                        // number and the ad slot placed right after it.
                                        case "detail":    //  가게 정보 값 영역
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoDetailData detailData = new ShopProfileInfoDetailData();
                                            // The road address is the summary base; if it is
                                            // empty, the plain address is used.
                                            strTmap_RoadAddress = jsonParserUtil.getString(jsonContentData, "road_address");
                                            detailData.setRoadAddress(strTmap_RoadAddress);   //  도로명 주소
                                            log2Data.setRoadAddress(strTmap_RoadAddress);
                                            addressAndMenu = strTmap_RoadAddress;

                                            strTmap_Address = jsonParserUtil.getString(jsonContentData, "address");
                                            detailData.setAddress(strTmap_Address);   //  주소

                                            log2Data.setAddress(strTmap_Address);
                                            if(Objects.equals(addressAndMenu, "")) {
                                                addressAndMenu = strTmap_Address;
                                            }


                                            String strTmap_Distance = jsonParserUtil.getString(jsonContentData, "distance");
                                            detailData.setDistance(strTmap_Distance);  /// 거리

                                            strCallNum = jsonParserUtil.getString(jsonContentData, "phone");
                                            detailData.setPhoneNum(strCallNum);  //  전화 번호

                                            // Tags are joined with "," and no space, so ["a","b"]
                                            // becomes "a,b".
                                            JSONArray kArray = jsonParserUtil.getJsonArray(jsonContentData, "tag");
                                            String keyword = "";
                                            // Passes the count from the restaurant row, so that
                                            // row must be parsed before this one.
                                            mainAdapter.setDetailReviewCount(strReviewCount); //  detail 리뷰 카운터 setting
                                            if (kArray != null && kArray.length() > 0) {
                                                for (int j = 0; j < kArray.length(); j++) {
                                                    if (j != 0) {
                                                        keyword += ",";
                                                    }
                                                    keyword += kArray.get(j);
                                                }
                                                detailData.setTag(keyword);
                                            }
                                            log2Data.setTag(keyword);
                                            // Facilities are joined with ", ".
                                            JSONArray faArray = jsonParserUtil.getJsonArray(jsonContentData, "facility");

                                            if (faArray != null && faArray.length() > 0) {
                                                String facility = "";
                                                for (int j = 0; j < faArray.length(); j++) {
                                                    facility += faArray.getString(j);
                                                    if (j != faArray.length() - 1) {
                                                        facility += ", ";
                                                    }
                                                }
                                                detailData.setFacility(facility);
                                            }
                                            // Groups the business-hours rows by duration. A row
                                            // whose time has one of the three hour markers starts
                                            // a new group when its duration differs; break-time
                                            // and last-order rows attach to the open group.
                                            // Example: durations Mon-Fri, Mon-Fri, Sat give two
                                            // groups.
                                            JSONObject statusObject = jsonParserUtil.getJsonObject(jsonContentData, "status");   //  영업 중인지 아닌지
                                            ArrayList<ShopProfileInfoDetail_BHOur> ShopBh = new ArrayList<>();
                                            JSONArray bhArray = jsonParserUtil.getJsonArray(jsonContentData, "bhour");
                                            ShopProfileInfoDetail_BHOur bhour = new ShopProfileInfoDetail_BHOur();
                                            if (bhArray != null && bhArray.length() > 0) {
                                                String durationTemp = "";
                                                for (int j = 0; j < bhArray.length(); j++) {
                                                    JSONObject object = bhArray.getJSONObject(j);
                                                    String duration = jsonParserUtil.getString(object, "duration").trim();
                                                    String time = jsonParserUtil.getString(object, "time").trim();
                                                    String bhText = jsonParserUtil.getString(object, "text").trim();

                                                    Boolean todayFlag = jsonParserUtil.getBoolean(object, "today");
                                                    bhour.setOurText(bhText);
                                                    // Status always lands on the first row. At j == 0 no
                                                    // row has been closed yet, because a row can only be
                                                    // closed further down in this same iteration, so
                                                    // is_open and color go to the first group.
                                                    if (j == 0) {                          //  영업 시간 1 번째 값
                                                        bhour.setStrIsOpen(jsonParserUtil.getString(statusObject, "is_open").trim());     // *영업*  open 확인 값
                                                        bhour.setColor(jsonParserUtil.getString(statusObject, "color").trim());           // *영업*  open 확인 값
                                                    }
                                                    if (j == 0) {
                                                        bhour.setDuration(duration);   //*오늘*
                                                    }
                                                    if (time.contains("영업시간") || time.contains("휴무일") || time.contains("확인")) {

                                                        // The first marked row fixes the starting duration.
                                                        if (durationTemp.equals("")) {
                                                            durationTemp = duration;
                                                        }

                                                        if (!durationTemp.equals(duration)) {
                                                            durationTemp = duration;
                                                            ShopBh.add(bhour);
                                                            bhour = new ShopProfileInfoDetail_BHOur();
                                                            bhour.setDuration(duration);
                                                        }

                                                        bhour.setTime(time);
                                                        bhour.setToday(todayFlag);

                                                    } else if (time.contains("브레이크타임")) {
                                                        bhour.setBreakTime(time);             //  브레이크 타임

                                                    } else if (time.contains("라스트오더")) {
                                                        bhour.setLastTime(time);              //  마지막 주문 라스트 오더
                                                    }
                                                }
                                                // The last open group is added when it has a
                                                // duration.
                                                if (!bhour.getDuration().equals("")) {
                                                    ShopBh.add(bhour);
                                                }
                                                detailData.setArrBHOur(ShopBh);
                                            }
                                            mainData.setObjData(detailData);
                                            mainDataList.add(mainData);
                                            //애드몹 생성
                                            if (mAdView != null) {
                                                // The ad row goes right after detail. adViewIdx is
                                                // its index in mainDataList, which is also its index
                                                // in list because list is emptied before the append.
                                                // Example: detail at index 4 puts the ad at 5.
                                                ShopProfileMainData adRow = new ShopProfileMainData();
                                                adRow.setKey("admob");
                                                adRow.setObjData(mAdView);
                                                adViewIdx = mainDataList.size();
                                                mainDataList.add(adRow);
                                            }
                                            break;

                                        case "ad_profile":    // ad_profile 영역 값
                                            // The row is always added; its data is adItemList when
                                            // that has items, otherwise null.
                                            if (adItemList != null && adItemList.size() > 0) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                mainData.setObjData(adItemList);
                                                mainDataList.add(mainData);
                                            } else {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                mainData.setObjData(null);
                                                mainDataList.add(mainData);
                                            }

                                            break;
                                        // Records the total pages and resets the page. The row is
                                        // added, and blogItems is cleared and refilled, only when
                                        // the list is non-empty.
                                        case "blog":   /// 블로그
                                            int TOTAL_PAGE = jsonParserUtil.getInt(jsonContentData, "total_page");   //  블로그 전체 페이지 수
                                            mIntBlogTotalCount = TOTAL_PAGE;
                                            mIntBlogPage = 1;
                                            JSONArray blogArray = jsonParserUtil.getJsonArray(jsonContentData, "list");

                                            if (blogArray != null && blogArray.length() > 0) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                ShopProfileInfoBlog blogData = new ShopProfileInfoBlog();
                                                blogData.setCurrentpage(mIntBlogPage);
                                                blogData.setTotalPage(jsonParserUtil.getString(jsonContentData, "total_page"));
                                                if (blogItems == null) {
                                                    blogItems = new ArrayList<>();
                                                } else {
                                                    blogItems.clear();
                                                }
                                                for (int j = 0; j < blogArray.length(); j++) {
                                                    JSONObject blogObject = blogArray.getJSONObject(j);

                                                    ShopProfileInfoBlogItem item = new ShopProfileInfoBlogItem();
                                                    item.setBlogTitle(jsonParserUtil.getString(blogObject, "title"));
                                                    item.setLinkUrl(jsonParserUtil.getString(blogObject, "url"));
                                                    item.setBlogImage(jsonParserUtil.getString(blogObject, "image"));
                                                    item.setNickName(jsonParserUtil.getString(blogObject, "nickname"));
                                                    item.setRowNum(jsonParserUtil.getString(blogObject, "rownum"));
                                                    item.setWriteDate(jsonParserUtil.getString(blogObject, "date"));
                                                    item.setSite(jsonParserUtil.getString(blogObject, "site"));
                                                    item.setPID(jsonParserUtil.getString(blogObject, "p_id"));
                                                    item.setBlogID(jsonParserUtil.getString(blogObject, "blog_id"));
                                                    item.setBlogContext(jsonParserUtil.getString(blogObject, "contents"));
                                                    blogItems.add(item);
                                                }
                                                blogData.setArrBlogList(blogItems);

                                                mainData.setObjData(blogData);
                                                mainDataList.add(mainData);
                                            }
                                            break;

                                        // Keeps the coordinates as strings and in
                                        // locationInfoData, which also takes the name and address
                                        // parsed earlier.
                                        case "gps":   // 위도 경도 값
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            strTmap_Lat = jsonParserUtil.getString(jsonContentData, "lat");
                                            strTmap_Lng = jsonParserUtil.getString(jsonContentData, "lng");
                                            locationInfoData = new ShopProfileInfoLocation();
                                            locationInfoData.setLat(strTmap_Lat);
                                            locationInfoData.setLng(strTmap_Lng);
                                            locationInfoData.setRestaurantName(strRestaurantName);
                                            locationInfoData.setAddress(strTmap_Address);

                                            mainData.setObjData(locationInfoData);
                                            mainDataList.add(mainData);
                                            break;

                                        // Three image URLs, from word, word_w and word_m.
                                        case "tag":   // 태그값
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));

                                            imgTagData = new ShopProfileInfoImgTag();
                                            strTag = jsonParserUtil.getString(jsonContentData, "word");
                                            strTag_W = jsonParserUtil.getString(jsonContentData, "word_w");
                                            strTag_M = jsonParserUtil.getString(jsonContentData, "word_m");
                                            imgTagData.setImageUrl(strTag);
                                            imgTagData.setImageUrlW(strTag_W);
                                            imgTagData.setImageUrlM(strTag_M);
                                            mainData.setObjData(imgTagData);
                                            mainDataList.add(mainData);
                                            break;

                                        // Score row: totals, star percentages, three category
                                        // breakdowns, up to three keyword groups and the footer
                                        // text.
                                        case "score":
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileTotalScore totalScore = new ShopProfileTotalScore();
                                            JSONObject scoreObject = jsonParserUtil.getJsonObject(jsonContentData, "score");
                                            if (scoreObject != null) {
                                                totalScore.setTotalScore(jsonParserUtil.getString(scoreObject, "average"));  //  총점
                                                totalScore.setTotalStar(jsonParserUtil.getString(scoreObject, "average"));
                                                totalScore.setTotalCount(jsonParserUtil.getString(scoreObject, "total"));     //  평가 인원
                                                totalScore.setReviewTotal(jsonParserUtil.getString(scoreObject, "review_total")); //  전체 리뷰 수

                                                String status = jsonParserUtil.getString(scoreObject, "status");
                                                totalScore.setStatus(status);

                                                totalScore.setStatusText(jsonParserUtil.getString(scoreObject, "text"));

                                                // 퍼센트 score 값
                                                totalScore.setStar5(jsonParserUtil.getString(scoreObject, "score5"));
                                                totalScore.setStar45(jsonParserUtil.getString(scoreObject, "score4_5"));
                                                totalScore.setStar4(jsonParserUtil.getString(scoreObject, "score4"));
                                                totalScore.setStar35(jsonParserUtil.getString(scoreObject, "score3_5"));
                                                totalScore.setStar3(jsonParserUtil.getString(scoreObject, "score3"));
                                                totalScore.setStar2(jsonParserUtil.getString(scoreObject, "score2"));
                                                totalScore.setStar1(jsonParserUtil.getString(scoreObject, "score1"));

                                                JSONObject tasteObject = jsonParserUtil.getJsonObject(scoreObject, "taste_info");
                                                if (tasteObject != null) {
                                                    // Each breakdown maps "good", "normal" and "bad" to
                                                    // text and percent, and adds only the keys present.
                                                    HashMap<String, ScoreInfo> tasteList = new HashMap<>();
                                                    JSONObject goodObject = jsonParserUtil.getJsonObject(tasteObject, "good");
                                                    totalScore.setTasteScore(jsonParserUtil.getFloat(tasteObject, "average")); //  맛

                                                    if (goodObject != null) {
                                                        ScoreInfo goodTasteScore = new ScoreInfo();
                                                        goodTasteScore.setText(jsonParserUtil.getString(goodObject, "text"));
                                                        goodTasteScore.setPercent(jsonParserUtil.getInt(goodObject, "percent"));
                                                        tasteList.put("good", goodTasteScore);
                                                    }

                                                    JSONObject normalObject = jsonParserUtil.getJsonObject(tasteObject, "normal");
                                                    if (normalObject != null) {
                                                        ScoreInfo normalScore = new ScoreInfo();
                                                        normalScore.setText(jsonParserUtil.getString(normalObject, "text"));
                                                        normalScore.setPercent(jsonParserUtil.getInt(normalObject, "percent"));

                                                        tasteList.put("normal", normalScore);
                                                    }

                                                    JSONObject badObject = jsonParserUtil.getJsonObject(tasteObject, "bad");
                                                    if (badObject != null) {
                                                        ScoreInfo badScore = new ScoreInfo();
                                                        badScore.setText(jsonParserUtil.getString(badObject, "text"));
                                                        badScore.setPercent(jsonParserUtil.getInt(badObject, "percent"));

                                                        tasteList.put("bad", badScore);
                                                    }
                                                    totalScore.setTasteInfo(tasteList);
                                                }

                                                JSONObject priceObject = jsonParserUtil.getJsonObject(scoreObject, "price_info");
                                                if (priceObject != null) {
                                                    HashMap<String, ScoreInfo> priceList = new HashMap<>();

                                                    JSONObject goodObject = jsonParserUtil.getJsonObject(priceObject, "good");
                                                    totalScore.setPriceScore(jsonParserUtil.getFloat(priceObject, "average"));
                                                    if (goodObject != null) {
                                                        ScoreInfo goodPriceScore = new ScoreInfo();
                                                        goodPriceScore.setText(jsonParserUtil.getString(goodObject, "text"));
                                                        goodPriceScore.setPercent(jsonParserUtil.getInt(goodObject, "percent"));
                                                        priceList.put("good", goodPriceScore);
                                                    }

                                                    JSONObject normalObject = jsonParserUtil.getJsonObject(priceObject, "normal");
                                                    if (normalObject != null) {
                                                        ScoreInfo normalScore = new ScoreInfo();
                                                        normalScore.setText(jsonParserUtil.getString(normalObject, "text"));
                                                        normalScore.setPercent(jsonParserUtil.getInt(normalObject, "percent"));

                                                        priceList.put("normal", normalScore);
                                                    }

                                                    JSONObject badObject = jsonParserUtil.getJsonObject(priceObject, "bad");
                                                    if (badObject != null) {
                                                        ScoreInfo badScore = new ScoreInfo();
                                                        badScore.setText(jsonParserUtil.getString(badObject, "text"));

                                                        badScore.setPercent(jsonParserUtil.getInt(badObject, "percent"));

                                                        priceList.put("bad", badScore);
                                                    }
                                                    totalScore.setPriceInfo(priceList);
                                                }

                                                JSONObject serviceObject = jsonParserUtil.getJsonObject(scoreObject, "service_info");
                                                if (serviceObject != null) {
                                                    HashMap<String, ScoreInfo> serviceList = new HashMap<>();

                                                    JSONObject goodObject = jsonParserUtil.getJsonObject(serviceObject, "good");
                                                    totalScore.setServiceScore(jsonParserUtil.getFloat(serviceObject, "average"));
                                                    if (goodObject != null) {
                                                        ScoreInfo goodserviceScore = new ScoreInfo();
                                                        goodserviceScore.setText(jsonParserUtil.getString(goodObject, "text"));
                                                        goodserviceScore.setPercent(jsonParserUtil.getInt(goodObject, "percent"));
                                                        serviceList.put("good", goodserviceScore);
                                                    }

                                                    JSONObject normalObject = jsonParserUtil.getJsonObject(serviceObject, "normal");
                                                    if (normalObject != null) {
                                                        ScoreInfo normalScore = new ScoreInfo();
                                                        normalScore.setText(jsonParserUtil.getString(normalObject, "text"));
                                                        normalScore.setPercent(jsonParserUtil.getInt(normalObject, "percent"));

                                                        serviceList.put("normal", normalScore);
                                                    }

                                                    JSONObject badObject = jsonParserUtil.getJsonObject(serviceObject, "bad");
                                                    if (badObject != null) {
                                                        ScoreInfo badScore = new ScoreInfo();
                                                        badScore.setText(jsonParserUtil.getString(badObject, "text"));
                                                        badScore.setPercent(jsonParserUtil.getInt(badObject, "percent"));

                                                        serviceList.put("bad", badScore);
                                                    }
                                                    totalScore.setServiceInfo(serviceList);
                                                }

                                                // Group k fills slot k+1 for k up to 2, and only
                                                // when its split list is non-empty. Example: an
                                                // empty second group leaves slot 2 unset, the third
                                                // still fills slot 3, and a fourth group is ignored.
                                                JSONArray keywordArray = jsonParserUtil.getJsonArray(jsonContentData, "keyword");
                                                if (keywordArray != null && keywordArray.length() > 0) {
                                                    for (int k = 0; k < keywordArray.length(); k++) {
                                                        ArrayList<SplitCountList> keywordArrayList = new ArrayList<>();
                                                        JSONObject item = keywordArray.getJSONObject(k);
                                                        JSONArray splitArray = jsonParserUtil.getJsonArray(item, "split_count_list");
                                                        if (splitArray != null && splitArray.length() > 0) {
                                                            for (int j = 0; j < splitArray.length(); j++) {
                                                                JSONObject object = splitArray.getJSONObject(j);
                                                                String text = jsonParserUtil.getString(object, "keyword");
                                                                int count = jsonParserUtil.getInt(object, "count");
                                                                keywordArrayList.add(new SplitCountList(text, count));
                                                            }
                                                            String itemTitle = jsonParserUtil.getString(item, "text");
                                                            if (k == 0) {
                                                                totalScore.setKeywordTitle(itemTitle);
                                                                totalScore.setArrKeyword1(keywordArrayList);
                                                            } else if (k == 1) {
                                                                totalScore.setKeywordTitle2(itemTitle);
                                                                totalScore.setArrKeyword2(keywordArrayList);
                                                            } else if (k == 2) {
                                                                totalScore.setKeywordTitle3(itemTitle);
                                                                totalScore.setArrKeyword3(keywordArrayList);
                                                            }
                                                        }
                                                    }
                                                }
                                                totalScore.setInfoText(jsonParserUtil.getString(jsonContentData, "info_text")); //  푸터 텍스트
                                            }
                                            // Kept as the latest score data.
                                            mTotalScore = totalScore;
                                            mainData.setObjData(totalScore);
                                            mainDataList.add(mainData);
                                            break;

                                        // The rel, sim and rest_near lists are parsed by
                                        // JSONParserUtil.
                                        case "rel":   //  (연관)프로필 값
                                            ArrayList<ShopProfileSimilar> relatedData = jsonParserUtil.getShopProfileRelated(jsonContentData);
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            mainData.setObjData(relatedData);
                                            mainDataList.add(mainData);
                                            break;

                                        case "sim":    //  (유사)프로필 값
                                            ArrayList<ShopProfileSimilar> similarData = jsonParserUtil.getShopProfileSimilar(jsonContentData);
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            mainData.setObjData(similarData);
                                            mainDataList.add(mainData);
                                            break;

                                        case "rest_near":    //  (근처)프로필 값
                                            ArrayList<ShopProfileSimilar> nearData = jsonParserUtil.getShopProfileNear(jsonContentData);
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            mainData.setObjData(nearData);
                                            mainDataList.add(mainData);
                                            break;
                                    }
                                }
                                // Appended to the cleared list in one step.
                                this.list.addAll(mainDataList);  //  파싱한 프로필 값을 list에 추가
                            }

                            Location currentLocation = mainFragment.currentLocation;
                            String userLat = "";
                            String userLng = "";
                            if (currentLocation != null) {
                                userLat = String.valueOf(currentLocation.getLatitude());
                                userLng = String.valueOf(mainFragment.currentLocation.getLongitude());
                            }

                            // The first load creates the log with empty fields; later loads keep
                            // its fields and refresh only v_rid and the location.
                            if (diningLog == null) {
                                diningLog = new DiningLog(mContext);
                                diningLog.setProfileLogData(v_rid, userLat, userLng, "", "", "", "", "",
                                        -1, "", "", "", "", "", "", "", "",
                                        "", "", -1, "");
                            } else {
                                diningLog.setProfileLogData(v_rid, userLat, userLng, diningLog.getLogId(), diningLog.getLogType(), diningLog.getEnterDate(), diningLog.getQuery(), diningLog.getKeyword(),
                                        diningLog.getDistance(), diningLog.getAddr(), diningLog.getRect(), diningLog.getLat(), diningLog.getLng(), diningLog.getPage(), diningLog.getSize(),
                                        diningLog.getVRid(), diningLog.getRegion(), diningLog.getSession(), diningLog.getTopicTitle(), diningLog.getTopicOrder(), diningLog.getOrder());
                            }

                            // This id becomes dis_log_id for later requests and the value of
                            // strRefLogID.
                            strCreateLogID = diningLog.getLogId();

                            // The SQL row is written once per fragment.
                            if (!isInsert) {
                                SQLUtil util = new SQLUtil(mContext);
                                log2Data.setVRid(v_rid);
                                util.insertData("view_profile", log2Data);
                                isInsert = true;
                            }

                            mainAdapter.update(list);
                            // Marks the last blog footer when no pages remain; the restaurant name
                            // and area are also passed to the adapter.
                            if(mIntBlogPage >= mIntBlogTotalCount) {
                                mainAdapter.setLastBlogFooter();
                            }
                            mainAdapter.setPhotoCount(mIntCheckinCount);
                            mainAdapter.setRestaurantName(strRestaurantName);
                            mainAdapter.setRestaurantLocation(strRestaurantArea);



                            strRefLogID = strCreateLogID;
                            // A map deep link opens the map and returns, skipping the review check
                            // below.
                            if(isFromDeepLink == DEEPLINK_PROFILEMAP){
                                showProfileMapFragment(Double.parseDouble(locationInfoData.getLat()), Double.parseDouble(locationInfoData.getLng()));
                                dismissProgress();
                                return;
                            }
                        } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("001")) {
                            // "001" shows the no-content dialog, once per fragment, and closing it
                            // goes back.
                            String message = jsonParserUtil.getString(jsonObject, "result_msg");
                            //  존재하지 않는 업체입니다.  다이얼로그
                            NoContentDialogListener dialogInterface = new NoContentDialogListener() {
                                @Override
                                public void noContentDialogDismissed() {
                                    if (getActivity() != null) {
                                        getActivity().onBackPressed();
                                    }
                                }
                            };

                            if (noInfoContentDialog == null) {
                                noInfoContentDialog = showNoInfoRestDialog(dialogInterface, message);
                                noInfoContentDialog.show();
                            }
                        } else {
                            // Any other code shows a toast and goes back.
                            if (getActivity() != null) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                                getActivity().onBackPressed();
                            }
                        }

                    } catch (Exception e) {
                        // A parse failure is handled the same way.
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                            getActivity().onBackPressed();
                        }
                    }
                    // Hides the progress. Logged-in users get an automatic review check until
                    // isTempReviewPopup is set.
                    dismissProgress();
                    if (DiningSession.getInstance(mContext).getIS_LOGIN() && !isTempReviewPopup)
                        checkReview(v_rid);
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_PHOTOLIST) {
                    // On "101", rebuilds the PhotoData list and swaps it into the first photo row,
                    // notifying only that position. A missing photo row or any error leaves the
                    // row unchanged.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        if (jsonParserUtil.getString(jsonObject, "result_code").equals("101")) {
                            JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                            JSONArray photoArray = jsonParserUtil.getJsonArray(dataObject, "list");
                            ArrayList<PhotoData> photoList = new ArrayList<>();
                            if (photoArray != null) {
                                for (int i = 0; i < photoArray.length(); i++) {
                                    JSONObject photoObject = photoArray.getJSONObject(i);
                                    String photoType = photoObject.optString("type", "");
                                    String link = photoObject.optString("link", "");
                                    String origin = photoObject.optString("origin", "");
                                    String thumb = photoObject.optString("thumb", "");
                                    String middle = photoObject.optString("middle", "");
                                    String userPhoto = photoObject.optString("user_photo", "");
                                    String userName = photoObject.optString("user_name", "");
                                    String userIntro = photoObject.optString("user_intro", "");
                                    String userVUid = photoObject.optString("user_v_uid", "");
                                    String date = photoObject.optString("date", "");
                                    String vRvid = photoObject.optString("v_rvid", "");
                                    String vCiid = photoObject.optString("v_ciid", "");
                                    photoList.add(new PhotoData(thumb, middle, origin, userName, date, photoType, link, userPhoto, userIntro, userVUid, vRvid, vCiid));
                                }
                            }

                            int photoPos = -1;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getKey().equals("photo")) {
                                    ArrayList<PhotoData> photoDataList = ((ShopProfileFoodPhotoData) list.get(i).getObjData()).getData();
                                    photoDataList.clear();
                                    photoDataList.addAll(photoList);
                                    photoPos = i;
                                    break;
                                }
                            }
                            if (photoPos != -1)
                                mainAdapter.notifyItemChanged(photoPos);
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_REVIEWCHECK) {
                    // Review-check reply codes: "100" opens the writer after a write click; 101
                    // shows the daily popup for the automatic check or opens the writer; "102"
                    // needs name auth; "001" means a review exists; "002" shows the message after
                    // a write click. isReviewWirte is cleared at the end.
                    dismissProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        if (jsonObject.getString("result_code").equals("100")) {
                            if (isReviewWirte) {
                                isTempReviewPopup = true;
                                Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                                // State 5 sends an empty v_rid.
                                if (mIntWriteState == 5) {
                                    intent.putExtra("v_rid", "");
                                } else {
                                    intent.putExtra("v_rid", v_rid);
                                }
                                intent.putExtra("rv_id", "");
                                intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
                                intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
                                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                            }
                        } else if (jsonParserUtil.getInt(jsonObject, "result_code") == 101) {
                            if (!isReviewWirte) {
                                // Shown once per day. While the fragment is hidden, the popup
                                // waits for onHiddenChanged.
                                if (showPopupToday()) {
                                    String msg = jsonParserUtil.getString(jsonObject, "result_msg");
                                    if (isHidden()) {
                                        pendingReviewCheck = true;
                                        pendingReviewMsg = msg;
                                    } else {
                                        showReviewTempDialog(msg);
                                    }
                                }
                            } else {
                                isTempReviewPopup = true;
                                Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                                if (mIntWriteState == 5) {
                                    intent.putExtra("v_rid", "");
                                } else {
                                    intent.putExtra("v_rid", v_rid);
                                }
                                intent.putExtra("rv_id", "");
                                intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
                                intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
                                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                            }
                        } else if (jsonObject.getString("result_code").equals("102")) {
                            isNameAuthNeed = true;
                        } else if (jsonObject.getString("result_code").equals("001")) {
                            // State 5 opens the writer in "modify" mode; otherwise a dialog offers
                            // to open it in "save" mode.
                            if (isReviewWirte) {
                                if (mIntWriteState == 5) {
                                    Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                                    intent.putExtra("v_rid", v_rid);
                                    intent.putExtra("rv_id", "");
                                    intent.putExtra("mode", "modify");
                                    getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                                } else {
                                    DialogUtil.showDialog(mContext, jsonObject.getString("result_msg"), "수정",
                                            (dialog, which) -> {
                                                onTempReviewConfirmed(dialog, which);
                                            }, "취소",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                            });
                                }
                            }
                        } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("002")) {
                            if (isReviewWirte) {
                                DialogUtil.showDialog(mContext, jsonParserUtil.getString(jsonObject, "result_msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isReviewWirte = false;
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_FAVORITES) {
                    // On "100" or "101", updates the restaurant row's favorite and bucket state
                    // and count and the favorites row's total, then rebinds. A new "Y" may open
                    // the friends dialog.
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    ULog.d(TAG + "_onSuccessResult", "networkData.mMessage=" + networkData.mMessage);
                    String strRes = jsonParserUtil.getString(jsonObject, "result_code");
                    if (strRes.equals("100") || strRes.equals("101")) {
                        JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                        String strFavorites = jsonParserUtil.getString(dataObject, "checked");
                        int intFavorites = jsonParserUtil.getInt(dataObject, "count");
                        boolean hasBucket = jsonParserUtil.getBoolean(dataObject, "has_bucket_flag");

                        for (int i = 0; i < list.size(); i++) {
                            ShopProfileMainData data = list.get(i);
                            if (data.getKey().equals("restaurant")) {
                                ShopProfileInfoData restaurantData = (ShopProfileInfoData) data.getObjData();

                                // The toast appears only when the row was "Y" and the server now
                                // says "U".
                                if (restaurantData.getFavoriteState().equals("Y") && strFavorites.equals("U")) {
                                    restaurantData.setFavoriteState("U");
                                    strFavoriteCheck = "U";
                                    setBucketToastMsg(0);
                                }

                                if (hasBucket) {
                                    restaurantData.setBucketState("Y");
                                } else {
                                    restaurantData.setBucketState("U");
                                }

                                if (hasBucket) {
                                    prevHasBucket = "Y";
                                } else {
                                    prevHasBucket = "U";
                                }

                                restaurantData.setFavoriteState(strFavorites);
                                restaurantData.setFavoriteCount(intFavorites + "");
                            } else if (data.getKey().equals("favorites")) {
                                ShopProfileInfoFavorites favoritesData = (ShopProfileInfoFavorites) data.getObjData();
                                favoritesData.setTotal(intFavorites + "");
                            }
                        }
                        // The view pool is emptied and replaced, so rows are rebound with new view
                        // holders.
                        RecyclerView.RecycledViewPool recycledViewPool = rvList.getRecycledViewPool();
                        recycledViewPool.clear();
                        rvList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                        mainAdapter.update(list);
                        // After a favorite is added, the friends dialog opens unless "kakao_check"
                        // is true in "zenrarix_env".
                        SharedPreferences env = this.mContext.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE);
                        boolean kakao = env.getBoolean("kakao_check", false);
                        if (strFavorites.equals("Y") && !kakao) {
                            Intent intentFavorit = new Intent(mContext, KakaoFriendsDialog.class);
                            startActivity(intentFavorit);
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_REPORT_ABUSE){
                    // "100" shows a thank-you toast, and "001" shows the server's message.
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    if(jsonObject.optString("result_code").equals("100")){
                        CustomToast.INSTANCE.show(requireActivity(),
                                mContext, "소중한 제보 감사해요. 공정한 커뮤니티를 위해 꼼꼼히 확인해볼게요.", Toast.LENGTH_SHORT);
                    } else if(jsonObject.optString("result_code").equals("001")){
                        CustomToast.INSTANCE.show(requireActivity(),
                                mContext, jsonObject.optString("result_msg"), Toast.LENGTH_SHORT);
                    }
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERINFO) {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    // A missing phone number leads to certification. Otherwise the pending action
                    // resumes by state: 0 bucket, 6 favorite toggle from the row, 1 review check,
                    // 2 check-in check. State 5 does nothing here.
                    if (jsonObject.optString("result_code").equals("100")) {
                        jsonObject.getJSONObject("result_data");
                        if (CommonCodes.gStrUserPhone.equals("")) {
                            Intent intent = new Intent(mContext, AuthenticateActivity.class);
                            intent.putExtra("input_state", "cert");
                            intent.putExtra("pre_page", "review");
                            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
                        } else {
                            if (mIntWriteState == 0) {
                                showBucketFolderCreateActivity(v_rid);
                            }
                            int nextStep = mIntWriteState;

                            if (nextStep == 6){
                                for (int i = 0; i < this.list.size(); i++) {
                                    ShopProfileMainData data = this.list.get(i);
                                    if (data.getKey().equals("restaurant")) {
                                        ShopProfileInfoData restaurantData = (ShopProfileInfoData) data.getObjData();
                                        String fState = restaurantData.getFavoriteState();

                                        // "U" or "u" sends "N"; any other value, such as "Y" or
                                        // "N", sends "U".
                                        if (fState.equals("U") || fState.equals("u")) {
                                            strFavoriteCheck = "N";
                                            sendFavoritesRestaurant("N");
                                        } else {
                                            strFavoriteCheck = "U";
                                            sendFavoritesRestaurant("U");
                                        }
                                        break;
                                    }
                                }
                            } else if (nextStep == 1) {
                                checkReview(v_rid);
                            } else if (nextStep == 2) {
                                commonAPI.sendCheckInCheck(v_rid, DiningSession.getInstance(mContext).getTOKEN());
                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_BLOG_CHECK) {
                    dismissProgress();
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    String strCode = jsonParserUtil.getString(jsonObject, "result_code");

                    // "100" opens the blog link in a web view with state 3. Inside the sheet,
                    // bucket mode is turned off first.
                    if (strCode.equals("100")) {
                        Fragment childFragment = new WebViewFragment2();

                        Bundle bundle = new Bundle();
                        bundle.putString("title", getTitle());
                        bundle.putString("url", selectBlogData.getLinkUrl());
                        bundle.putString("v_rid", "");
                        bundle.putString("src", "");
                        bundle.putString("p_id", "");
                        bundle.putBoolean("isFvr", false);
                        bundle.putBoolean("from_profile", true);
                        bundle.putInt("state", 3);

                        childFragment.setArguments(bundle);

                        if(isFromBucket){
                            ((MainActivity) requireActivity()).setBucketMode(false);
                        }
                        mainFragment.addFragmentToCurrentTab(childFragment);
                    } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("001")) {
                        // "001" shows the message, and OK removes the post.
                        String message = jsonParserUtil.getString(jsonObject, "result_msg");
                        DialogUtil.showDialog(mContext, message, "확인", (dialog, which) -> {
                            onBlogDeleteConfirmed(dialog, which);
                        });

                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_REVIEW_LIST) { //  리뷰 sort 요청 왔을시

                    // Review-list reply; any code of 100 or above counts as success.
                    try {
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        JSONObject jsonObject = jsonParserUtil.getJsonObject(networkData.mMessage);
                        if (jsonParserUtil.getInt(jsonObject, "result_code") >= 100) {
                            JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                            ArrayList<ShopProfileInfoReviewData> arrayList = jsonParserUtil.getShopProfileInfoReviewDataList(dataObject);

                            int page = jsonParserUtil.getInt(dataObject, "page");

                            ArrayList<ShopProfileMainData> mainDataArrayList = new ArrayList<>();
                            if (!arrayList.isEmpty()) {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ShopProfileInfoReviewData data = arrayList.get(i);
                                    // The first review on page 1 resets the start id.
                                    if (i == 0 && page == 1) {
                                        strReviewStartID = data.getReviewInfoData().getRVid();               //  리뷰 시작 RV_ID
                                    }
                                    ShopProfileMainData reviewRow = new ShopProfileMainData();
                                    reviewRow.setKey("review");
                                    reviewRow.setObjData(data);
                                    mainDataArrayList.add(reviewRow);
                                }

                                // A sort reply replaces the reviews, with a more row when the
                                // stored total exceeds the page. Otherwise the reviews are
                                // appended, using this reply's total; for example, 4 pages at page
                                // 2 shows more, while 2 pages at page 2 does not.
                                if (isSort) {
                                    isSort = false;
                                    if (mIntReviewTotalCount > mIntReviewPage) {
                                        ShopProfileMainData moreRow = new ShopProfileMainData();
                                        moreRow.setKey("review_more");
                                        mainDataArrayList.add(moreRow);
                                    }
                                    mainAdapter.replaceReviewData(mainDataArrayList);
                                } else {
                                    // This local total hides the field of the same name.
                                    int mIntReviewTotalCount = arrayList.get(0).getTotalPage();
                                    boolean isShowMore = false;

                                    if (mIntReviewTotalCount > mIntReviewPage) {
                                        isShowMore = true;
                                    }
                                    mainAdapter.addReviewData(mainDataArrayList, isShowMore);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                    }
                    isLoading = false;
                    dismissProgress();
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_BLOG_PAGE) {

                    // Blog page. Items are appended, the total is updated, the first blog row's
                    // data is replaced, and the adapter receives the list and page.
                    dismissProgress();
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    if (jsonObject.getString("result_code").equals("100")) {

                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        JSONObject dataObject = jsonObject.getJSONObject("result_data");

                        if (dataObject.has("list")) {

                            JSONArray blogArray = dataObject.getJSONArray("list");
                            ShopProfileMainData data = new ShopProfileMainData();

                            if (blogArray != null && blogArray.length() > 0) {
                                ShopProfileInfoBlog blogData = new ShopProfileInfoBlog();
                                data.setKey("blog");
                                blogData.setCurrentpage(mIntBlogPage);                                                          //  블로그 현재 페이지 수
                                blogData.setTotalPage(dataObject.getString("total_page"));                                      //  블로그 전체 페이지 수
                                // A total_page that is not a number throws, and the outer catch
                                // handles it.
                                mIntBlogTotalCount = Integer.parseInt(dataObject.getString("total_page"));
                                if (blogItems == null) {
                                    blogItems = new ArrayList<>();
                                }
                                for (int i = 0; i < blogArray.length(); i++) {
                                    JSONObject blogObject = blogArray.getJSONObject(i);

                                    ShopProfileInfoBlogItem item = new ShopProfileInfoBlogItem();
                                    item.setBlogTitle(jsonParserUtil.getString(blogObject, "title"));
                                    item.setLinkUrl(jsonParserUtil.getString(blogObject, "url"));
                                    item.setBlogImage(jsonParserUtil.getString(blogObject, "image"));
                                    item.setNickName(jsonParserUtil.getString(blogObject, "nickname"));
                                    item.setRowNum(jsonParserUtil.getString(blogObject, "rownum"));
                                    item.setWriteDate(jsonParserUtil.getString(blogObject, "date"));
                                    item.setSite(jsonParserUtil.getString(blogObject, "site"));
                                    item.setPID(jsonParserUtil.getString(blogObject, "p_id"));
                                    item.setBlogID(jsonParserUtil.getString(blogObject, "blog_id"));
                                    item.setBlogContext(jsonParserUtil.getString(blogObject, "contents"));
                                    blogItems.add(item);
                                }
                                blogData.setArrBlogList(blogItems);

                                for (int i = 0; i < list.size(); i++) {
                                    ShopProfileMainData row = list.get(i);
                                    if (row.getKey().equals("blog")) {
                                        row.setObjData(blogData);
                                        break;
                                    }
                                }

                                if(mIntBlogPage >= mIntBlogTotalCount) {
                                    mainAdapter.setLastBlogFooter();
                                }
                                mainAdapter.blogUpdate(blogItems, mIntBlogPage);
                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.shop_profile_load_error), Toast.LENGTH_SHORT).show();
                    }

                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_NEAR_REST || networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_NEAR_CAFE) {

                    try {
                        JSONObject resultObj = new JSONObject(networkData.mMessage);

                        // Nearby list. Restaurants get tab type "rest" and tab 0, cafes "cafe" and
                        // tab 1. Entries that are not objects and null photos are skipped.
                        if (jsonParserUtil.getString(resultObj, "result_code").equals("100")) {

                            JSONArray dataArray = jsonParserUtil.getJsonArray(resultObj, "result_data");
                            ArrayList<RestItem> list = new ArrayList<>();
                            String TITLE = (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_NEAR_REST) ? "식당" : "카페";
                            String TYPE = (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_NEAR_REST) ? "rest" : "cafe";
                            int INTTYPE = (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_NEAR_REST) ? 0 : 1;

                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject data = dataArray.optJSONObject(i);

                                if (data != null) {
                                    String distanceValue = data.optString("distance", "");
                                    JSONArray photosArray = jsonParserUtil.getJsonArray(data, "main_photo");
                                    ArrayList<String> photos = new ArrayList<>();
                                    if (photosArray != null) {
                                        for (int j = 0; j < photosArray.length(); j++) {
                                            if (!photosArray.isNull(j)) {
                                                String url = photosArray.getString(j);
                                                photos.add(url);
                                            }
                                        }
                                    }
                                    String name = data.optString("primary_rn", "");
                                    double score = data.optDouble("r_score", 0.0);
                                    String area = data.optString("area", "");
                                    String food = data.optString("main_food", "");
                                    String reviewText = data.optString("review", "");
                                    String vRid = data.optString("v_rid", "");
                                    RestItem.RestNearItem item = new RestItem.RestNearItem(distanceValue, photos, name, score, area, food, reviewText, vRid);
                                    list.add(item);
                                }
                            }
                            // The adapter's current relatedTab is kept.
                            ShopProfileSimilar allData = new ShopProfileSimilar(TITLE, list, TYPE, list.size(), INTTYPE, mainAdapter.relatedTab);
                            mainAdapter.updateRelatedViewHolder(allData, "rest_near");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_REVIEW_DELETE) {
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        JSONParserUtil util = new JSONParserUtil();
                        // "100" reloads the profile; any other code shows the message.
                        if (util.getString(jsonObject, "result_code").equals("100")) {
                            getProfileInfo();
                        } else {
                            dismissProgress();
                            new MessageDialog(mContext, util.getString(jsonObject, "result_msg")).show();
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_CHECKIN_CHECK) {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    dismissProgress();
                    // A check_in_id of "0" means no check-in yet, so the writer opens; any other
                    // id offers to edit that check-in.
                    if (jsonParserUtil.getInt(jsonObject, "result_code") >= 100) {
                        JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                        String checkinId = jsonParserUtil.getString(dataObject, "check_in_id");
                        if (checkinId.equals("0")) {
                            Intent intent = new Intent(mContext, CheckInWriteActivity.class);
                            intent.putExtra("rest_name", strRestaurantName);
                            intent.putExtra("v_rid", v_rid);
                            getActivity().startActivityForResult(intent, 28);
                        } else {
                            String message = "체크인은 1일 1회만 가능합니다.";
                            String title = "이미 체크인 하셨습니다.";
                            MessageDialog endDialog = new MessageDialog(mContext, message, title, "닫기", (View v) -> {

                            }, "수정하기", (View v) -> {
                                startCheckInWrite(checkinId, v);
                            });
                            endDialog.show();
                        }
                    }
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_FOLLOW) {
                    // Follow reply. The first review row by the followed user gets its follow flag
                    // and follower count updated.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        int resultCode = jsonParserUtil.getInt(jsonObject, "result_code");
                        if (resultCode >= 100) {
                            JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                            int total = jsonParserUtil.getInt(dataObject, "total_cnt");

                            int pos = -1;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getKey().equals("review")) {
                                    ShopProfileInfoReviewData data = (ShopProfileInfoReviewData) list.get(i).getObjData();
                                    ReviewUserInfoData userinfo = data.getUserInfoData();
                                    if (userinfo.getVUid().equals(strFollowVUID)) {
                                        if (isFollowCheck) {
                                            userinfo.setMyFollow("N");
                                        } else {
                                            userinfo.setMyFollow("Y");
                                        }
                                        userinfo.setFollowerCnt(total);
                                        pos = i;
                                        break;
                                    }
                                }
                            }

                            if (pos != -1) {
                                mainAdapter.notifyItemChanged(pos);
                            }
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_VOTE) {
                    // Vote reply. It updates the like state, count and last liker of the row at
                    // intReviewPos.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                        if (dataObject != null) {
                            String like = jsonParserUtil.getString(dataObject, "checked");          //  리뷰 좋아요 여부  Y / N
                            int like_cnt = jsonParserUtil.getInt(dataObject, "total_y");            //  리뷰 좋아요 총 카운터 값
                            String last_vuid = jsonParserUtil.getString(dataObject, "last_v_uid");  //  리뷰 마지막 유저 vuid
                            String last_nm = jsonParserUtil.getString(dataObject, "last_nm");       //  리뷰 마지막 유저 이름

                            if (intReviewPos != -1 && intReviewPos < list.size() && list.get(intReviewPos).getKey().equals("review")) {
                                ShopProfileInfoReviewData objData = (ShopProfileInfoReviewData) list.get(intReviewPos).getObjData();
                                ReviewInfo reviewInfoData = objData.getReviewInfoData();

                                reviewInfoData.setMyFavorites(like);
                                reviewInfoData.setFavoriteCnt(like_cnt);
                                reviewInfoData.setFavoriteLastVUid(last_vuid);
                                reviewInfoData.setFavoriteLastNm(last_nm);

                                mainAdapter.notifyItemChanged(intReviewPos);
                            }
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_RELATED_REST_DIST || networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_RELATED_REST_SIM) {
                    // Related list. Distance gets tab 0 and similarity tab 1; the branch is
                    // appended to the name.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        if (jsonParserUtil.getString(jsonObject, "result_code").equals("100")) {
                            JSONArray dataObject = jsonParserUtil.getJsonArray(jsonObject, "result_data");
                            ArrayList<RestItem> list = new ArrayList<>();
                            String TITLE;
                            String TYPE;
                            int viewType;

                            if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_PROFILE_RELATED_REST_DIST) {
                                TITLE = "현재 식당 거리 순";
                                TYPE = "dist";
                                viewType = 0;
                            } else {
                                TITLE = "연관 순";
                                TYPE = "sim";
                                viewType = 1;
                            }
                            for (int i = 0; i < dataObject.length(); i++) {
                                JSONObject data = dataObject.optJSONObject(i);

                                if (data != null) {
                                    String distance = data.optString("distance", "");
                                    String photo = data.optString("main_photo", "");
                                    String name = data.optString("primary_rn", "");
                                    double score = data.optDouble("r_score", 0.0);
                                    double reviewScore = data.optDouble("rest_review_score", 0.0);
                                    double simScore = data.optDouble("sim", 0.0);
                                    String vRid = data.optString("v_rid", "");
                                    String reviewText = data.optString("review", "");
                                    String area = data.optString("area", "");
                                    String food = data.optString("main_food", "");
                                    String branch;
                                    if (!data.isNull("branch")) {
                                        branch = data.getString("branch");
                                    } else {
                                        branch = "";
                                    }

                                    // Example: "Han" with branch "Main" becomes "Han Main".
                                    if (!branch.isEmpty()) {
                                        name += " " + branch;
                                    }

                                    RestItem.SimilarItem item = new RestItem.SimilarItem(distance, photo, name, score, reviewScore, simScore, vRid, reviewText, area, food);

                                    list.add(item);
                                }
                            }

                            ShopProfileSimilar allData = new ShopProfileSimilar(TITLE, list, TYPE, list.size(), viewType, mainAdapter.relatedTab);
                            mainAdapter.updateRelatedViewHolder(allData, "rel");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                // Any other exception hides the progress and shows a toast.
                dismissProgress();
                e.printStackTrace();
                showErrorToastMessage();
            }
        }
    }
    /**
     * "rel" tab 0 sorts by distance and tab 1 by similarity. "rest_near" sends the type of the tab
     * at position when that position is in range.
     */
    @Override
    public void onTabClicked(String itemName, ArrayList<RestTab> tabList, int position) {
        if (Objects.equals(itemName, "rel")) {
            if (position == 0) {
                commonAPI.sendRelatedRestByDistance(v_rid);
            } else if (position == 1) {
                commonAPI.sendRelatedRestBySimilarity(v_rid);
            }
        } else if (Objects.equals(itemName, "rest_near") && tabList.size() > position) {
            String type = tabList.get(position).getType();
            commonAPI.sendNearRest(v_rid, type);
        }
    }

    /**
     * Adds the sheet back callback when isFromBucket is true, then starts the map with the saved
     * state.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFromBucket) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Fragment fragment;
                    // When not visible, the callback disables itself, re-sends back to the next
                    // handler, and then re-enables itself.
                    if (!isVisible()) {
                        setEnabled(false);
                        requireActivity().onBackPressed();
                        ShopProfileFragment.getOnBackPressedCallback(ShopProfileFragment.this).setEnabled(true);
                    } else {
                        // With the sheet visible, back pops a stacked profile and restores the
                        // sheet drag for the profile shown again.
                        if (ShopProfileFragment.getParentContainer(ShopProfileFragment.this).getVisibility() == View.VISIBLE) {
                            if (ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).getBackStackEntryCount() > 0) {
                                ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).popBackStackImmediate();
                                fragment = ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).findFragmentById(R.id.fragment_container);
                                // Restore the sheet drag state for the profile that is shown again
                                if (fragment instanceof ShopProfileFragment) {
                                    ShopProfileFragment shownProfile = (ShopProfileFragment) fragment;
                                    View fragmentview = shownProfile.getView();
                                    if (fragmentview != null) {
                                        RecyclerView rvProfileList = fragmentview.findViewById(R.id.rv_list);
                                        if (rvProfileList != null && ShopProfileFragment.getParentContainer(ShopProfileFragment.this) != null)
                                            ShopProfileFragment.getParentContainer(ShopProfileFragment.this).setCanDragSheet(!rvProfileList.canScrollVertically(-1));
                                    }
                                }
                            } else {
                                // With nothing stacked, back settles the sheet.
                                boolean canDragSheet = !rvList.canScrollVertically(-1);
                                ShopProfileFragment.getParentContainer(ShopProfileFragment.this).settleSheet(true, canDragSheet);
                            }
                        } else {
                            setEnabled(false);
                            requireActivity().onBackPressed();
                            ShopProfileFragment.getOnBackPressedCallback(ShopProfileFragment.this).setEnabled(true);
                        }
                    }
                }
            };
            // Tied to the view lifecycle, so the callback is removed with the view.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        }
        // The MapView was created in onCreateView.
        naverMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(NetworkData networkData) {
    }

    @Override
    public void openProfile(String v_rid) {
        // Inside the sheet, the new profile is added to the same container with a back stack
        // entry, so back pops it.
        if (parentContainer != null && isFromBucket) {
            int container = parentContainer.getId();
            FragmentManager fragmentManager = requireParentFragment().getChildFragmentManager();
            Fragment fragment = new ShopProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", v_rid);
            bundle.putBoolean("isFromBucket", true);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .add(container, fragment, "ShopProfileFragment")
                    .addToBackStack(null)
                    .commit();
        } else if (isFromBucketList) {
            super.openProfile(v_rid, isFromBucketList);
        } else {
            super.openProfile(v_rid);
        }
    }
    /**
     * Initializes the vibrator, then vibrates.
     */
    public void requestVibrate() {
        diningVibrator.initVibrator(requireContext());
        diningVibrator.requestVibrate(requireContext());
    }
    @Override
    public void onReviewScoreSortTabClicked(FilterItem data, int position) {
    }
    /**
     * Needs diningLog and locationInfoData from an earlier load.
     */
    public void sendDingcoClickLog(String btnId) {
        diningLog.setDingcoClickLogData(locationInfoData.getLat(),
                locationInfoData.getLng(),
                v_rid,
                btnId
        );
    }

    @Override
    public void sendSimilarLogData(@NonNull String sourceBtnName, @NonNull String rId, @NonNull String tabName, int rOrder) {
        String lat = "";
        String lng = "";
        Location currentLocation = mainFragment.currentLocation;
        if (currentLocation != null) {
            lat = String.valueOf(currentLocation.getLatitude());
            lng = String.valueOf(currentLocation.getLongitude());
        }
        // rOrder is 0-based, so 0 is sent as 1.
        diningLog.setSimilarLogData(
                sourceBtnName,
                lat,
                lng,
                v_rid,
                tabName,
                rOrder + 1,
                rId
        );
    }

    /**
     * Clears both bucket flags.
     */
    public void setBucketFalse() {
        isBucket = false;
        isDiscard = false;
    }

    /**
     * Toast with a custom view. A count of 0 sets the create text; other counts keep the layout's
     * text.
     */
    public void setBucketToastMsg(int bucketListCount) {
        View msg = getLayoutInflater().inflate(R.layout.layout_bucketlist_toast, null);
        TextView tv_bucket = msg.findViewById(R.id.tv_bucket);

        if (bucketListCount == 0)
            tv_bucket.setText(R.string.bucket_create_toast);

        Toast t = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        t.setView(msg);
        t.show();
    }

    /**
     * Needs tvShopProfileTitle from onCreateView.
     */
    public void setFragmentTitle() {
        ULog.d(TAG + "_setFragmentTitle", "setFragmentTitle() is called");
        tvShopProfileTitle.setText(getTitle());
    }

    /**
     * True makes the next getProfileInfo call send nothing.
     */
    public void setIsDiscard(Boolean isDiscard) {
        this.isDiscard = isDiscard;
    }
}
