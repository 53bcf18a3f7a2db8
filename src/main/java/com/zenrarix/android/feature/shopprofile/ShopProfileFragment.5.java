package com.zenrarix.android.feature.shopprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.CustomToast;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.SQLUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.checkinwrite.view.CheckInWriteActivity;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.common.image.ImageData;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.common.today.data.TodayItem;
import com.zenrarix.android.feature.dialog.KakaoFriendsDialog;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter;
import com.zenrarix.android.feature.shopprofile.data.PhotoData;
import com.zenrarix.android.feature.shopprofile.data.PhotoType;
import com.zenrarix.android.feature.shopprofile.data.RestItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileDingco;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlog;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetailData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetail_BHOur;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoFavorites;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoImgTag;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenu;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenuItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewSortData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileTotalScore;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.zenrarix.android.feature.webview.WebViewFragment2;
import com.naver.maps.map.i_2;
import app.image.ImageInfoData;
import app.review.ReviewInfo;
import app.review.ReviewUserInfoData;
import dialog.NoContentDialogListener;
import keyword.SplitCountList;
import scorestat.ScoreInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile screen for one shop. Handlers rewrite entries of list in place and call
 * notifyItemChanged with the same index, so list and the adapter's rows must stay index-aligned.
 */
public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, i_2, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    public static final String TAG = ShopProfileFragment.class.getSimpleName();
    Context mContext;
    private String v_rid;

    ///  check //
    String strFavoritesListCount;  //  즐겨찾기 인원
    String strFavoriteCheck;       //  내가 즐겨찾기 했는지 여부
    /**
     * Holds only "Y" or "U". It is left unchanged when the server flag is missing or null.
     */
    String prevHasBucket;          //  내가 버킷담기 했는지
    String strReviewCount;         //  리뷰 갯수
    /**
     * Matched against the author vuid of review rows when a follow result arrives.
     */
    String strFollowVUID;          //  팔로우 걸어준 유저 vuid 값

    /**
     * Read as the state before the follow request; the result sets the opposite.
     */
    boolean isFollowCheck;         //  팔로우 걸어준 유저 팔로우 여부

    /// data ///
    private int typeCount;
    /**
     * Set together with typeString and typeCount from the first photo type. This happens only when
     * the photo section has data.
     */
    private String type;        //  사진가져가는값
    private String typeString;   //  탭 글자
    private String strTitle;     //  프로필 제목
    String strRestaurantName;    //  업체 이름
    String strRestaurantRn;      //  업체 카테고리 명
    String strRestaurantBranch;  //  업체 브랜치 명
    String strRestaurantArea;    //  업체 지역 명
    String strTmap_Lat;          //  위도 값
    String strTmap_Lng;          //  경도 값
    String strTmap_Address;      //  업체 주소
    String strTmap_RoadAddress;  //  업체 도로명 주소
    String addressAndMenu;       //  업체 주소와 메뉴 요약
    String strCallNum;           //  업체 전화번호 값
    String strReviewStartID;     //  리뷰 시작 rv_id값
    /**
     * Content of the first review in the profile load.
     */
    String recentReview;
    String strRefLogID;          //   통계 log_id

    private boolean pendingReviewCheck;  //  화면이 숨겨진 동안 받은 리뷰 팝업 보류 여부
    /**
     * Message kept with pendingReviewCheck until the review popup can be shown.
     */
    private String pendingReviewMsg;

    /**
     * State 5 is also used. It sends an empty v_rid to the review writer and opens an existing
     * review directly in modify mode.
     */
    int mIntWriteState;          //  로그인 후 이어서 실행할 작업 flag 값 0: 버킷, 1: 리뷰, 2: 체크인, 6: 즐겨찾기
    /**
     * Holds a total page count, not a review count.
     */
    private int mIntReviewTotalCount;
    /**
     * Holds total_page and is compared with mIntBlogPage for the last-page footer.
     */
    private int mIntBlogTotalCount;      //  블로그 전체 수
    /// position ///
    private int mIntReviewPage;   //  현재 리뷰 페이지 수
    private int mIntBlogPage;     //  현재 블로그 페이지 수
    //  Dialog
    private Dialog noInfoContentDialog;

    RecyclerView rvList;                 // 메인 리스트   변수 //
    ArrayList<ShopProfileInfoBlogItem> blogItems; //  블로그 Item 값 담아둠
    /**
     * Compared with isFromDeepLink. When they are equal, the profile load opens the map and
     * returns early.
     */
    public static int DEEPLINK_PROFILEMAP = 2;
    /// External Class ///
    JSONParserUtil jsonParserUtil;
    CommonAPI commonAPI;
    MainFragment mainFragment;
    ShopProfileMainAdapter mainAdapter;
    ShopProfileFoodPhotoData shopProfilePhotos;                                     //  Food Photo Category Data //
    ArrayList<ImageInfoData> topImageList;
    public DiningLog diningLog;
    ArrayList<ShopProfileMainData> list;
    ShopProfileTotalScore mTotalScore;  //  Score Data//
    int mIntPhotoCount, mIntCheckinCount;  ///  UserPhoto, CheckIn총 갯수
    /**
     * Set to true when the review check answers "102".
     */
    private Boolean isNameAuthNeed;
    boolean isOnActivity;      //  리뷰 중 별점 주거나 방문하거나 다시 들어왔을때를 체크하는
    /**
     * Must be set before the blog request, whose success reads its link.
     */
    ShopProfileInfoBlogItem selectBlogData;  //  블로그 클릭했던 저장 아이템 관련 데이터 저장

    public int isFromDeepLink;

    //  ad
    com.google.android.gms.ads.k_2 mAdView;
    ArrayList<AdLog> adItemList;
    /**
     * Index of the admob row in list, valid only until list is rebuilt.
     */
    int adViewIdx;

    /**
     * Ensures one view_profile record per fragment instance.
     */
    boolean isInsert;
    /**
     * Cleared after every review sort or paging response.
     */
    boolean isLoading;
    /**
     * Set before a sort request and cleared when its response arrives.
     */
    boolean isSort;

    /**
     * Once true, the review check after later loads is skipped.
     */
    boolean isTempReviewPopup;

    /**
     * Origin URL of the first profile image.
     */
    String strShearImageUrl;
    String mStrSortText, mStrSort;  //  정렬 제목 , 정렬 데이터
    /**
     * A value of -1 means no review is selected; checked before a like result is applied.
     */
    int intReviewPos;
    private boolean isFromBucket;
    /**
     * True only for a review check the user started; reset after every review-check response.
     */
    boolean isReviewWirte;

    /**
     * Assigned only from the gps section. Read by the deep-link map path and the review writer.
     */
    ShopProfileInfoLocation locationInfoData;

    /**
     * Every network answer for this screen arrives here and is dispatched on mRequestCode. A null
     * response is ignored without dismissing progress. Any exception a branch does not catch
     * itself reaches the outer catch at the end, which dismisses progress and shows the error
     * toast.
     */
    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData != null) {
            try {
                try {
                    // An analytics failure on a detached fragment is only logged, so the response
                    // is still processed.
                    FAManager.INSTANCE.sendApiEvent(mContext, "profile");
                } catch (IllegalStateException e) {
                    ULog.d(TAG + "_onSuccessResult", "Fragment not attacehd to a context");
                }

                // Profile load. result_data is an ordered array of sections tagged by "key". Each
                // recognised section adds its rows in server order. Sections with unknown keys are
                // dropped.
                if (networkData.mRequestCode == 11) {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    TodayItem log2Data = new TodayItem();
                    try {
                        String res = jsonParserUtil.getString(jsonObject, "result_code");
                        if (res.equals("100")) {
                            JSONArray jsonArray;
                            // Rows are collected here first and appended to list in one step, so
                            // list holds only this load's rows.
                            ArrayList<ShopProfileMainData> mainDataList = new ArrayList<>();
                            // list is emptied rather than replaced, so references to it elsewhere
                            // stay valid.
                            if (list == null) {
                                list = new ArrayList<>();
                            } else {
                                list.clear();
                            }
                            jsonArray = jsonParserUtil.getJsonArray(jsonObject, "result_data");
                            // When result_data is missing or empty, the emptied list is still
                            // pushed to the adapter below. The screen then shows no rows rather
                            // than the previous ones.
                            if (jsonArray != null && jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonContentData = jsonArray.getJSONObject(i);
                                    ULog.d(TAG + "_onSuccessResult", "jsonContentData=" + jsonContentData);
                                    ShopProfileMainData mainData = new ShopProfileMainData();
                                    JSONObject imageJSONObject;
                                    ArrayList<ImageInfoData> arrImageUrl;
                                    String strTag, strTag_W, strTag_M;
                                    ShopProfileInfoImgTag imgTagData;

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

                                                        // The first image supplies the share URL and the log
                                                        // thumbnail. Here origin is read with org.json
                                                        // getString, which throws when the key is missing.
                                                        // That ends the whole load in the catch below, with
                                                        // the error toast and back navigation.
                                                        if (j == 0) {  ///  공유 이미지
                                                            strShearImageUrl = imageObject.getString("origin");
                                                            log2Data.setThumbUrl(jsonParserUtil.getString(imageObject, "thumb"));
                                                        }
                                                        uriData.setOriginUrl(jsonParserUtil.getString(imageObject, "origin"));

                                                        uriData.setThumbUrl(jsonParserUtil.getString(imageObject, "thumb"));

                                                        uriData.setNickName(jsonParserUtil.getString(imageObject, "nickname"));         //  사진 유저 이름 값

                                                        uriData.setUserPhoto(jsonParserUtil.getString(imageObject, "user_photo"));       //  사진 유저 프로필 값

                                                        uriData.setDate(jsonParserUtil.getString(imageObject, "date"));             //  사진 날자 값

                                                        uriData.setUserIntro(jsonParserUtil.getString(imageObject, "user_intro"));       //  사진 유저 소개 값

                                                        uriData.setLink(jsonParserUtil.getString(imageObject, "link"));
                                                        uriData.setMiddleUrl(jsonParserUtil.getString(imageObject, "middle"));
                                                        arrImageUrl.add(uriData);
                                                    }
                                                }

                                            }
                                            // topImageList and the restaurant row share the same
                                            // ArrayList instance.
                                            topImageList = arrImageUrl;

                                            shopProfileInfoData.setArrImageUrl(arrImageUrl);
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


                                            setFragmentTitle();

                                            JSONArray tagArray = jsonParserUtil.getJsonArray(jsonContentData, "categories");
                                            strTag_W = "";
                                            strTag_M = "";
                                            // Both strings are joined with ",". Example:
                                            // ["Korean","BBQ"] gives "Korean,BBQ" for each.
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

                                            // Example: rn "Foo", area "Gangnam" and categories
                                            // ["Korean","BBQ"] give "Foo - Gangnam Korean,BBQ 맛집".
                                            strTitle = strRestaurantRn.trim() + " - " + strRestaurantArea.trim() + " " + strTag_M.trim() + " 맛집";
                                            float scoreValue = jsonParserUtil.getFloat(jsonContentData, "score");
                                            // %.0f rounds half up, so 4.5 gives "5" and 4.4 gives
                                            // "4". The display shows "0" for any score at or below
                                            // zero, while the log always receives the formatted
                                            // value.
                                            String totalFloat = String.format("%.0f", scoreValue);
                                            if (scoreValue > 0) {
                                                shopProfileInfoData.setTotalScore(totalFloat);
                                            } else {
                                                shopProfileInfoData.setTotalScore("0");
                                            }

                                            log2Data.setScore(CommonUtils.castingStringToInt(totalFloat));

                                            shopProfileInfoData.setFavoriteState(strFavoriteCheck = jsonParserUtil.getString(jsonContentData, "favorite_flag")); //  즐겨찾기 여부 N: 안 했을때 , Y: 했을때
                                            // Bucket state is only touched when has_bucket_flag
                                            // exists and is not JSON null. Otherwise the row keeps
                                            // its default and prevHasBucket keeps its previous
                                            // value.
                                            if (!jsonContentData.isNull("has_bucket_flag")) {
                                                boolean bucketFlag = jsonParserUtil.getBoolean(jsonContentData, "has_bucket_flag");
                                                // While the session token equals the empty string,
                                                // the display state is "N" whatever the server flag
                                                // says. prevHasBucket still follows the server flag.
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
                                                // The count is kept as a string with default "0".
                                                // The log reads the same key as an int.
                                                strReviewCount = jsonParserUtil.getString(review, "count", "0");
                                                String checked = jsonParserUtil.getString(review, "checked", "N");
                                                log2Data.setReviewCount(jsonParserUtil.getInt(review, "count"));
                                                log2Data.setMyReviewScore(jsonParserUtil.getString(review, "myreview_score"));

                                                // When isOnActivity is set, the new count is pushed
                                                // to the adapter once and the flag is cleared, so
                                                // later loads do not repeat it.
                                                if (isOnActivity) {
                                                    mainAdapter.setReviewCount(strReviewCount);
                                                    isOnActivity = false;
                                                }

                                                shopProfileInfoData.setReviewCount(strReviewCount);                //  리뷰 갯수 >*** 리뷰 옆
                                                shopProfileInfoData.setReviewState(checked);                //  리뷰 여부 N: 안 했을때 , Y: 했을때
                                                shopProfileInfoData.setReviewRating(jsonParserUtil.getFloat(review, "rating"));
                                            }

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
                                            strFavoritesListCount = jsonParserUtil.getString(jsonContentData, "total", "0");
                                            favorites.setTotal(strFavoritesListCount);                  //  즐겨 찾기 카운터

                                            // The user images are set only when the "photo" key
                                            // exists. An empty array still sets an empty list.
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
                                        case "dingco":
                                            // The dingco row is added only when dingco_flag is 1.
                                            // Aspects are joined with ", "; for example
                                            // ["Taste","Mood"] gives "Taste, Mood".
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
                                        case "photo":  //  가게 사진 값
                                            shopProfilePhotos = jsonParserUtil.getShopProfileFoodPhoto(jsonContentData);
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            // The photo row needs non-empty data. In that case
                                            // getType() must hold at least one entry, because its
                                            // first entry seeds type, typeString and typeCount for
                                            // the photo tab.
                                            if (shopProfilePhotos.getData() != null && !shopProfilePhotos.getData().isEmpty()) {
                                                mainData.setObjData(shopProfilePhotos);
                                                type = ((PhotoType) shopProfilePhotos.getType().get(0)).getKey();  ///  처음 사진 기준 잡아 얻는 값
                                                typeString = ((PhotoType) shopProfilePhotos.getType().get(0)).getTitle();  ///  Tab 제목에 최초값
                                                typeCount = ((PhotoType) shopProfilePhotos.getType().get(0)).getTotal(); /// 카운터 갯수
                                                mainDataList.add(mainData);
                                            }
                                            break;

                                        case "menu":     // 메뉴 값
                                            // The menu row is always added, even with no menu
                                            // items and no images.
                                            JSONArray menuArray = jsonParserUtil.getJsonArray(jsonContentData, "list");
                                            JSONObject menuImageObject = jsonParserUtil.getJsonObject(jsonContentData, "image");
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoMenu menuInfoData = new ShopProfileInfoMenu();
                                            ArrayList<ShopProfileInfoMenuItem> menuList = new ArrayList<>();
                                            ArrayList<ImageData> menuImageList = new ArrayList<>();
                                            if (menuArray != null && menuArray.length() > 0) {
                                                // The menu summary is appended to whatever
                                                // addressAndMenu holds at this point. The detail
                                                // section resets addressAndMenu to the address, so
                                                // the summary survives only when "detail" comes
                                                // before "menu" in result_data. Example: address
                                                // "Seoul-ro 1" with menus A at "9,000" and B at ""
                                                // gives "Seoul-ro 1 | A(9,000), B".
                                                StringBuilder addressAndMenuBuilder = new StringBuilder(addressAndMenu);
                                                addressAndMenuBuilder.append(" | ");
                                                for (int j = 0; j < menuArray.length(); j++) {
                                                    JSONObject menuObject = menuArray.getJSONObject(j);
                                                    ShopProfileInfoMenuItem item = new ShopProfileInfoMenuItem();
                                                    String menuTitle = jsonParserUtil.getString(menuObject, "menu");
                                                    String menuPrice = jsonParserUtil.getString(menuObject, "price", "-");
                                                    item.setMenuTitle(menuTitle);
                                                    item.setMenuPrice(menuPrice);
                                                    item.setBest(jsonParserUtil.getString(menuObject, "best")); //  파워 뱃지 확인 표시
                                                    item.setFavorite(jsonParserUtil.getString(menuObject, "favorite")); //  강조 표시
                                                    if (j != 0) {
                                                        addressAndMenuBuilder.append(", ");
                                                    }
                                                    addressAndMenuBuilder.append(menuTitle);

                                                    // Only a price equal to the empty string drops the
                                                    // parentheses. Any other value, including the "-"
                                                    // default passed above, is shown inside them.
                                                    if (!Objects.equals(menuPrice, "")) {
                                                        addressAndMenuBuilder.append("(").append(menuPrice).append(")");
                                                    }

                                                    menuList.add(item);
                                                }
                                                addressAndMenu = addressAndMenuBuilder.toString();
                                            }
                                            if (menuImageObject != null) {
                                                JSONArray imageArray = jsonParserUtil.getJsonArray(menuImageObject, "list");
                                                menuInfoData.setTotalCount(jsonParserUtil.getString(menuImageObject, "total")); //  전체 카운터
                                                if (imageArray != null && imageArray.length() > 0) {
                                                    for (int j = 0; j < imageArray.length(); j++) {
                                                        JSONObject object = imageArray.getJSONObject(j);

                                                        ImageData data1 = new ImageData();
                                                        data1.setLargeUrl(jsonParserUtil.getString(object, "origin"));   //  큰 이미지 경로
                                                        data1.setSmallThumb(jsonParserUtil.getString(object, "thumb")); //  작은 이미지 경로
                                                        data1.setPhoto(jsonParserUtil.getString(object, "user_photo")); //  사진 유저 프로필 경로
                                                        data1.setName(jsonParserUtil.getString(object, "user_name"));   //  사진 유저 이름
                                                        data1.setVuid(jsonParserUtil.getString(object, "user_v_uid"));  //  사진 유저 vuid
                                                        data1.setDate(jsonParserUtil.getString(object, "date"));        //  사진 유저 날자

                                                        menuImageList.add(data1);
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

                                            // The check-in row is added only when the parsed
                                            // result has a total count above zero.
                                            if (checkinListResult != null && checkinListResult.getTotalCount() > 0) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                mainData.setObjData(checkinListResult);
                                                mainDataList.add(mainData);
                                            }
                                            break;

                                        case "review":
                                            ArrayList<ShopProfileInfoReviewData> reviewArrayList = jsonParserUtil.getShopProfileInfoReviewDataList(jsonContentData);
                                            if (!reviewArrayList.isEmpty()) {
                                                ShopProfileMainData reviewMainData = new ShopProfileMainData();
                                                // A synthetic "review_sort" row carrying the current
                                                // sort title and value goes before the first review.
                                                // It exists only when there is at least one review.
                                                reviewMainData.setKey("review_sort");
                                                reviewMainData.setObjData(new ShopProfileInfoReviewSortData(mStrSortText, mStrSort));
                                                mainDataList.add(reviewMainData);

                                                String key = jsonParserUtil.getString(jsonContentData, "key");
                                                // This holds the total page count from the first
                                                // review. It is compared with mIntReviewPage to
                                                // decide on the "review_more" footer.
                                                mIntReviewTotalCount = reviewArrayList.get(0).getTotalPage();
                                                for (int j = 0; j < reviewArrayList.size(); j++) {
                                                    ShopProfileInfoReviewData objData = reviewArrayList.get(j);

                                                    if (j == 0) {
                                                        strReviewStartID = objData.getReviewInfoData().getReviewRid();               //  리뷰 시작 RV_ID
                                                        recentReview = objData.getReviewInfoData().getCont();
                                                    }
                                                    ShopProfileMainData data1 = new ShopProfileMainData();
                                                    // Banned reviews get the key "ban_review" instead of
                                                    // the server key. The follow and like handlers only
                                                    // match rows keyed "review", so they never change a
                                                    // banned row.
                                                    if (objData.getBanFlag()) {
                                                        data1.setKey("ban_review");
                                                    } else {

                                                        data1.setKey(key);
                                                    }
                                                    data1.setObjData(objData);
                                                    mainDataList.add(data1);
                                                }
                                                // The footer is appended while more pages remain;
                                                // for example, a total of 3 pages with current page
                                                // 1 shows it.
                                                if (mIntReviewTotalCount > mIntReviewPage) {
                                                    ShopProfileMainData data1 = new ShopProfileMainData();
                                                    data1.setKey("review_more");
                                                    mainDataList.add(data1);
                                                }
                                            }
                                            break;

                                        case "detail":    //  가게 정보 값 영역
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                            ShopProfileInfoDetailData detailData = new ShopProfileInfoDetailData();
                                            // addressAndMenu starts from the road address. It
                                            // falls back to the lot address only when the road
                                            // address equals the empty string.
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

                                            JSONArray kArray = jsonParserUtil.getJsonArray(jsonContentData, "tag");
                                            String keyword = "";
                                            // This uses strReviewCount from the restaurant
                                            // section. The count belongs to this load only when
                                            // "restaurant" precedes "detail" in result_data.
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
                                            JSONObject statusObject = jsonParserUtil.getJsonObject(jsonContentData, "status");   //  영업 중인지 아닌지
                                            ArrayList<ShopProfileInfoDetail_BHOur> ShopBh = new ArrayList<>();
                                            JSONArray bhArray = jsonParserUtil.getJsonArray(jsonContentData, "bhour");
                                            ShopProfileInfoDetail_BHOur bhour = new ShopProfileInfoDetail_BHOur();
                                            // Business hours become rows of
                                            // ShopProfileInfoDetail_BHOur, one row per run of
                                            // entries sharing a duration.
                                            if (bhArray != null && bhArray.length() > 0) {
                                                String durationTemp = "";
                                                for (int j = 0; j < bhArray.length(); j++) {
                                                    JSONObject object = bhArray.getJSONObject(j);
                                                    String duration = jsonParserUtil.getString(object, "duration").trim();
                                                    String time = jsonParserUtil.getString(object, "time").trim();
                                                    String bhText = jsonParserUtil.getString(object, "text").trim();

                                                    Boolean todayFlag = jsonParserUtil.getBoolean(object, "today");
                                                    bhour.setOurText(bhText);
                                                    // Status always lands on the first row. At j == 1 no
                                                    // row has been closed yet, because a row can only be
                                                    // closed further down in this same iteration, so
                                                    // is_open and color go to the first group. A
                                                    // single-entry bhour array gets no status at all.
                                                    if (j == 1) {                          //  영업 시간 1 번째 값
                                                        bhour.setStrIsOpen(jsonParserUtil.getString(statusObject, "is_open").trim());     // *영업*  open 확인 값
                                                        bhour.setColor(jsonParserUtil.getString(statusObject, "color").trim());           // *영업*  open 확인 값
                                                    }
                                                    if (j == 0) {
                                                        bhour.setDuration(duration);   //*오늘*
                                                    }
                                                    // Entries whose time mentions 영업시간, 휴무일 or 확인 define
                                                    // the rows. Consecutive entries with the same
                                                    // duration merge into one row. A new duration closes
                                                    // the open row and starts another. Break-time and
                                                    // last-order entries attach to whichever row is open
                                                    // at that point. Example: durations Mon-Fri,
                                                    // Mon-Fri, Sat with times hours, break time, hours
                                                    // give two rows: Mon-Fri with hours and break time,
                                                    // and Sat with hours.
                                                    if (time.contains("영업시간") || time.contains("휴무일") || time.contains("확인")) {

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
                                                // The last open row is kept only when it has a
                                                // duration. Entries whose time matches none of the
                                                // keywords contribute only the text set at the top
                                                // of the loop.
                                                if (!bhour.getDuration().equals("")) {
                                                    ShopBh.add(bhour);
                                                }
                                                detailData.setArrBHOur(ShopBh);
                                            }
                                            mainData.setObjData(detailData);
                                            mainDataList.add(mainData);
                                            //애드몹 생성
                                            if (mAdView != null) {
                                                ShopProfileMainData data1 = new ShopProfileMainData();
                                                data1.setKey("admob");
                                                data1.setObjData(mAdView);
                                                adViewIdx = mainDataList.size();
                                                mainDataList.add(data1);
                                            }
                                            break;

                                        case "ad_profile":    // ad_profile 영역 값
                                            // The ad_profile row is always added. When no ad items
                                            // are loaded, its object is null, so its view holder
                                            // has to accept null.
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
                                        case "blog":   /// 블로그
                                            // total_page is stored as mIntBlogTotalCount and
                                            // compared with mIntBlogPage after parsing to decide
                                            // on the last-page footer.
                                            int TOTAL_PAGE = jsonParserUtil.getInt(jsonContentData, "total_page");   //  블로그 전체 페이지 수
                                            mIntBlogTotalCount = TOTAL_PAGE;
                                            JSONArray blogArray = jsonParserUtil.getJsonArray(jsonContentData, "list");

                                            if (blogArray != null && blogArray.length() > 0) {
                                                mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));
                                                ShopProfileInfoBlog blogData = new ShopProfileInfoBlog();
                                                blogData.setCurrentpage(mIntBlogPage);
                                                blogData.setTotalPage(jsonParserUtil.getString(jsonContentData, "total_page"));
                                                // A profile load starts blogItems afresh. Paging
                                                // responses append to this same list instance, which
                                                // is also the one held by the blog row.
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

                                        case "gps":   // 위도 경도 값
                                            // This row reads strRestaurantName and strTmap_Address
                                            // from the restaurant and detail sections, so those
                                            // must come earlier in result_data. locationInfoData
                                            // is assigned only here. The deep-link map path and
                                            // the review writer parse its lat and lng with
                                            // Double.parseDouble.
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

                                        case "tag":   // 태그값
                                            mainData.setKey(jsonParserUtil.getString(jsonContentData, "key"));

                                            // strTag_W and strTag_M are reused for the tag image
                                            // URLs. Their category values were already consumed
                                            // above.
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

                                                // Each of the taste, price and service maps uses the
                                                // keys good, normal and bad. A missing group is
                                                // absent from the map rather than present with zero.
                                                JSONObject tasteObject = jsonParserUtil.getJsonObject(scoreObject, "taste_info");
                                                if (tasteObject != null) {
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

                                                // keyword and info_text are read from the section
                                                // itself, not from the score object. They are still
                                                // read only when the score object is present.
                                                JSONArray keywordArray = jsonParserUtil.getJsonArray(jsonContentData, "keyword");
                                                if (keywordArray != null && keywordArray.length() > 0) {
                                                    // Only the first three keyword groups are used, and
                                                    // the slot is chosen by position k in the array. A
                                                    // group with an empty or missing split list is
                                                    // skipped but still uses up its position. For
                                                    // example, an empty first group leaves slot 1 unset,
                                                    // and the second group fills slot 2.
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
                                            // mTotalScore is replaced even when the score object
                                            // is missing. In that case it holds an empty score.
                                            mTotalScore = totalScore;
                                            mainData.setObjData(totalScore);
                                            mainDataList.add(mainData);
                                            break;

                                        // The rel, sim and rest_near rows are always added, even
                                        // with empty lists. Later responses refresh them through
                                        // updateRelatedViewHolder.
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
                                // Rows are appended only when result_data had entries.
                                this.list.addAll(mainDataList);  //  파싱한 프로필 값을 list에 추가
                            }

                            // Without a current location, the user coordinates are logged as empty
                            // strings.
                            Location currentLocation = mainFragment.currentLocation;
                            String userLat = "";
                            String userLng = "";
                            if (currentLocation != null) {
                                userLat = String.valueOf(currentLocation.getLatitude());
                                userLng = String.valueOf(mainFragment.currentLocation.getLongitude());
                            }

                            // The first load creates the log with blank fields. Later loads keep
                            // every stored field and refresh only v_rid and the user coordinates.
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

                            strCreateLogID = diningLog.getLogId();

                            // The view_profile record is inserted once per fragment instance.
                            // Reloads after a successful request 81 do not insert again.
                            if (!isInsert) {
                                SQLUtil util = new SQLUtil(mContext);
                                log2Data.setVRid(v_rid);
                                util.insertData("view_profile", log2Data);
                                isInsert = true;
                            }

                            mainAdapter.update(list);
                            // The last-page footer also appears when both counts are zero because
                            // the shop has no blogs.
                            if(mIntBlogPage >= mIntBlogTotalCount) {
                                mainAdapter.setLastBlogFooter();
                            }
                            mainAdapter.setPhotoCount(mIntCheckinCount);
                            mainAdapter.setRestaurantName(strRestaurantName);
                            mainAdapter.setRestaurantLocation(strRestaurantArea);



                            strRefLogID = strCreateLogID;
                            // The deep-link map path returns from the whole method, skipping
                            // dismissProgress and the review check below. That is why it dismisses
                            // progress itself. It needs the gps section, because locationInfoData
                            // is assigned only there.
                            if(isFromDeepLink == DEEPLINK_PROFILEMAP){
                                showProfileMapFragment(Double.parseDouble(locationInfoData.getLat()), Double.parseDouble(locationInfoData.getLng()));
                                dismissProgress();
                                return;
                            }
                        } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("001")) {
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

                            // A "001" response means the shop does not exist. The dialog is
                            // created once per fragment, so repeated "001" responses show nothing
                            // new. Dismissing it navigates back.
                            if (noInfoContentDialog == null) {
                                noInfoContentDialog = showNoInfoRestDialog(dialogInterface, message);
                                noInfoContentDialog.show();
                            }
                        } else {
                            // Any other result code shows the shared error string resource and
                            // leaves the screen.
                            if (getActivity() != null) {
                                Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                                getActivity().onBackPressed();
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while parsing the profile shows the same error and leaves
                        // the screen. Progress is dismissed afterwards in either case.
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                            getActivity().onBackPressed();
                        }
                    }
                    dismissProgress();
                    // After each profile load, logged-in users get the review check. It is skipped
                    // once a review write has started from this screen (isTempReviewPopup).
                    if (DiningSession.getInstance(mContext).getIS_LOGIN() && !isTempReviewPopup)
                        checkReview(v_rid);
                } else if (networkData.mRequestCode == 57) {
                    // Photo tab response. Here the success code is "101", not "100". Missing keys
                    // become "".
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

                            // Replaces the items of the first "photo" row's list in place, keeping
                            // the list object the adapter holds, and refreshes only that row. An
                            // empty response empties the tab. Without a photo row, nothing is
                            // refreshed.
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
                    // Failures in the photo response are swallowed; progress is still dismissed.
                    dismissProgress();
                } else if (networkData.mRequestCode == 12) {
                    // Review-check response. isReviewWirte separates a write the user started
                    // (true) from the automatic check after a load (false).
                    dismissProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        if (jsonObject.getString("result_code").equals("100")) {
                            // On "100", only a write the user started opens the writer. Setting
                            // isTempReviewPopup stops the automatic check that runs after each
                            // profile load. The writer is started with request code 13.
                            if (isReviewWirte) {
                                isTempReviewPopup = true;
                                Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                                // Write state 5 sends an empty v_rid to the writer. Every other
                                // state sends the shop's v_rid.
                                if (mIntWriteState == 5) {
                                    intent.putExtra("v_rid", "");
                                } else {
                                    intent.putExtra("v_rid", v_rid);
                                }
                                intent.putExtra("rv_id", "");
                                intent.putExtra("rest_lat", Double.parseDouble(locationInfoData.getLat()));
                                intent.putExtra("rest_lng", Double.parseDouble(locationInfoData.getLng()));
                                getActivity().startActivityForResult(intent, 13);
                            }
                        } else if (jsonParserUtil.getInt(jsonObject, "result_code") == 101) {
                            // For an automatic check, the temporary-review popup appears only when
                            // showPopupToday allows it. While the fragment is hidden, the message
                            // is kept in pendingReviewMsg instead of being shown. For a write the
                            // user started, this opens the writer just like "100".
                            if (!isReviewWirte) {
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
                                getActivity().startActivityForResult(intent, 13);
                            }
                        } else if (jsonObject.getString("result_code").equals("102")) {
                            // On "102", this only records that name authentication is needed;
                            // nothing is shown here.
                            isNameAuthNeed = true;
                        } else if (jsonObject.getString("result_code").equals("001")) {
                            // On "001" a review already exists. State 5 opens it directly in
                            // modify mode with the real v_rid. Other states first ask with 수정/취소.
                            // An automatic check shows nothing.
                            if (isReviewWirte) {
                                if (mIntWriteState == 5) {
                                    Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                                    intent.putExtra("v_rid", v_rid);
                                    intent.putExtra("rv_id", "");
                                    intent.putExtra("mode", "modify");
                                    getActivity().startActivityForResult(intent, 13);
                                } else {
                                    DialogUtil.showDialog(mContext, jsonObject.getString("result_msg"), "수정",
                                            (dialog, which) -> {
                                                onModifyConfirmed(dialog, which);
                                            }, "취소",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                            });
                                }
                            }
                        } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("002")) {
                            // The server message for "002" is shown only for a write the user
                            // started.
                            if (isReviewWirte) {
                                DialogUtil.showDialog(mContext, jsonParserUtil.getString(jsonObject, "result_msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is reset after every review-check response, even after an
                    // exception. The next check therefore counts as automatic unless the flag is
                    // set again.
                    isReviewWirte = false;
                } else if (networkData.mRequestCode == 13) {
                    // Favorite and bucket result. Both "100" and "101" count as success.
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

                                // The removal toast appears only on a Y to U change. The old state
                                // is compared before it is overwritten below.
                                if (restaurantData.getFavoriteState().equals("Y") && strFavorites.equals("U")) {
                                    restaurantData.setFavoriteState("U");
                                    strFavoriteCheck = "U";
                                    setBucketToastMsg(0);
                                }

                                // Here the bucket display follows the server flag directly,
                                // without the "N" case used during the profile load.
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
                        // The shared pool is cleared and replaced before the update, so no view
                        // held in the pool is reused for the refreshed rows.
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
                            Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == 128){
                    // Report response. Codes other than "100" and "001" show nothing.
                    // requireActivity throws when the fragment is detached, which lands in the
                    // outer catch.
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    if(jsonObject.optString("result_code").equals("100")){
                        CustomToast.INSTANCE.show(requireActivity(),
                                mContext, "소중한 제보 감사해요. 공정한 커뮤니티를 위해 꼼꼼히 확인해볼게요.", Toast.LENGTH_SHORT);
                    } else if(jsonObject.optString("result_code").equals("001")){
                        CustomToast.INSTANCE.show(requireActivity(),
                                mContext, jsonObject.optString("result_msg"), Toast.LENGTH_SHORT);
                    }
                } else if (networkData.mRequestCode == 0) {
                    // On "100", this continues the action stored in mIntWriteState.
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    if (jsonObject.optString("result_code").equals("100")) {
                        // The returned object is discarded. The call only throws JSONException
                        // when result_data is missing or not an object, which sends the response
                        // to the outer catch.
                        jsonObject.getJSONObject("result_data");
                        // When gStrUserPhone equals the empty string, authentication starts with
                        // request code 17 instead of continuing the stored action.
                        if (CommonCodes.gStrUserPhone.equals("")) {
                            Intent intent = new Intent(mContext, AuthenticateActivity.class);
                            intent.putExtra("input_state", "cert");
                            intent.putExtra("pre_page", "review");
                            requireActivity().startActivityForResult(intent, 17);
                        } else {
                            // State 0 opens the bucket folder screen. 0 matches none of the
                            // branches below.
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

                                        // Lower-case "u" is accepted too. A current "U" sends "N";
                                        // any other state sends "U". strFavoriteCheck takes the
                                        // same value before the request.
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
                            Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == 48) {
                    dismissProgress();
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    String strCode = jsonParserUtil.getString(jsonObject, "result_code");

                    // Opens selectBlogData's link in a web view in the current tab, so
                    // selectBlogData must be set before this request. v_rid, src and p_id are sent
                    // empty, and state is 3.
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

                        // Bucket mode is turned off only when the screen was opened from the
                        // bucket.
                        if(isFromBucket){
                            ((MainActivity) requireActivity()).setBucketMode(false);
                        }
                        mainFragment.addFragmentToCurrentTab(childFragment);
                    } else if (jsonParserUtil.getString(jsonObject, "result_code").equals("001")) {
                        String message = jsonParserUtil.getString(jsonObject, "result_msg");
                        DialogUtil.showDialog(mContext, message, "확인", (dialog, which) -> {
                            onConfirmClicked(dialog, which);
                        });

                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (networkData.mRequestCode == 89) { //  리뷰 sort 요청 왔을시

                    // Review sort and paging. Any integer result code of 100 or above counts as
                    // success.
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
                                    // The start review id is updated only from page 1.
                                    if (i == 0 && page == 1) {
                                        strReviewStartID = data.getReviewInfoData().getReviewRid();               //  리뷰 시작 RV_ID
                                    }
                                    ShopProfileMainData data1 = new ShopProfileMainData();
                                    // Rows added here always use the key "review"; unlike the
                                    // profile load, no "ban_review" key is assigned.
                                    data1.setKey("review");
                                    data1.setObjData(data);
                                    mainDataArrayList.add(data1);
                                }

                                // isSort is consumed here. A sorted first page replaces all review
                                // rows and uses the stored page total from the profile load to
                                // decide on the "review_more" footer.
                                if (isSort) {
                                    isSort = false;
                                    if (mIntReviewTotalCount > mIntReviewPage) {
                                        ShopProfileMainData data1 = new ShopProfileMainData();
                                        data1.setKey("review_more");
                                        mainDataArrayList.add(data1);
                                    }
                                    mainAdapter.replaceReviewData(mainDataArrayList);
                                } else {
                                    // Paging takes the page total from this page's first item.
                                    // This local variable shadows the field, so the stored total
                                    // stays unchanged.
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
                        Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                    }
                    // isLoading is cleared after every outcome, including failure and an empty
                    // page, so the next page can be requested.
                    isLoading = false;
                    dismissProgress();
                } else if (networkData.mRequestCode == 50) {

                    // Blog paging. Codes other than "100" show the error toast.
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
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // total_page, which reaches the outer catch.
                                mIntBlogTotalCount = Integer.parseInt(dataObject.getString("total_page"));
                                // Items are appended without clearing, so blogItems grows page by
                                // page.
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

                                // Only the first "blog" row's object is replaced. When the profile
                                // had no blog row, the adapter still gets the items through
                                // blogUpdate.
                                for (int i = 0; i < list.size(); i++) {
                                    ShopProfileMainData data1 = list.get(i);
                                    if (data1.getKey().equals("blog")) {
                                        data1.setObjData(blogData);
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
                        Toast.makeText(mContext, mContext.getResources().getString(2131951908), Toast.LENGTH_SHORT).show();
                    }

                } else if (networkData.mRequestCode == 121 || networkData.mRequestCode == 122) {

                    // 121 builds the 식당 list and 122 the 카페 list, with type and view index chosen
                    // the same way.
                    try {
                        JSONObject resultObj = new JSONObject(networkData.mMessage);

                        if (jsonParserUtil.getString(resultObj, "result_code").equals("100")) {

                            JSONArray dataArray = jsonParserUtil.getJsonArray(resultObj, "result_data");
                            // This local list shadows the field, so the profile rows stay
                            // untouched. The result goes to the "rest_near" holder and keeps
                            // mainAdapter.relatedTab.
                            ArrayList<RestItem> list = new ArrayList<>();
                            String TITLE = (networkData.mRequestCode == 121) ? "식당" : "카페";
                            String TYPE = (networkData.mRequestCode == 121) ? "rest" : "cafe";
                            int INTTYPE = (networkData.mRequestCode == 121) ? 0 : 1;

                            // When getJsonArray returns null, the resulting NullPointerException
                            // is not a JSONException. It passes this catch and reaches the outer
                            // one.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject data = dataArray.optJSONObject(i);

                                if (data != null) {
                                    String distanceValue = data.optString("distance", "");
                                    JSONArray photosArray = jsonParserUtil.getJsonArray(data, "main_photo");
                                    ArrayList<String> photos = new ArrayList<>();
                                    if (photosArray != null) {
                                        for (int j = 0; j < photosArray.length(); j++) {
                                            // JSON null photo entries are skipped.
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
                            ShopProfileSimilar allData = new ShopProfileSimilar(TITLE, list, TYPE, list.size(), INTTYPE, mainAdapter.relatedTab);
                            mainAdapter.updateRelatedViewHolder(allData, "rest_near");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (networkData.mRequestCode == 81) {
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        JSONParserUtil util = new JSONParserUtil();
                        // On "100", the whole profile is reloaded; otherwise the server message is
                        // shown. Exceptions are ignored, and progress is dismissed after either
                        // path.
                        if (util.getString(jsonObject, "result_code").equals("100")) {
                            getProfileInfo();
                        } else {
                            dismissProgress();
                            new MessageDialog(mContext, util.getString(jsonObject, "result_msg")).show();
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == 91) {
                    JSONObject jsonObject = new JSONObject(networkData.mMessage);
                    dismissProgress();
                    if (jsonParserUtil.getInt(jsonObject, "result_code") >= 100) {
                        JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                        String checkinId = jsonParserUtil.getString(dataObject, "check_in_id");
                        // A check_in_id of "0" opens the check-in writer with request code 28. Any
                        // other id shows a dialog whose close button does nothing and whose edit
                        // button edits that check-in.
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
                                onEditCheckInClicked(checkinId, v);
                            });
                            endDialog.show();
                        }
                    }
                } else if (networkData.mRequestCode == 82) {
                    // Follow result. Only the first "review" row whose author matches
                    // strFollowVUID is updated and refreshed. Other rows by the same author keep
                    // their old state until the next load.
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
                                    // isFollowCheck is the state before the request: true becomes
                                    // "N", false becomes "Y".
                                    if (userinfo.getVUidValue().equals(strFollowVUID)) {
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
                } else if (networkData.mRequestCode == 25) {
                    // Like result for the row at intReviewPos.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        JSONObject dataObject = jsonParserUtil.getJsonObject(jsonObject, "result_data");
                        if (dataObject != null) {
                            String like = jsonParserUtil.getString(dataObject, "checked");          //  리뷰 좋아요 여부  Y / N
                            int like_cnt = jsonParserUtil.getInt(dataObject, "total_y");            //  리뷰 좋아요 총 카운터 값
                            String last_vuid = jsonParserUtil.getString(dataObject, "last_v_uid");  //  리뷰 마지막 유저 vuid
                            String last_nm = jsonParserUtil.getString(dataObject, "last_nm");       //  리뷰 마지막 유저 이름

                            // The position is checked against the bounds and the key because list
                            // may have changed since the tap. A stale index is ignored.
                            if (intReviewPos != -1 && intReviewPos < list.size() && list.get(intReviewPos).getKey().equals("review")) {
                                ShopProfileInfoReviewData objData = (ShopProfileInfoReviewData) list.get(intReviewPos).getObjData();
                                ReviewInfo reviewInfoData = objData.getReviewInfoData();

                                reviewInfoData.setMyFavorites(like);
                                reviewInfoData.setFavoriteCount(like_cnt);
                                reviewInfoData.setFavoriteLastVUid(last_vuid);
                                reviewInfoData.setFavoriteLastNm(last_nm);

                                mainAdapter.notifyItemChanged(intReviewPos);
                            }
                        }
                    } catch (Exception e) {
                    }
                    dismissProgress();
                } else if (networkData.mRequestCode == 119 || networkData.mRequestCode == 120) {
                    // 119 builds the distance list ("dist", view 0) and 120 the relevance list
                    // ("sim", view 1). Both go to the "rel" holder.
                    try {
                        JSONObject jsonObject = new JSONObject(networkData.mMessage);
                        if (jsonParserUtil.getString(jsonObject, "result_code").equals("100")) {
                            JSONArray dataObject = jsonParserUtil.getJsonArray(jsonObject, "result_data");
                            ArrayList<RestItem> list = new ArrayList<>();
                            String TITLE;
                            String TYPE;
                            int viewType;

                            // This local list shadows the field list; the profile rows stay
                            // untouched.
                            if (networkData.mRequestCode == 119) {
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
                                    // The branch is appended only when it is present, not JSON
                                    // null and not empty. Example: "Foo" with branch "Gangnam"
                                    // gives "Foo Gangnam".
                                    if (!data.isNull("branch")) {
                                        branch = data.getString("branch");
                                    } else {
                                        branch = "";
                                    }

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
                // Any exception not handled inside a branch ends here with progress dismissed and
                // the error toast.
                dismissProgress();
                e.printStackTrace();
                showErrorToastMessage();
            }
        }
    }

}
