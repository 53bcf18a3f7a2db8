/*
 * Drives a RecyclerView that shows a shop profile as a vertical list of sections. Each row is a
 * ShopProfileMainData: its string key picks a view type in getItemViewType, and its getObjData
 * payload is cast to the matching type in onBindViewHolder. Five parallel lists, kept at the same
 * length as the row list, cache views built per review row (an extra-image grid, a body text view,
 * an aspect list and their adapters) so that rebinding reuses them, and update, addReviewData and
 * replaceReviewData resize these caches when rows change. Some holders are kept in fields when
 * they are created, so methods such as blogUpdate or setReviewCount can push data into them
 * directly. Map, ad-size and name values set from outside are read on the next bind or holder
 * creation.
 */
package com.zenrarix.android.feature.shopprofile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.ShapeAppearanceManager;
import com.zenrarix.android.common.util.TextUtils;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewAspectAdapter;
import com.zenrarix.android.feature.common.reviewkt.adapter.ReviewImageAdapter;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewFilterViewHolder;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener;
import com.zenrarix.android.feature.shopprofile.data.RestTab;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileDingco;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlog;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetailData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoFavorites;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoImgTag;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoMenu;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewSortData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileSimilar;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileTotalScore;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.zenrarix.android.feature.shopprofile.viewholder.NativeADItemViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileCheckInViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileDingcoViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileImageViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoAdMobViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoBanReviewViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoBannerViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoBlogViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoDetailViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoFavoritesViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoGPSKtViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoGPSViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoMenuViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoReviewKtViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoReviewMoreViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoTagViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoTotalScoreViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileNearViewHolder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileRelatedViewholder;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileSimilarViewHolder;
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;

import app.binding.ShopNearBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Rows should change only through update, addReviewData or replaceReviewData, because
 * onBindViewHolder indexes every cache list by adapter position and expects an entry to exist for
 * each row.
 */
public class ShopProfileMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final String TAG = ShopProfileMainAdapter.class.getSimpleName();

    /**
     * View-type ids returned by getItemViewType and switched on in both onBindViewHolder and
     * onCreateViewHolder; each id must stay distinct from the others, or two layouts would share
     * one recycled pool.
     */
    private final int PROFILE_VIEWTYPE_RESTAURANT = 0;
    private final int PROFILE_VIEWTYPE_BANNER = 1;
    private final int PROFILE_VIEWTYPE_DETAIL = 2;
    private final int PROFILE_VIEWTYPE_FAVORITES = 3;
    private final int PROFILE_VIEWTYPE_CHECKIN = 4;
    private final int PROFILE_VIEWTYPE_MENU = 5;
    private final int PROFILE_VIEWTYPE_GPS = 7;
    private final int PROFILE_VIEWTYPE_TAG = 8;
    private final int PROFILE_VIEWTYPE_SCORE = 9;
    private final int PROFILE_VIEWTYPE_REVIEW = 11;
    private final int PROFILE_VIEWTYPE_REVIEWMORE = 12;
    private final int PROFILE_VIEWTYPE_BLOG = 14;
    private final int PROFILE_VIEWTYPE_ADPROFILE = 20;
    /**
     * Public, unlike the other ids, so code outside the adapter can compare a row's view type
     * against it.
     */
    public static final int PROFILE_VIEWTYPE_GOOGLE_ADMOB = 21;
    private final int PROFILE_VIEWTYPE_REVIEW_SORT = 22;
    private final int PROFILE_VIEWTYPE_BAN_REVIEW = 23;
    private final int PROFILE_VIEWTYPE_DINGCO = 24;
    private final int PROFILE_VIEWTYPE_SIMILAR = 25;
    private final int PROFILE_VIEWTYPE_IMAGE = 26;
    private final int PROFILE_VIEWTYPE_RELATED = 27;
    private final int PROFILE_VIEWTYPE_NEAR = 28;

    /**
     * Adapter positions whose review photos have been expanded, filled through
     * callback.onPhotoExpandClick and read by callback.isExpanded. Entries are plain position
     * numbers, so they stay at the same values when rows above them are added or removed.
     */
    private final Set<Integer> expandedPositions = new HashSet<>();


    Context mContext;
    /**
     * Rows shown by the adapter, kept by reference: the constructor and update store the caller's
     * list itself, and addReviewData and replaceReviewData then change that same object in place.
     */
    public ArrayList<ShopProfileMainData> list;
    View.OnClickListener clickListener;

    boolean mBolReviewMore = false;
    /**
     * Passed to the score and blog holders every time those rows bind.
     */
    boolean mBolDetail = false;
    boolean mBolMyList = false;
    String strRestaurantName = "";
    String strRestaurantLocation = "";
    FragmentManager fragmentManager;
    ShapeAppearanceManager shapeAppearanceManager = null;
    /**
     * Photo count shown by the restaurant row, set by setPhotoCount and applied only when that row
     * next binds.
     */
    int mIntPhotoCount = 0;
    /**
     * Index of the review_more footer as of its most recent bind, written in onBindViewHolder.
     */
    int mIntFooterPosition = 0;
    /**
     * Review count text handed to the detail row on bind, set through setDetailReviewCount.
     */
    String strReviewCount = "";
    /**
     * Location copied from the restaurant row each time it binds, and read when a GPS holder is
     * created. A GPS holder therefore gets it only if the restaurant row was bound before that
     * holder was built.
     */
    String strLocation = "";

    OnRestaurantItemClicked restItemListener;

    /**
     * Location payload taken from the first gps row bound. Once set, later binds and update keep
     * using it instead of reading the row again.
     */
    public ShopProfileInfoLocation shopProfileInfoLocation = null;
    /**
     * Map instance set by updateMapViewHolder and passed to the GPS holder on each bind of the gps
     * row.
     */
    public NaverMap naverMap = null;
    /**
     * Map view set by setNaverMapView and passed, together with naverMap, to the GPS holder when
     * it binds.
     */
    public MapView naverMapView = null;
    ShopProfileImageAdapter.onClicked photoItemListener;
    ReviewImageClassificationLayout.OnClassificationClickListener classificationClickListener;
    ReviewSortAdapter.OnSortClickListener onReviewSortTabClickListener;

    /**
     * Per-row cache of the extra-image grid for review rows, indexed by adapter position. Null
     * means not built yet, and rows with five or fewer images stay null.
     */
    ArrayList<RecyclerView> profileRVList;
    /**
     * Adapters backing the grids in profileRVList, with the same indexing.
     */
    ArrayList<ReviewImageAdapter> reviewImageAdapterList;
    /**
     * Per-row review body text views, built once by makeReviewContTextView and reused on later
     * binds of the same position.
     */
    ArrayList<ReadMoreTextView> reviewContTextViewList;
    /**
     * Per-row vertical aspect lists, built only for reviews that have at least one aspect.
     */
    ArrayList<RecyclerView> reviewAspectList;
    /**
     * Adapters for those aspect lists. Each one also receives the row's body text view when it is
     * created.
     */
    ArrayList<ReviewAspectAdapter> reviewAspectAdapterList;

    /**
     * Holders kept when created so the public methods below can update them without a rebind. Each
     * field holds only the most recently created holder of its type.
     */
    ShopProfileInfoDetailViewHolder detailViewHolder;
    ShopProfileInfoGPSKtViewHolder gpsKtViewHolder;
    ShopProfileInfoGPSViewHolder gpsViewHolder;
    ShopProfileInfoViewHolder infoViewHolder;
    ShopProfileInfoBlogViewHolder blogViewHolder;
    ShopProfileInfoTotalScoreViewHolder totalScoreViewHolder;
    ShopProfileInfoReviewMoreViewHolder reviewMoreViewHolder;

    /**
     * AdMob banner size handed to the ad holder on bind. It stays 0 by 0 until updateAdMobSize is
     * called, and it is shared by every AdMob row.
     */
    int adMobWidth = 0;
    int adMobHeight = 0;

    /**
     * Passed to every review holder. isExpanded answers from expandedPositions, and
     * onPhotoExpandClick records a position there without notifying the adapter, so the holder has
     * to redraw itself.
     */
    feed.FeedCallback callback = new feed.FeedCallback() {
        @Override
        public boolean isExpanded(int pos) {
            return expandedPositions.contains(pos);
        }

        @Override
        public void onPhotoExpandClick(int pos) {
            expandedPositions.add(pos);
        }
    };

    /**
     * Stores the listeners, display flags and restaurant name and location, creates the shape
     * manager used for photo corners, and sizes every cache list to the row list.
     */
    public ShopProfileMainAdapter(FragmentManager fm, Context context, ArrayList<ShopProfileMainData> data,
                                  View.OnClickListener listener, OnRestaurantItemClicked pRestItemListener,
                                  ShopProfileImageAdapter.onClicked photoItemListener,
                                  ReviewImageClassificationLayout.OnClassificationClickListener classificationClickListener,
                                  ReviewSortAdapter.OnSortClickListener onReviewSortTabClickListener, boolean bolIsReviewMore,
                                  boolean bolIsDetail, boolean bolIsMyList, String strName, String strLocation) {
        mContext = context;
        list = data;
        clickListener = listener;
        fragmentManager = fm;
        mBolReviewMore = bolIsReviewMore;
        mBolDetail = bolIsDetail;
        mBolMyList = bolIsMyList;
        strRestaurantName = strName;
        strRestaurantLocation = strLocation;
        restItemListener = pRestItemListener;
        this.photoItemListener = photoItemListener;
        this.classificationClickListener = classificationClickListener;
        this.onReviewSortTabClickListener = onReviewSortTabClickListener;

        // setRadius checks this for null and skips styling when it is missing, so it must be
        // created before any review row binds.
        shapeAppearanceManager = new ShapeAppearanceManager(mContext);

        profileRVList = new ArrayList<>();
        reviewImageAdapterList = new ArrayList<>();
        reviewContTextViewList = new ArrayList<>();
        reviewAspectList = new ArrayList<>();
        reviewAspectAdapterList = new ArrayList<>();
        // One null per row keeps each cache aligned with the row list. onBindViewHolder calls
        // get(pos) on the caches, which would throw IndexOutOfBoundsException if a cache were
        // shorter than the list.
        for (int i = 0; i < data.size(); i++) {
            profileRVList.add(null);
            reviewImageAdapterList.add(null);
            reviewContTextViewList.add(null);
            reviewAspectList.add(null);
            reviewAspectAdapterList.add(null);
        }

    }

    /**
     * Swaps in a new row list and rebuilds all five caches as nulls of the new length, dropping
     * every view built for the old rows. It then redraws the whole list with notifyDataSetChanged,
     * which also discards the old holders' bindings.
     */
    public void update(ArrayList<ShopProfileMainData> data) {
        this.list = data;

        profileRVList.clear();
        reviewImageAdapterList.clear();
        reviewContTextViewList.clear();
        reviewAspectList.clear();
        reviewAspectAdapterList.clear();

        for (int i = 0; i < data.size(); i++) {
            profileRVList.add(null);
            reviewImageAdapterList.add(null);
            reviewContTextViewList.add(null);
            reviewAspectList.add(null);
            reviewAspectAdapterList.add(null);
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts a page of review rows just above the review_more footer, and does nothing when there
     * is no footer row. When bolReviewMore is false the footer is removed first, so the new rows
     * take its index. For example, with the footer at 10 and three new rows, rows 10 to 12 become
     * reviews and no footer is left. When bolReviewMore is true the footer moves down to 13.
     */
    public void addReviewData(ArrayList<ShopProfileMainData> data, boolean bolReviewMore) {
        // Stays -1 unless a review_more row is found.
        int foot = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("review_more")) {
                foot = i;
                break;
            }
        }
        if (foot == -1) {
            return;
        }

        if (!bolReviewMore) {
            list.remove(foot);
            notifyItemRemoved(foot);
        }

        list.addAll(foot, data);

        for (int i = 0; i < data.size(); i++) {
            profileRVList.add(null);
            reviewImageAdapterList.add(null);
            reviewContTextViewList.add(null);
            reviewAspectList.add(null);
            reviewAspectAdapterList.add(null);
        }

        // The new rows are reported as inserted at the old footer's place, and the review that used
        // to sit above the footer, if any, is rebound and recomputes isLastReview.
        notifyItemRangeInserted(foot, data.size());
        if (foot > 0) {
            notifyItemChanged(foot - 1);
        }
    }

    /**
     * Walks backwards from the end, removing "review", "ban_review" and "review_more" rows until the
     * last "review_sort" row is reached. Going backwards keeps the indexes still to be visited valid.
     * Rows with other keys in that stretch are kept, and the new rows land in front of them.
     */
    public void replaceReviewData(ArrayList<ShopProfileMainData> data) {
        int reviewSortIndex = -1;

        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getKey().equals("review") || list.get(i).getKey().equals("ban_review") || list.get(i).getKey().equals("review_more")) {
                list.remove(i);
                notifyItemRemoved(i);
            } else if (list.get(i).getKey().equals("review_sort")) {
                reviewSortIndex = i;
                break;
            }
        }
        // With no "review_sort" row, every review and footer row has already been removed by this
        // point, and only the removals are notified.
        if (reviewSortIndex == -1) {
            return;
        }

        // With the sort row at 4 and three new rows, the new reviews occupy indexes 5 to 7.
        list.addAll(reviewSortIndex + 1, data);

        // Every cache is rebuilt as nulls for the full list, so each review row builds its grid,
        // text and aspect views again on its next bind.
        profileRVList.clear();
        reviewImageAdapterList.clear();
        reviewContTextViewList.clear();
        reviewAspectList.clear();
        reviewAspectAdapterList.clear();

        for (int i = 0; i < list.size(); i++) {
            profileRVList.add(null);
            reviewImageAdapterList.add(null);
            reviewContTextViewList.add(null);
            reviewAspectList.add(null);
            reviewAspectAdapterList.add(null);
        }

        notifyItemRangeInserted(reviewSortIndex + 1, data.size());
        // Rebinds from the sort row to the end so each review recomputes isLastReview and builds
        // its views from the fresh caches. With the sort row at 4 and 20 rows in total, 16 rows
        // are rebound.
        notifyItemRangeChanged(reviewSortIndex, list.size() - reviewSortIndex);
    }

    /**
     * The value is only stored; the restaurant row shows it the next time it binds.
     */
    public void setPhotoCount(int intCount) {
        mIntPhotoCount = intCount;
    }

    /**
     * Returns 0 rather than failing while no list is set.
     */
    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Maps each row's string key to one of the view-type ids. The key must be non-null, because
     * switching on a null String throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        String key = list.get(position).getKey();

        switch (key) {
            case "restaurant":
                return PROFILE_VIEWTYPE_RESTAURANT;
            case "banner":
                return PROFILE_VIEWTYPE_BANNER;
            case "detail":
                return PROFILE_VIEWTYPE_DETAIL;
            case "favorites":
                return PROFILE_VIEWTYPE_FAVORITES;
            case "check_in":
                return PROFILE_VIEWTYPE_CHECKIN;
            case "menu":
                return PROFILE_VIEWTYPE_MENU;
            case "gps":
                return PROFILE_VIEWTYPE_GPS;
            case "tag":
                return PROFILE_VIEWTYPE_TAG;
            case "score":
                return PROFILE_VIEWTYPE_SCORE;
            case "review":
                return PROFILE_VIEWTYPE_REVIEW;
            case "review_more":
                return PROFILE_VIEWTYPE_REVIEWMORE;
            case "blog":
                return PROFILE_VIEWTYPE_BLOG;
            case "ad_profile":
                return PROFILE_VIEWTYPE_ADPROFILE;
            case "admob":
                return PROFILE_VIEWTYPE_GOOGLE_ADMOB;
            case "review_sort":
                return PROFILE_VIEWTYPE_REVIEW_SORT;
            case "ban_review":
                return PROFILE_VIEWTYPE_BAN_REVIEW;
            case "dingco":
                return PROFILE_VIEWTYPE_DINGCO;
            case "sim":
                return PROFILE_VIEWTYPE_SIMILAR;
            case "rel":
                return PROFILE_VIEWTYPE_RELATED;
            case "photo":
                return PROFILE_VIEWTYPE_IMAGE;
            case "rest_near":
                return PROFILE_VIEWTYPE_NEAR;
            default:
                return position;
        }
    }

    /**
     * Casts the holder and the row payload to the types implied by the view type, then binds them.
     * A payload of the wrong type throws ClassCastException, except in the cases wrapped in try
     * blocks.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position is read from the holder. In the review case it is also captured by the
        // posted Runnable, which runs after this method returns.
        int pos = holder.getBindingAdapterPosition();
        switch (holder.getItemViewType()) {
            case PROFILE_VIEWTYPE_RESTAURANT://메인 내 가게정보
                ((ShopProfileInfoViewHolder) holder).setShopProfileInfoView(mContext, (ShopProfileInfoData) list.get(pos).getObjData(), mIntPhotoCount);
                // Saved so that a GPS holder created afterwards receives this location.
                strLocation = ((ShopProfileInfoData) list.get(pos).getObjData()).getLocation();
                break;
            case PROFILE_VIEWTYPE_BANNER://메인 배너정보
                ((ShopProfileInfoBannerViewHolder) holder).setBannerData(mContext, (ArrayList) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_DETAIL://메인 자세한정보정보/가게종합정보 (expand)
                ((ShopProfileInfoDetailViewHolder) holder).setShopProfileInfoDetailView(mContext, strReviewCount, (ShopProfileInfoDetailData) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_FAVORITES://메인 단골손님 태그 (expand)
                ((ShopProfileInfoFavoritesViewHolder) holder).setFavoritesData(mContext, (ShopProfileInfoFavorites) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_CHECKIN://최근 체크인
                ((ShopProfileCheckInViewHolder) holder).setCheckinData((CheckinListResult) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_MENU://메인 메뉴정보
                ((ShopProfileInfoMenuViewHolder) holder).setMenuInfo(mContext, (ShopProfileInfoMenu) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_GPS://메인 위치정보 Kotlin
                // Only the first gps bind fills the location; later binds reuse the cached
                // payload.
                if (shopProfileInfoLocation == null) {
                    shopProfileInfoLocation = (ShopProfileInfoLocation) list.get(pos).getObjData();
                }

                ((ShopProfileInfoGPSKtViewHolder) holder)
                        .bindData(shopProfileInfoLocation, naverMapView, naverMap);

                break;
            case PROFILE_VIEWTYPE_TAG://항목별 보여지는 대표 사진 / 아 이 가게 이런 사람 찾아요
                ((ShopProfileInfoTagViewHolder) holder).setTagImage(mContext, (ShopProfileInfoImgTag) list.get(pos).getObjData());
                break;
            case PROFILE_VIEWTYPE_SCORE://가게 점수 정보
                ((ShopProfileInfoTotalScoreViewHolder) holder).setTotalScoreData(mContext, (ShopProfileTotalScore) list.get(pos).getObjData(), mBolDetail);
                break;
            case PROFILE_VIEWTYPE_REVIEW://리뷰 상세 정보
                ShopProfileInfoReviewData shopProfileInfoReviewData = (ShopProfileInfoReviewData) list.get(pos).getObjData();
                ShopProfileInfoReviewKtViewHolder reviewViewHolder = (ShopProfileInfoReviewKtViewHolder) holder;
                // Corner shapes are chosen by image count. For example, 3 images style photo4 to
                // photo6.
                setRadius(reviewViewHolder, shopProfileInfoReviewData.getReviewInfoData().getImg().size());

                // The grid is built on the first bind and reused afterwards. For five or fewer
                // images, makeReviewImageRecyclerView returns early, so this slot stays null and
                // the check runs again on each bind.
                if (profileRVList.get(pos) == null) {
                    makeReviewImageRecyclerView(shopProfileInfoReviewData, pos, reviewViewHolder);
                }

                // Built once per position. The same view is later handed both to the aspect
                // adapter and to the holder.
                if (reviewContTextViewList.get(pos) == null) {
                    makeReviewContTextView(shopProfileInfoReviewData, pos);
                }

                ArrayList<app.review.FeedAspectData> aspects = shopProfileInfoReviewData.getReviewInfoData().getAspectList();
                // A review with no aspect list throws NullPointerException here instead of being
                // treated as having no aspects.
                Objects.requireNonNull(aspects);
                if (!aspects.isEmpty()) {
                    if (reviewAspectAdapterList.get(pos) == null) {
                        // The adapter receives the text view created just above, so
                        // makeReviewContTextView must run before this line for a first bind.
                        reviewAspectAdapterList.set(pos, new ReviewAspectAdapter(shopProfileInfoReviewData.getReviewInfoData().getAspectList(), mContext, reviewContTextViewList.get(pos)));
                    }

                    if (reviewAspectList.get(pos) == null) {
                        // The aspect list is created in code with match-parent width and
                        // wrap-content height, and it is then passed to the holder in bindData.
                        RecyclerView aspectRecyclerView = new RecyclerView(mContext);
                        ViewGroup.LayoutParams lpRV = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        aspectRecyclerView.setLayoutParams(lpRV);
                        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        aspectRecyclerView.setLayoutManager(linearLayoutManager);
                        aspectRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        aspectRecyclerView.setAdapter(reviewAspectAdapterList.get(position));
                        reviewAspectList.set(pos, aspectRecyclerView);
                    }
                    // Posting waits until the text view has been laid out, so getLineCount
                    // reflects the wrapped text; before layout a TextView reports 0 lines. The
                    // task reads the caches again when it runs and skips the update if either
                    // entry is null by then.
                    reviewContTextViewList.get(pos).post(new Runnable() {
                        @Override
                        public void run() {
                            ReviewAspectAdapter reviewAspectAdapter = reviewAspectAdapterList.get(pos);
                            if (reviewContTextViewList.get(pos) != null && reviewAspectAdapter != null) {
                                int lineCount = reviewContTextViewList.get(pos).getLineCount();

                                // Line count picks the aspect adapter's selected position: 4 or
                                // more lines set -1, exactly 3 lines set 0, and 0 to 2 lines set
                                // 1.
                                if (lineCount >= 4) {
                                    reviewAspectAdapter.setSelectedPosition(-1);
                                } else if (lineCount >= 3) {
                                    reviewAspectAdapter.setSelectedPosition(0);
                                } else {
                                    reviewAspectAdapter.setSelectedPosition(1);
                                }
                            }
                        }
                    });
                }

                // A review counts as last unless the very next row is the review_more footer. A
                // review followed by a ban_review row, or at the end of the list, still counts as
                // last.
                Boolean isLastReview = true;
                if (list.size() > pos + 1 && Objects.equals(list.get(pos + 1).getKey(), "review_more")) {
                    isLastReview = false;
                }
                // The fourth argument is true when the session's V_UID differs from the review
                // author's VUid. getV_UID must be non-null, since equals is called on it.
                reviewViewHolder.bindData(shopProfileInfoReviewData, profileRVList.get(pos), reviewContTextViewList.get(pos),
                        !DiningSession.getInstance(mContext).getV_UID().equals(shopProfileInfoReviewData.getReviewInfoData().getVUid()),
                        isLastReview, reviewAspectList.get(pos), reviewAspectAdapterList.get(pos), callback);
                break;
            case PROFILE_VIEWTYPE_REVIEWMORE://리뷰 더보기
                // Records where the footer sits now; this row binds no data.
                mIntFooterPosition = pos;
                break;
            // The blog payload supplies the list and paging numbers, while the name and location
            // come from the adapter fields, so setRestaurantName and setRestaurantLocation take
            // effect on the next bind of this row.
            case PROFILE_VIEWTYPE_BLOG://블로그 레시피
                ((ShopProfileInfoBlogViewHolder) holder).setBlogList(mContext, ((ShopProfileInfoBlog) list.get(pos).getObjData()).getArrBlogList(), mBolDetail, strRestaurantName, strRestaurantLocation, ((ShopProfileInfoBlog) list.get(pos).getObjData()).getTotalPage(), ((ShopProfileInfoBlog) list.get(pos).getObjData()).getCurrentPage());
                break;
            case PROFILE_VIEWTYPE_ADPROFILE: //DFPNativeAD 뷰홀더
                try {
                    ArrayList<AdLog> item = (ArrayList<AdLog>) list.get(pos).getObjData();

                    // A null or empty ad list still binds, passing null and -1 instead of the
                    // first AdLog and 0.
                    if (item != null && item.size() > 0) {
                        ((NativeADItemViewHolder) holder).setItemView(item.get(0), 0);
                    } else {
                        //광고 못 받은경우 처리
                        ((NativeADItemViewHolder) holder).setItemView(null, -1);
                    }

                } catch (ClassCastException e) {
                    // items with unexpected data are left unbound
                }
                break;
            case PROFILE_VIEWTYPE_GOOGLE_ADMOB: // GoogleAD 뷰홀더
                try {
                    // Any exception from the cast or the bind is printed, and the row keeps
                    // whatever it showed before.
                    AdView adView = (AdView) list.get(pos).getObjData();
                    ((ShopProfileInfoAdMobViewHolder) holder).bindData(adView, adMobWidth, adMobHeight);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The sort row rebuilds its options on each bind without reading the row payload here.
            case PROFILE_VIEWTYPE_REVIEW_SORT: //리뷰에서 사용하는 카테고리 검색 뷰홀더
                ((ReviewFilterViewHolder) holder).createSortOptions();
                break;
            case PROFILE_VIEWTYPE_BAN_REVIEW://금지어 리뷰 뷰홀더
                // Blocked reviews use the same payload type as normal reviews but none of the
                // per-row caches.
                ShopProfileInfoReviewData data = (ShopProfileInfoReviewData) list.get(pos).getObjData();
                ((ShopProfileInfoBanReviewViewHolder) holder)
                        .bindData(data);
                break;
            case PROFILE_VIEWTYPE_DINGCO: //딩코 뷰홀더
                // The Dingco holder gets the current restaurant name along with its payload.
                ShopProfileDingco dingco = (ShopProfileDingco) list.get(pos).getObjData();
                ((ShopProfileDingcoViewHolder) holder)
                        .bindData(strRestaurantName, dingco);
                break;
            case PROFILE_VIEWTYPE_SIMILAR://비슷한 가게 뷰홀더
                try {
                    ArrayList<ShopProfileSimilar> similarItem = (ArrayList<ShopProfileSimilar>) list.get(pos).getObjData();
                    // bindData is skipped for a null or empty list.
                    if (similarItem != null && similarItem.size() > 0) {
                        ((ShopProfileSimilarViewHolder) holder).bindData(similarItem);
                    }

                } catch (ClassCastException e) {
                    // items with unexpected data are left unbound
                }
                break;
            case PROFILE_VIEWTYPE_IMAGE://포토 그리드
                try {
                    ShopProfileFoodPhotoData imageItem = (ShopProfileFoodPhotoData) list.get(pos).getObjData();
                    // getData must be non-null; an empty photo list skips binding.
                    if (imageItem != null && !imageItem.getData().isEmpty()) {
                        ((ShopProfileImageViewHolder) holder).bindData(imageItem);
                    }

                } catch (ClassCastException e) {
                    // items with unexpected data are left unbound
                }
                break;
            case PROFILE_VIEWTYPE_RELATED://관련 가게
                try {
                    ArrayList<ShopProfileSimilar> objData = (ArrayList<ShopProfileSimilar>) list.get(pos).getObjData();
                    if (objData != null && objData.size() > 0) {
                        // The first entry's options become relatedTab, which code outside the
                        // adapter can read once this row has bound.
                        relatedTab = objData.get(0).getOptions();
                        ((ShopProfileRelatedViewholder) holder).bindData(objData, strRestaurantName);
                    }

                } catch (ClassCastException e) {
                    // items with unexpected data are left unbound
                }
                break;
            case PROFILE_VIEWTYPE_NEAR://근처 가게
                try {
                    ArrayList<ShopProfileSimilar> objData = (ArrayList<ShopProfileSimilar>) list.get(pos).getObjData();
                    if (objData != null && objData.size() > 0) {
                        // Same as the related row: the first entry's options become restNearTab.
                        restNearTab = objData.get(0).getOptions();
                        ((ShopProfileNearViewHolder) holder).bindData(objData);
                    }

                } catch (ClassCastException e) {
                    // items with unexpected data are left unbound
                }
                break;
        }

    }


    /**
     * Tab options of the first related and near entries, refreshed on each bind of those rows and
     * empty until then.
     */
    public ArrayList<RestTab> relatedTab = new ArrayList<>();
    public ArrayList<RestTab> restNearTab = new ArrayList<>();

    /**
     * Inflates the layout for the view type and builds its holder, passing most holders the shared
     * click listener. The restaurant, detail, GPS, score, review_more and blog holders are also
     * stored in fields, each replacing any earlier holder of its type.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;

        switch (viewType) {
            case PROFILE_VIEWTYPE_RESTAURANT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_info, parent, false);
                infoViewHolder = new ShopProfileInfoViewHolder(view, clickListener);
                return infoViewHolder;
            }
            case PROFILE_VIEWTYPE_BANNER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_banner, parent, false);
                return new ShopProfileInfoBannerViewHolder(view, clickListener);
            }
            case PROFILE_VIEWTYPE_DETAIL: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_detail, parent, false);
                detailViewHolder = new ShopProfileInfoDetailViewHolder(view, clickListener);
                return detailViewHolder;
            }
            case PROFILE_VIEWTYPE_FAVORITES: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_favorites, parent, false);
                return new ShopProfileInfoFavoritesViewHolder(view, clickListener);
            }
            case PROFILE_VIEWTYPE_CHECKIN: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_checkin, parent, false);
                return new ShopProfileCheckInViewHolder(mContext, view, clickListener);
            }
            case PROFILE_VIEWTYPE_MENU: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_menu, parent, false);
                return new ShopProfileInfoMenuViewHolder(view, clickListener);
            }
            case PROFILE_VIEWTYPE_GPS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_gps, parent, false);
                // strLocation and strRestaurantName are read now, at creation time, so this holder
                // keeps the values that were current then and does not see later changes.
                gpsKtViewHolder = new ShopProfileInfoGPSKtViewHolder(
                        view,
                        mContext,
                        clickListener,
                        strLocation,
                        strRestaurantName
                );
                return gpsKtViewHolder;
            }
            case PROFILE_VIEWTYPE_TAG: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_tag, parent, false);
                return new ShopProfileInfoTagViewHolder(view);
            }
            case PROFILE_VIEWTYPE_SCORE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_score, parent, false);
                totalScoreViewHolder = new ShopProfileInfoTotalScoreViewHolder(view, clickListener);
                return totalScoreViewHolder;
            }
            case PROFILE_VIEWTYPE_REVIEW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_review_info2, parent, false);
                return new ShopProfileInfoReviewKtViewHolder(view, mContext, clickListener);
            }
            case PROFILE_VIEWTYPE_REVIEWMORE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_profile_main_reviewmore, parent, false);
                reviewMoreViewHolder = new ShopProfileInfoReviewMoreViewHolder(mContext, view, clickListener, strRestaurantName);
                return reviewMoreViewHolder;
            }
            case PROFILE_VIEWTYPE_BLOG: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_blog, parent, false);
                blogViewHolder = new ShopProfileInfoBlogViewHolder(view, clickListener);
                return blogViewHolder;
            }
            case PROFILE_VIEWTYPE_ADPROFILE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_native_ad, parent, false);
                holder = new NativeADItemViewHolder(view, mContext, clickListener);
                return holder;
            }
            case PROFILE_VIEWTYPE_GOOGLE_ADMOB: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopprofile_admob, parent, false);
                return new ShopProfileInfoAdMobViewHolder(view, mContext);
            }
            case PROFILE_VIEWTYPE_REVIEW_SORT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_review_sort, parent, false);
                return new ReviewFilterViewHolder(view, mContext, onReviewSortTabClickListener);
            }
            case PROFILE_VIEWTYPE_BAN_REVIEW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_ban_review_info, parent, false);
                return new ShopProfileInfoBanReviewViewHolder(view, mContext, clickListener);
            }
            case PROFILE_VIEWTYPE_DINGCO: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dingco, parent, false);
                return new ShopProfileDingcoViewHolder(view, mContext, clickListener);
            }
            case PROFILE_VIEWTYPE_SIMILAR: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_main_blog_similar, parent, false);
                return new ShopProfileSimilarViewHolder(view, mContext, restItemListener);
            }
            case PROFILE_VIEWTYPE_IMAGE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_food_photo, parent, false);
                return new ShopProfileImageViewHolder(view, mContext, clickListener, photoItemListener, classificationClickListener);
            }
            case PROFILE_VIEWTYPE_RELATED: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_related, parent, false);
                return new ShopProfileRelatedViewholder(view, mContext, restItemListener);
            }
            case PROFILE_VIEWTYPE_NEAR: {
                // This type inflates through a generated binding class instead of a layout id.
                return new ShopProfileNearViewHolder(
                        ShopNearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        mContext,
                        restItemListener
                );
            }
            default:
                return null;
        }

    }

    /**
     * Resumes the ad when its row is attached; onViewDetachedFromWindow below pauses it when the
     * row is detached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ShopProfileInfoAdMobViewHolder) {
            ((ShopProfileInfoAdMobViewHolder) holder).resumeAdView();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ShopProfileInfoAdMobViewHolder) {
            ((ShopProfileInfoAdMobViewHolder) holder).pauseAdView();
        }
    }

    /**
     * Inflates a ReadMoreTextView with no parent and fills it with the formatted review body. It
     * is stored at position so bindData can receive it.
     */
    private void makeReviewContTextView(ShopProfileInfoReviewData data, int position) {
        ReadMoreTextView textViewReviewCont;
        textViewReviewCont = (ReadMoreTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_review_cont, null, false);
        textViewReviewCont.setIsExpandNeed(true);
        textViewReviewCont.setText(TextUtils.setFormattedText(data.getReviewInfoData().getCont()));

        reviewContTextViewList.set(position, textViewReviewCont);
    }

    /**
     * Builds a grid for the images past the fifth. The payload and its review info are cloned so
     * the copy can hold only the extra images, while the original keeps the full list and is also
     * handed to the adapter. With 8 images, subList(5, 8) gives the grid images 6 to 8.
     */
    private void makeReviewImageRecyclerView(ShopProfileInfoReviewData shopProfileInfoReviewData, int position, ShopProfileInfoReviewKtViewHolder viewHolder) {
        ShopProfileInfoReviewData tmp = shopProfileInfoReviewData.clone();
        tmp.setReviewInfoData(shopProfileInfoReviewData.getReviewInfoData().clone());
        int imageSize = shopProfileInfoReviewData.getReviewInfoData().getImg().size();
        if (imageSize <= 5) {
            return;
        }
        // images beyond the first five go into a separate grid
        ArrayList extraImages = new ArrayList<>(shopProfileInfoReviewData.getReviewInfoData().getImg().subList(5, imageSize));
        tmp.getReviewInfoData().setImg(extraImages);
        ReviewImageAdapter adapter = new ReviewImageAdapter(tmp.getReviewInfoData(), mContext, clickListener, shopProfileInfoReviewData.getReviewInfoData());
        reviewImageAdapterList.set(position, adapter);

        // Each grid gets its own view pool, and nested scrolling is turned off so the grid does
        // not scroll on its own inside the outer list.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        RecyclerView recyclerViewImg = new RecyclerView(mContext);
        ViewGroup.LayoutParams lpRV = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewImg.setLayoutParams(lpRV);
        recyclerViewImg.setHasFixedSize(true);
        // Three columns, so 7 extra images lay out in rows of 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerViewImg.setLayoutManager(layoutManager);
        recyclerViewImg.setRecycledViewPool(pool);
        recyclerViewImg.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerViewImg.setNestedScrollingEnabled(false);
        recyclerViewImg.setAdapter(reviewImageAdapterList.get(position));
        recyclerViewImg.addOnItemTouchListener(new CustomItemTouchListener(recyclerViewImg, mContext));

        profileRVList.set(position, recyclerViewImg);
    }

    /**
     * Returns the mapView of the gpsViewHolder field, or null while that field is null.
     */
    public View getMap() {
        if (gpsViewHolder != null) {
            return gpsViewHolder.mapView;
        } else {
            return null;
        }
    }

    /**
     * Stores the map, then rebinds the first gps row so its holder receives it. If there is no gps
     * row, nothing is notified.
     */
    public void updateMapViewHolder(NaverMap pNaverMap) {
        naverMap = pNaverMap;
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("gps")) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Applies a rounded shape from shapeAppearanceManager to the photo slots for the given count:
     * 1 uses photo1, 2 uses photo2 and photo3, 3 uses photo4 to photo6, and 4 uses photo7 to
     * photo10. Each model index is the slot number minus one, and any other count, 0 included,
     * takes the default branch.
     */
    private void setRadius(ShopProfileInfoReviewKtViewHolder viewHolder, int itemCount) {
        // The radius comes from the photo_radius dimension, already converted to pixels by
        // getDimension.
        final float mapRadius = mContext.getResources().getDimension(R.dimen.photo_radius);

        if (shapeAppearanceManager == null) {
            return;
        }

        switch (itemCount) {
            case 1:
                viewHolder.getBinding().photo1.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(0, mapRadius));
                break;
            case 2:
                viewHolder.getBinding().photo2.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(1, mapRadius));
                viewHolder.getBinding().photo3.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(2, mapRadius));
                break;
            case 3:
                viewHolder.getBinding().photo4.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(3, mapRadius));
                viewHolder.getBinding().photo5.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(4, mapRadius));
                viewHolder.getBinding().photo6.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(5, mapRadius));
                break;
            case 4:
                viewHolder.getBinding().photo7.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(6, mapRadius));
                viewHolder.getBinding().photo8.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(7, mapRadius));
                viewHolder.getBinding().photo9.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(8, mapRadius));
                viewHolder.getBinding().photo10.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(9, mapRadius));
                break;
            default:
                viewHolder.getBinding().photo11.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(10, mapRadius));
                viewHolder.getBinding().photo12.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(11, mapRadius));
                viewHolder.getBinding().photo13.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(12, mapRadius));
                viewHolder.getBinding().photo15.setShapeAppearanceModel(shapeAppearanceManager.getOrCreateModel(14, mapRadius));
                break;
        }

    }

    /**
     * The blog methods forward to the most recently created blog holder and do nothing before one
     * exists. They update that holder directly, without notifying the adapter.
     */
    public void blogItemDelete(int position) {
        if (blogViewHolder != null) {
            blogViewHolder.setBlogItemDelete(position);
        }
    }

    public void blogUpdate(ArrayList<ShopProfileInfoBlogItem> list, int blogCurPage) {
        if (blogViewHolder != null) {
            blogViewHolder.setBlogListUpdate(list, blogCurPage);
        }
    }

    public void setLastBlogFooter() {
        if (blogViewHolder != null) {
            blogViewHolder.setLastFooterText();
        }
    }

    /**
     * Pushes the count into the live restaurant holder only; nothing is stored for later binds of
     * that row.
     */
    public void setReviewCount(String reviewCount) {
        if (infoViewHolder != null) {
            infoViewHolder.setReviewCount(reviewCount);
        }
    }

    /**
     * Stored for the next bind of the detail row; no rebind is requested.
     */
    public void setDetailReviewCount(String reviewCount) {
        strReviewCount = reviewCount;
    }

    public void setNaverMapView(MapView naverMapView) {
        this.naverMapView = naverMapView;
    }

    /**
     * Stores the banner size and rebinds the row at position so its holder picks up the size. For
     * example, a 320 by 50 AdSize sets width 320 and height 50.
     */
    public void updateAdMobSize(int position, AdSize adSize) {
        if (adSize != null) {
            adMobHeight = adSize.getHeight();
            adMobWidth = adSize.getWidth();
        } else {
            // fall back to 300x250 when no size is given
            adMobHeight = 250;
            adMobWidth = 300;
        }
        notifyItemChanged(position);
    }

    /**
     * Finds the first row whose key equals key and, if its payload is a list, appends value when
     * selectedTabPos is at or past the list's end, then rebinds that row. A null value, a value
     * with a null type or a missing row changes nothing. With 2 entries, selectedTabPos 2 appends,
     * while selectedTabPos 1 only rebinds.
     */
    public void updateRelatedViewHolder(ShopProfileSimilar value, String key) {
        if (value != null) {
            int pos = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equals(key)) {
                    pos = i;
                    break;
                }
            }
            if (pos == -1) {
                return;
            }

            Object data = list.get(pos).getObjData();
            if (data instanceof ArrayList) {
                ArrayList<ShopProfileSimilar> similarList = (ArrayList<ShopProfileSimilar>) data;
                if (value.getType() != null) {
                    int selectedTabPos = value.getSelectedTabPos();
                    if (similarList.size() <= selectedTabPos) {
                        similarList.add(value);
                    }
                    notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Applies to holders bound or created after this call; the GPS and review_more holders already
     * built keep the name they were given.
     */
    public void setRestaurantName(String strName) {
        strRestaurantName = strName;
    }

    public void setRestaurantLocation(String strLoc) {
        strRestaurantLocation = strLoc;
    }

    /**
     * Writes the sort text and code into the first review_sort payload in place, without notifying
     * the adapter. If no review_sort row exists, nothing changes.
     */
    public void setReviewSortData(String sortText, String sortCode) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("review_sort")) {
                ShopProfileInfoReviewSortData objData = (ShopProfileInfoReviewSortData) list.get(i).getObjData();
                objData.setSortText(sortText);
                objData.setSortCode(sortCode);
                break;
            }
        }
    }

}
