/*
 * Shows a paged list of reviews, either the signed-in user's own or another user's, and handles
 * every tap on its rows. Each list load goes through CommonAPI.sendReviewList with the current
 * type, page, sort key, search text and location, and the reply comes back to onSuccessResult,
 * which routes on the request code. A reply for page 1 replaces the adapter's items and later
 * pages are appended; the scroll listener asks for the next page when the list settles near its
 * end. onClick dispatches on the tapped view's id and reads the row's data from view tags, leading
 * to image viewing, profiles, likes, bucket folders, sharing, sorting, editing, deleting or
 * reporting. Shared fields such as page, sortKey, searchName, isLoading, selectedPosition and the
 * bucket flags carry state between a tap, the screen it opens and the network reply that follows.
 */
package com.zenrarix.android.feature.reviewlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.interfaces.OnListSearch;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.share.ShareUtils;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.DiningVibrator;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity;
import com.zenrarix.android.feature.common.review.data.ReviewListData;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.FilterItem;
import com.zenrarix.android.feature.popup.sort.PopupFilterActivity;
import com.zenrarix.android.feature.report.view.ReportActivity;
import com.zenrarix.android.feature.reviewlist.adapter.ReviewListAdapter;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewData;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.review.decoration.SpacingItemDecoration;
import app.image.ImageInfoData;
import app.image.ReviewImageData;
import app.main.MainDataItem;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoReviewSortData;
import app.review.ReviewInfo;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewListFragment extends BaseFragment
        implements NetworkResultListener, ReviewSortAdapter.OnSortClickListener, View.OnClickListener, OnListSearch {

    /**
     * Used as the log tag and also sent as the "from" extra when the bucket folder screen is
     * opened, so it equals "ReviewListFragment".
     */
    private final String logTag = ReviewListFragment.class.getSimpleName();

    /**
     * Values for listType, which is sent with every list request; TYPE_USER stays in effect when
     * the arguments carry no "type".
     */
    public static final String TYPE_USER = "user";
    public static final String TYPE_REALTIME = "realtime";
    public static final String TYPE_NEAR = "near";
    public static final String TYPE_REST = "rest";
    /**
     * The single instance handed out by getInstance.
     */
    private static ReviewListFragment instance;

    private final DiningVibrator vibrator = DiningVibrator.INSTANCE;

    JSONParserUtil jsonParser;

    Context context;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ReviewListAdapter adapter;
    ShareUtils shareUtils;
    CommonAPI api;

    RelativeLayout listLayout, errorLayout;
    FrameLayout emptyStateLayout;

    MainFragment mainFragment;
    TextView titleText;
    ImageView backButton;
    EditText searchInput;

    /**
     * Sort key sent to the server and label shown in the sort row; the defaults match the first
     * entry built by setItems.
     */
    String sortKey = "LATEST";
    String sortLabel = "최신순";

    ReviewListData reviewDataHolder = null;

    /**
     * Starts true so the scroll listener cannot ask for page 2 before the first reply arrives; a
     * list success, or a list failure in onFailResult, sets it back to false.
     */
    boolean isLoading = true;

    /**
     * 1-based page of the next or current request; a value of 1 makes the reply replace the list,
     * and any higher value makes it append.
     */
    int page = 1;
    int totalCount = 0;
    /**
     * Taken from the first review item of each list reply; paging continues only while it is
     * greater than page.
     */
    int totalPage = 0;

    /**
     * Adapter position of the row whose more menu was opened; the review-check reply reads the row
     * at this position to build the edit screen's intent.
     */
    int selectedPosition = 0;

    /**
     * Set by onScrolled and consumed when the scroll settles, so a page request fires once per
     * settle rather than on every scroll step.
     */
    boolean isNearBottom = false;
    /**
     * Set in onResume when the main fragment is not paused and cleared in onDestroyView.
     */
    boolean needsRefresh = false;

    String refLogId = "";
    String searchName = "";
    boolean isMyReview = false;
    String listType = TYPE_USER;
    String userId = "";
    String reviewId = "";
    /**
     * Review id of the first review in the latest list reply; every later list request sends it
     * back.
     */
    String lastReviewId = "";
    String userName = "";
    /**
     * Adapter position of the row whose like was tapped; the vote reply patches only this row.
     */
    int lastClickedPosition = 0;

    // 위치 기준 리뷰 리스트 조회용
    String latitude = "";
    /**
     * Both stay empty strings when the main fragment or its current location is missing at
     * onCreate, and are not refreshed afterwards.
     */
    String longitude = "";

    /**
     * Like-image view taken from the tapped row's bucket button.
     */
    ImageView favoriteImage;
    /**
     * Adapter position of the row whose bucket button was tapped; -1 means none, and the bounds
     * check in onSuccessResult skips it.
     */
    int favoriteItemPosition = -1;
    /**
     * The row's bucket flag ("0" or "1") as it was before the folder screen opened; compared with
     * the fresh reply to decide whether the row changed.
     */
    String favoriteState = "0";
    /**
     * While true and isDiscarded is false, the next list reply patches one row instead of
     * replacing the list.
     */
    boolean isAddingToBucket = false;
    /**
     * Set from the "isDiscard" extra when the folder screen returns without RESULT_OK; true skips
     * the reload.
     */
    boolean isDiscarded = false;
    boolean isFirstLoad = true;

    /**
     * 1 when setBucketFlag received 1 or 3, otherwise 0; -1 until setBucketFlag is first called.
     */
    int bucketFlag = -1;
    /**
     * Built lazily by initReportDialog on the first report request from another user's row, then
     * reused.
     */
    private BottomSheetDialog reportDialog = null;
    /**
     * The review picked for a report, held between showing the report sheet and choosing a target;
     * cleared once reportReview is called.
     */
    private Object pendingReport = null;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static ReviewListFragment getInstance() {
        if (instance == null) {
            instance = new ReviewListFragment();
        }
        return instance;
    }

    /**
     * Builds the report-target bottom sheet; its two rows call back into onClick as
     * tv_report_review and tv_report_promotion. requireActivity throws IllegalStateException if
     * the fragment is not attached.
     */
    private void initReportDialog() {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View sheetView = inflater.inflate(R.layout.layout_bottomsheet_report_targets, null);

        TextView tvReviewItem = sheetView.findViewById(R.id.tv_report_review);
        TextView tvPromotionItem = sheetView.findViewById(R.id.tv_report_promotion);

        tvReviewItem.setOnClickListener(this);
        tvPromotionItem.setOnClickListener(this);

        reportDialog = new BottomSheetDialog(requireActivity(), R.style.DiningBottomSheetDialogTheme);
        reportDialog.setContentView(sheetView);

        // getWindow can return null, so the background is set only when a window exists.
        Window window = reportDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.bg_bottomsheet_13);
        }
    }

    /**
     * Reloads the list with the current page and sortKey fields plus the given search text,
     * showing progress first; callers set page beforehand when they want a fresh list.
     */
    private void searchReviewList(final String search) {
        showProgress("");
        String TOKEN = DiningSession.getInstance(context).getTOKEN();
        // The start point is always 0; paging goes through page and lastReviewId instead.
        int START_POINT = 0;

        this.api.sendReviewList(TOKEN,
                this.listType, START_POINT, this.page, this.lastReviewId, this.latitude, this.longitude, this.userId,
                this.reviewId, this.sortKey, search);
    }

    /**
     * Builds the API and helpers, reads the launch arguments, and captures the main fragment's
     * location once for all later list requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.api = new CommonAPI(getContext(), this);
        this.jsonParser = new JSONParserUtil();
        this.shareUtils = new ShareUtils(requireContext(), requireActivity());
        // The main fragment is found by its class's simple name used as a tag; when none is found
        // it stays null, which onCreate and onResume check before use.
        this.mainFragment = (MainFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getSimpleName());
        if (getArguments() != null) {
            // No default is given here, so refLogId becomes null when the arguments lack
            // "ref_log_id".
            this.refLogId = getArguments().getString("ref_log_id");
            this.searchName = getArguments().getString("search_name", "");
            // "type" is absent on the alarm's route: the TYPE_USER default stays.
            this.listType = getArguments().getString("type", this.listType);
            this.isMyReview = getArguments().getBoolean("my_review");
            this.userName = getArguments().getString("user_nm", "");

            // For the user's own list userId keeps its empty default; for example my_review=true
            // with v_uid="abc" still sends "" as the user id.
            if (!isMyReview) {
                this.userId = getArguments().getString("v_uid", "");
            }

            this.reviewId = getArguments().getString("r_vid", "");
        }
        if (this.mainFragment != null) {
            if (this.mainFragment.currentLocation != null) {
                this.latitude = String.valueOf(this.mainFragment.currentLocation.getLatitude());
                this.longitude = String.valueOf(this.mainFragment.currentLocation.getLongitude());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, stores the context, wires the list and search box, and sends the
        // first page request; context is assigned here, so request helpers that read it work only
        // after this runs.
        View view = inflater.inflate(R.layout.fragment_review_list, container, false);
        this.context = requireContext();
        this.titleText = view.findViewById(R.id.text_fragment_title);
        this.backButton = view.findViewById(R.id.btn_back_page);

        this.backButton.setOnClickListener(this);

        this.listLayout = view.findViewById(R.id.layout_list);
        this.emptyStateLayout = view.findViewById(R.id.empty_state_layout);
        this.errorLayout = view.findViewById(R.id.error_layout);
        this.searchInput = view.findViewById(R.id.et_search_review);
        // Only the list layout starts visible; the empty and error layouts start hidden.
        this.listLayout.setVisibility(View.VISIBLE);
        this.emptyStateLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        this.recyclerView = view.findViewById(R.id.rv_list);
        this.layoutManager = new LinearLayoutManager(getContext());

        this.layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Paging runs in two steps: onScrolled records whether the list is near its end, and
        // onScrollStateChanged acts on that once scrolling stops.
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page only if the list is near its end, no request is in
                    // flight and pages remain; with totalPage 3 and page 2 it asks for page 3, and
                    // with page 3 it stops.
                    if (ReviewListFragment.this.isNearBottom && !ReviewListFragment.this.isLoading && ReviewListFragment.this.totalPage > ReviewListFragment.this.page) {
                        showProgress("");
                        // Flags are reset before the request so further idle events do nothing
                        // until the reply sets isLoading back to false.
                        ReviewListFragment.this.isNearBottom = false;
                        ReviewListFragment.this.isLoading = true;
                        ReviewListFragment.this.page++;
                        requestReviewList(ReviewListFragment.this.sortKey, String.valueOf(
                                ReviewListFragment.this.page), ReviewListFragment.this.searchName);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                // Scrollable height is total range minus visible extent, and the offset is turned
                // into a whole percent; with range 5000 and extent 1000 the height is 4000, so
                // offset 3900 gives 97 (not near the end) and offset 3920 gives 98 (near the end).
                int height = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                int offset = recyclerView.computeVerticalScrollOffset();
                final int scrollPercent = (int) (offset * 100.0 / (float) height);
                ReviewListFragment.this.isNearBottom = scrollPercent > 97;
            }
        });
        // With no item animator, notifyItemChanged redraws a patched row in place without a change
        // animation.
        this.recyclerView.setItemAnimator(null);
        // Row spacing comes from a dimension resource, truncated to whole pixels.
        this.recyclerView.addItemDecoration(new SpacingItemDecoration((int) this.context.getResources().getDimension(R.dimen.review_list_decoration)));
        // The fragment serves as the adapter's click listener, sort listener and list-search
        // callback; the "my_list" type is replaced in onSuccessResult once the reply shows whose
        // list it is.
        this.adapter = new ReviewListAdapter(new ArrayList<>(), "my_list", this.context, (View.OnClickListener) this, (ReviewSortAdapter.OnSortClickListener) this, this
        );
        // The adapter is attached before the first request so the reply has a target to fill.
        this.recyclerView.setAdapter(this.adapter);
        showProgress("");
        requestReviewList(this.sortKey, String.valueOf(this.page), this.searchName);
        // A search passed in the arguments is already part of the first request; it is only copied
        // into the box here so the user can see it.
        if (!this.searchName.equals("")) {
            this.searchInput.setText(this.searchName);
        }
        return view;
    }

    /**
     * Sends a list request for the given sort and page (parsed from its string form), using this
     * fragment's type, location, user, review and last review id; it does not show progress, so
     * callers do that when they want it.
     */
    private void requestReviewList(final String strSort, final String strPage, final String search) {
        String TOKEN = DiningSession.getInstance(this.context).getTOKEN();
        int START_POINT = 0;
        int PAGE = CommonUtils.castingStringToInt(strPage);

        this.api.sendReviewList(TOKEN,
                this.listType, START_POINT, PAGE, this.lastReviewId, this.latitude, this.longitude, this.userId,
                this.reviewId, strSort, search);
    }

    /**
     * Only the IME search action triggers a request: it stores the typed text, hides the keyboard
     * and reloads from page 1 so the reply replaces the list. Returning false leaves the event
     * unconsumed.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.searchName = this.searchInput.getText().toString();
            CommonUtils.hideKeyboard(getContext(), v);
            this.page = 1;
            this.requestReviewList(this.sortKey, String.valueOf(this.page), this.searchName);
        }
        return false;
    }

    /**
     * Replies are handled in onSuccessResult and onFailResult; this callback does nothing here.
     */
    @Override
    public void onResult(NetworkData networkData) {

    }

    /**
     * Runs three checks before reporting: a signed-out user is sent to the intro screen, a user
     * with no stored phone number to phone certification, and the review's own author gets a
     * toast. Only someone else's review reaches the report screen, which receives the target type
     * and the review's ids and names.
     */
    private void reportReview(ShopProfileInfoReviewData data, String targetType) {
        DiningSession session = DiningSession.getInstance(requireContext());
        boolean isLogined = session.getIS_LOGIN();
        if (isLogined) {
            String strPhone = CommonCodes.gStrUserPhone;
            if (!strPhone.isEmpty()) {
                String myVuid = session.getV_UID();
                String reviewAuthorVuid = data.getReviewInfoData().getVUid();
                if (!myVuid.equals(reviewAuthorVuid)) {
                    Intent intent = new Intent(requireContext(), ReportActivity.class);
                    intent.putExtra("report_target", targetType);
                    intent.putExtra("user_nm", data.getReviewInfoData().getUserNm());
                    intent.putExtra("v_uid", data.getReviewInfoData().getVUid());
                    intent.putExtra("v_rvid", data.getReviewInfoData().getVRVid());
                    intent.putExtra("restName", data.getReviewInfoData().getRestNm());
                    requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_REPORT);
                } else {
                    Toast.makeText(requireContext(), "자신이 쓴 리뷰는 신고할 수 없어요", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(requireContext(), AuthenticateActivity.class);
                intent.putExtra("pre_page", "profile");
                intent.putExtra("input_state", "cert");
                requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_PHONE_CERT);
            }
        } else {
            Intent intent = new Intent(requireContext(), UserIntroActivity.class);
            intent.putExtra("pre_page", "profile");
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles results for the sort popup, the edit screen (request code 300) and the bucket
        // folder screen; other request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CommonCodes.RESULT_CODE_SORT) {
            //필터 팝업에서 반환된 정렬 데이터 처리
            if (resultCode == Activity.RESULT_OK && data != null) {
                showProgress("");
                String filter = data.getStringExtra("filter");
                String filterText = data.getStringExtra("filterText");
                this.sortLabel = filterText;
                this.sortKey = filter;

                this.page = 1;
                this.adapter.setReviewSortData(filterText, filter);
                this.requestReviewList(filter, String.valueOf(page), this.searchName);
            }
        } else if (requestCode == 300) {
            //일반 리뷰 수정 액티비티에서 반환된 데이터 처리
            //일반 리뷰 수정 성공하면 페이지 초기화 후 리뷰 조회
            if (resultCode == Activity.RESULT_OK) {
                // Code 300 is the request code used when the edit screen is opened from the
                // review-check reply.
                showProgress("");
                this.page = 1;
                this.requestReviewList(this.sortKey, String.valueOf(page), this.searchName);
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_MOD) {
            //폴더찾기 액티비티에서 반환된 데이터 처리
            if (resultCode == Activity.RESULT_OK) {
                // isAddingToBucket was set in openBucketFolderAdd, so this reload patches only the
                // tapped row; it keeps the current page rather than going back to 1.
                String query = searchInput.getText().toString();
                searchReviewList(query);
            } else {
                // With no result data, isDiscarded keeps its previous value.
                if (data != null) {
                    isDiscarded = data.getBooleanExtra("isDiscard", false);
                }
                ULog.e(logTag, "isDiscard: " + isDiscarded);
                // When the folder screen reports a discard, no request is sent and
                // isAddingToBucket stays set until a later reply clears it.
                if (!isDiscarded) {
                    ULog.e(logTag, "getReviewList: " + isDiscarded);
                    // 폴더 추가를 취소한 것은 아님
                    String query = searchInput.getText().toString();
                    searchReviewList(query);
                }
            }
        }
    }

    /**
     * Dispatches on the tapped view's id; every branch reads its data from tags that the adapter
     * set on the view.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment;
        this.mainFragment.getFragment(this.mainFragment.getCurrentTab());
        switch (v.getId()) {
            case R.id.btn_back_page: // 뒤로가기
                requireActivity().onBackPressed();

                break;
            case R.id.image_list_layout:
            case R.id.image_list_full_layout:
            case R.id.photo1:
            case R.id.photo2:
            case R.id.photo3:
            case R.id.photo4:
            case R.id.photo5:
            case R.id.photo6:
            case R.id.photo7:
            case R.id.photo8:
            case R.id.photo9:
            case R.id.photo10:
            case R.id.photo11:
            case R.id.photo12:
            case R.id.photo13:
            case R.id.photo14:
            case R.id.photo15:
            case R.id.review_img_view:
                // The row's photos (photo1..photo15) hold their ReviewInfo under manager_object, their
                // index under TAG_INDEX and the restaurant name under TAG_TYPE.
                ReviewInfo reviewItem = (ReviewInfo) v.getTag(R.id.manager_object);
                // Each review image becomes one viewer entry with its original URL, uploader name,
                // date and profile image, all tagged with the review's v_uid and vrvid; the viewer
                // opens at the tapped index.
                ArrayList<ReviewImageData> images = reviewItem.getImg();
                int imgPosition = (int) v.getTag(R.id.TAG_INDEX);
                String viewHolderType = v.getTag(R.id.TAG_TYPE).toString();
                ArrayList<ImageInfoData> data = new ArrayList<>();
                for (ReviewImageData image : images) {
                    ImageInfoData infoData = new ImageInfoData();
                    infoData.setImageUrl(image.getOrigin());
                    infoData.setUserName(image.getUserNm());
                    infoData.setWriteDate(image.getRegDt());
                    infoData.setUserPhoto(image.getUserProfileImg());
                    infoData.setVuid(reviewItem.getVUid());
                    infoData.setVRVID(reviewItem.getVRVid());
                    data.add(infoData);
                }
                clickImageFull(data, "review", imgPosition, "profile", viewHolderType);
                break;
            case R.id.profile_btn:
            case R.id.reviewRestNameView: // the review row's restaurant name holds its review under manager_object
                // Both ids read a ReviewInfo from a different tag key, and the value passed on to
                // openProfile is that review's getVRid().
                String userId = ((ReviewInfo) v.getTag(v.getId() == R.id.profile_btn ? R.id.data_holder : R.id.manager_object)).getVRid();
                openProfile(userId);

                break;
            case R.id.review_user_info:
            case R.id.reviewFavoriteLastNameView: // the review row's last liker's name holds their v_uid as its tag
                clickReviewUserInfo(v.getTag().toString());

                break;
            //좋아요 누를 시
            case R.id.reviewFavoriteView:
            case R.id.reviewFavoriteImgView:

                // Sends the opposite of the current state: "Y" sends "N" and anything else sends
                // "Y". The vote reply then patches the row at lastClickedPosition.
                ImageView favoriteImage = (ImageView) v.getTag(R.id.TAG_VIEW);
                ReviewInfo tappedReviewInfo = (ReviewInfo) v.getTag(R.id.TAG_REVIEWINFO);
                lastClickedPosition = (int) v.getTag(R.id.TAG_POSITION);

                ULog.e(this.logTag, "mIntClickPos: " + lastClickedPosition);

                strBaseVUID = tappedReviewInfo.getVUid();
                strBaseRVID = tappedReviewInfo.getRVid();
                isBaseFavorites = (tappedReviewInfo.getMyFavorites().equals("Y"));

                clickReviewFavorite(strBaseVUID, strBaseRVID, (isBaseFavorites ? "N" : "Y")
                        , favoriteImage, "review_list");

                break;
            //좋아요 리스트 클릭
            case R.id.reviewFavoriteCntView:
                // The count's tag is the review itself, and its rv id opens the list of users who
                // liked it.
                clickReviewFavoritesList(((ReviewInfo) v.getTag()).getRVid());

                break;
            case R.id.reviewBucketAdd:
                // The view, position and current bucket flag are recorded before the folder screen
                // opens, so the later reply can be compared against them.
                requestVibrate();
                this.favoriteImage = (ImageView) v.getTag(R.id.TAG_VIEW);
                ReviewInfo bucketInfo = (ReviewInfo) v.getTag(R.id.TAG_REVIEWINFO);
                this.favoriteItemPosition = (int) v.getTag(R.id.TAG_POSITION);
                this.favoriteState = bucketInfo.getHasBucketFlag();
                openBucketFolderAdd(bucketInfo.getVRid(), bucketInfo.getRestNm());

                break;
            case R.id.tv_report: // 신고
            case R.id.cl_review_report: // the review row's report button holds its review under TAG_REVIEWINFO
                // tv_report reads its review from tag_item_review_data; a missing tag yields null
                // and the tap does nothing.
                ShopProfileInfoReviewData reportData = (ShopProfileInfoReviewData) v.getTag(v.getId() == R.id.tv_report ? R.id.tag_item_review_data : R.id.TAG_REVIEWINFO);
                if (reportData != null) {
                    MainFragment MainActivity_mainFragment = mainFragment;
                    // The action sheet is attached to the child fragment manager of the current
                    // tab's fragment; isBottomPopup is true while it shows and is cleared by
                    // either a dismiss or a choice.
                    fragment = MainActivity_mainFragment.getFragment(MainActivity_mainFragment.getCurrentTab());
                    CommonCodes.isBottomPopup = true;

                    ActionSheet.createBuilder(context, fragment.getChildFragmentManager())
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
                                    // The first choice (index 0) reports as "review" and the
                                    // second (index 1) as "cherrypicker_review".
                                    String target = "review";
                                    if (index == 1) {
                                        target = "cherrypicker_review";
                                    }

                                    CommonCodes.isBottomPopup = false;
                                    reportReview(reportData, target);
                                    pendingReport = null;
                                }
                            })
                            .show();
                }

                break;
            case R.id.reviewShareImgView: // 공유하기
            case R.id.reviewShareView:
            case R.id.share_review_text:
                // The share title and description use the restaurant and author names, and the
                // image is the first photo's thumbnail or "" when there are no photos.
                ShopProfileInfoReviewData reviewInfo = (ShopProfileInfoReviewData) v.getTag();

                String title = "'" + reviewInfo.getReviewInfoData().getRestNm() + "' 평가 by " + reviewInfo.getUserInfoData().getUserNm() + "님";
                String address = reviewInfo.getReviewInfoData().getRestNm() + "," + reviewInfo.getReviewInfoData().getRestArea();
                String description = "출처: " + reviewInfo.getUserInfoData().getUserNm() + " 님의 리뷰";

                String onlVrvid = reviewInfo.getReviewInfoData().getVRVid();

                String imgUrl = "";
                ArrayList<ReviewImageData> photoList = reviewInfo.getReviewInfoData().getImg();
                if (!photoList.isEmpty()) {
                    imgUrl = photoList.get(0).getThumb();
                }

                shareUtils.shareReviewToKakao(ShareUtils.MODE_REVIEW, title, address, description, reviewInfo.getReviewInfoData().getVRid(), onlVrvid, imgUrl);

                break;
            case R.id.fa_filter_click_box: // 필터 변경하러 가기
                // The popup gets the four fixed sort options and the current key so it can mark
                // the active one; its result returns under RESULT_CODE_SORT.
                Intent intent = new Intent(context, PopupFilterActivity.class);
                intent.putExtra("list_data", setItems());
                intent.putExtra("filter", sortKey);
                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_SORT);

                break;
            case R.id.reviewMoreView: // 평가 수정/삭제 또는 신고
                // The position arrives as a tag and is parsed from its string form; a tag that is
                // not a whole number throws NumberFormatException.
                int pos = Integer.parseInt(v.getTag(R.id.TAG_POSITION).toString());
                selectedPosition = pos;
                ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) v.getTag(R.id.TAG_REVIEWINFO);
                ReviewInfo reviewInfoData = reviewData.getReviewInfoData();
                String uid = DiningSession.getInstance(context).getV_UID();
                String review_uid = reviewInfoData.getVUid();

                // Objects.equals also treats two null ids as equal; a match shows edit/delete, and
                // anything else shows the report sheet.
                if (Objects.equals(uid, review_uid)) {
                    fragment = mainFragment.getFragment(this.mainFragment.getCurrentTab());
                    CommonCodes.isBottomPopup = true;

                    ActionSheet.createBuilder(context, fragment.getChildFragmentManager())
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
                                    switch (index) {
                                        // Edit first asks the server to check the review; the
                                        // NETWORK_CODE_PROFILE_REVIEWCHECK reply opens the editor
                                        // for the row at selectedPosition.
                                        case 0:
                                            String v_rid = reviewData.getReviewInfoData().getVRid();
                                            api.sendReviewCheck(DiningSession.getInstance(context).getTOKEN(), v_rid);
                                            break;
                                        case 1:
                                            // The confirm dialog's cancel button does nothing, and
                                            // confirm calls deleteReview.
                                            new MessageDialog(context, "",
                                                    "평가를 삭제하시겠습니까?",
                                                    "취소", view -> {
                                            }, "확인", view -> deleteReview(reviewData, view)).show();
                                            break;
                                    }
                                }
                            }).show();
                } else {
                    ShopProfileInfoReviewData reviewData2 = (ShopProfileInfoReviewData) v.getTag(R.id.TAG_REVIEWINFO);
                    // The review waits here until the user picks a report target in the bottom
                    // sheet.
                    pendingReport = reviewData2;
                    if (reportDialog == null) {
                        initReportDialog();
                    }
                    // isShowing stops a second tap from showing the same sheet again.
                    if (!reportDialog.isShowing()) {
                        reportDialog.show();
                    }
                }
                break;
            case R.id.tv_report_review: // 리뷰 신고

                // The sheet is dismissed before reporting, and pendingReport is cleared so a
                // second tap on the sheet reports nothing; instanceof is already false for null.
                reportDialog.dismiss();
                if (pendingReport != null && pendingReport instanceof ShopProfileInfoReviewData) {
                    reportReview((ShopProfileInfoReviewData) pendingReport, "review");
                    pendingReport = null;
                }
                break;

            case R.id.tv_report_promotion:

                reportDialog.dismiss();
                if (pendingReport != null && pendingReport instanceof ShopProfileInfoReviewData) {
                    reportReview((ShopProfileInfoReviewData) pendingReport, "review");
                    pendingReport = null;
                }
                break;
        }
    }

    /**
     * Sends the delete with the review's v_rid and rv_id; the NETWORK_CODE_REVIEW_DELETE reply
     * reloads page 1 on success.
     */
    private void deleteReview(ShopProfileInfoReviewData data, View view) {
        showProgress("");
        String TOKEN = DiningSession.getInstance(context).getTOKEN();
        String V_RID = data.getReviewInfoData().getVRid();
        String RV_ID = data.getReviewInfoData().getRVid();
        api.sendReviewDelete(TOKEN, V_RID, RV_ID, false);
    }

    /**
     * Builds the four sort options in display order; each key is what becomes sortKey once chosen.
     */
    private ArrayList<FilterItem> setItems() {
        ArrayList<FilterItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FilterItem data = new FilterItem();
            switch (i) {
                case 0:
                    data.setKey("LATEST");
                    data.setText("최신순");
                    break;
                case 1:
                    data.setKey("SCORE_DESC");
                    data.setText("평점높은순");
                    break;
                case 2:
                    data.setKey("SCORE_ASC");
                    data.setText("평점낮은순");
                    break;
                case 3:
                    data.setKey("FAVORITES");
                    data.setText("좋아요순");
                    break;
            }
            items.add(data);
        }
        return items;
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        DialogUtil.dismissProgressDialog(context);
        if (networkData != null && networkData.mRequestCode == CommonCodes.NETWORK_CODE_REVIEW_LIST) {
            this.isLoading = false;
        }
        Toast.makeText(context, context.getResources().getString(R.string.default_toast_error_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        if (networkData == null) {
            return;
        }
        switch (networkData.mRequestCode) {
            case CommonCodes.NETWORK_CODE_REVIEW_LIST:
                ULog.d("ReviewListFragment_onSuccessResult_NETWORK_CODE_REVIEW_LIST", "mMessage=" + networkData.mMessage);
                JSONObject results;
                // A body that is not valid JSON shows a toast and returns before the list is
                // touched.
                try {
                    results = new JSONObject(networkData.mMessage);
                } catch (JSONException e) {
                    showErrorToastMessage();
                    return;
                }
                ArrayList<MainDataItem> mainData = this.jsonParser.getReviewListMainDataList(results);

                if (!mainData.isEmpty()) {
                    // When the reply starts with a score header, the review that follows supplies
                    // total pages, total count and lastReviewId, and a sort row goes in at index
                    // 1: [score, review, review] becomes [score, sort, review, review].
                    if (mainData.get(0).getType().equals("score")) {
                        if (mainData.size() > 1 && mainData.get(1).getType().equals("review")) {
                            ShopProfileInfoReviewData reviewData = (ShopProfileInfoReviewData) mainData.get(1).getData();
                            this.totalPage = reviewData.getTotalPage();
                            this.totalCount = reviewData.getTotalCnt();
                            this.lastReviewId = reviewData.getReviewInfoData().getRVid();
                        }
                        ShopProfileInfoReviewSortData sortData = new ShopProfileInfoReviewSortData(this.sortLabel, this.sortKey);
                        mainData.add(1, new MainDataItem("sort", sortData));
                        // For the user's own list a search row is put in at index 1 and the score
                        // header is then dropped: [score, sort, review] becomes [search, sort,
                        // review].
                        if (this.isMyReview) {
                            mainData.add(1, new MainDataItem("search", this.searchName));
                            mainData.remove(0);
                            this.adapter.setReviewType("my_list");
                        } else {
                            // For another user's list the score header stays and its title becomes
                            // that user's name.
                            ReviewListData scoreData = (ReviewListData) mainData.get(0).getData();
                            scoreData.getScoreData().setTitle(this.userName);
                            this.adapter.setReviewType("user_review_list");
                        }
                    }

                    // After a bucket add the list is not replaced. Only the clicked row's bucket
                    // state is patched, by reading the same review in the fresh response. Both
                    // flags are then cleared, so the next response takes the normal path.
                    if (this.isAddingToBucket && !this.isDiscarded) {
                        ArrayList<MainDataItem> items = this.adapter.getItems();
                        // 기존 리스트의 아이템 정보, 업데이트된 리스트의 아이템 정보를 holding
                        ReviewInfo previousReviewInfo;
                        // The stored position is checked against the current items, and the row
                        // must still be a review, before it is cast.
                        if (this.favoriteItemPosition < this.adapter.getItems().size() && this.favoriteItemPosition >= 0) {
                            if (Objects.equals(items.get(this.favoriteItemPosition).getType(), "review")) {
                                previousReviewInfo = ((ShopProfileInfoReviewData) items.get(this.favoriteItemPosition).getData()).getReviewInfoData();

                                // 사용자가 인터랙션한 리뷰아이템 유무 판단
                                int freshIndex = findReviewIndex(mainData, previousReviewInfo.getRVid());
                                if (freshIndex >= 0) {
                                    String favoriteFlag = ((ShopProfileInfoReviewData) mainData.get(freshIndex)
                                            .getData()).getReviewInfoData().getHasBucketFlag();
                                    // The flag is copied only when it changed from the stored
                                    // state: stored "0" with fresh "1" sets "1", stored "1" with
                                    // fresh "0" sets "0", and equal values leave it as it was.
                                    if (this.favoriteState.equals("0") && favoriteFlag.equals("1")) {
                                        previousReviewInfo.setHasBucketFlag("1");
                                    } else if (this.favoriteState.equals("1") && favoriteFlag.equals("0")) {
                                        previousReviewInfo.setHasBucketFlag("0");
                                    }

                                    //특정 위치 아이템만 업데이트 하기 위함
                                    this.adapter.notifyItemChanged(this.favoriteItemPosition);
                                }
                            }
                        }

                        // The flags are cleared even when the row could not be found, so the next
                        // reply is handled normally.
                        setBucketFalse();
                    } else {
                        // Page 1 replaces all items, for example after a sort, search or delete;
                        // any later page is appended.
                        if (this.page == 1) {
                            this.adapter.update(mainData);
                        } else {
                            this.adapter.addAll(mainData);
                        }
                    }
                    setFragmentTitle();
                    this.isLoading = false;
                } else {
                    // An empty parse result shows the error toast and leaves the list as it was.
                    showErrorToastMessage();
                }
                dismissProgress();
                break;
            case CommonCodes.NETWORK_CODE_REVIEW_DELETE:
                try {
                    JSONObject resultJson = new JSONObject(networkData.mMessage);
                    JSONParserUtil jsonParser = new JSONParserUtil();
                    // Result code "100" means the delete succeeded and the list reloads from page
                    // 1 with the stored search text; the progress dialog from deleteReview stays
                    // up until that reply. Any other code shows the server's message, and parsing
                    // errors are swallowed.
                    String result_code = jsonParser.getString(resultJson, "result_code");

                    if (result_code.equals("100")) {
                        this.page = 1;
                        searchReviewList(this.searchName);
                    } else {
                        dismissProgress();
                        new MessageDialog(context,
                                jsonParser.getString(resultJson, "result_msg")).show();
                    }

                } catch (Exception ignored) {
                }
                break;
            case CommonCodes.NETWORK_CODE_PROFILE_REVIEWCHECK:
                DialogUtil.dismissProgressDialog(context);
                try {
                    JSONObject resultJObject = new JSONObject(networkData.mMessage);
                    JSONParserUtil jsonParser = new JSONParserUtil();
                    String result_code = jsonParser.getString(resultJObject,
                            "result_code");

                    // Codes "100" and "001" both allow editing; the editor is opened with request
                    // code 300 so its result reloads the list in onActivityResult, and "002" shows
                    // the server's message.
                    if (result_code.equals("100") || result_code.equals("001")) {
                        ArrayList<MainDataItem> items = this.adapter.getItems();
                        // The row at selectedPosition is opened only if it is still a review.
                        MainDataItem mainDataItem = items.get(this.selectedPosition);
                        ULog.e("mainData", mainDataItem.toString());
                        if (mainDataItem.getType().equals("review")) {

                            ShopProfileInfoReviewData data = (ShopProfileInfoReviewData) mainDataItem.getData();

                            Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);

                            intent.putExtra("v_rid", data.getReviewInfoData().getVRid());
                            intent.putExtra("rv_id", data.getReviewInfoData().getRVid());
                            intent.putExtra("mode", "modify");
                            intent.putExtra("referrer", "myreview_view");

                            getActivity().startActivityForResult(intent, 300);
                        }
                    } else if (result_code.equals("002")) {
                        new MessageDialog(context,
                                jsonParser.getString(resultJObject, "result_msg")).show();
                    }
                } catch (Exception ignored) {

                }
                break;
            case CommonCodes.NETWORK_CODE_VOTE:
                try {
                    JSONObject resultJson = new JSONObject(networkData.mMessage);
                    // The reply carries the new like state, the total count and the last liker;
                    // these are written into the tapped row's ReviewInfo and only that row is
                    // redrawn.
                    JSONObject jsonObject = jsonParser.getJsonObject(resultJson, "result_data");
                    if (jsonObject != null) {
                        String checked = jsonParser.getString(jsonObject, "checked");
                        int total = jsonParser.getInt(jsonObject, "total_y");
                        String lastVUID = jsonParser.getString(jsonObject, "last_v_uid");
                        String lastNm = jsonParser.getString(jsonObject, "last_nm");

                        // 좋아요 상태 실시간 업데이트
                        ArrayList<MainDataItem> items = adapter.getItems();
                        // The position must be in range and the row still a review before it is
                        // cast.
                        if (lastClickedPosition != -1 && lastClickedPosition < items.size()) {
                            if (items.get(lastClickedPosition).getType().equals("review")) {
                                ReviewInfo lastClickedReviewInfo = ((ShopProfileInfoReviewData) items.get(lastClickedPosition).getData()).getReviewInfoData();
                                lastClickedReviewInfo.setMyFavorites(checked);
                                lastClickedReviewInfo.setFavoriteCnt(total);
                                lastClickedReviewInfo.setFavoriteLastVUid(lastVUID);
                                lastClickedReviewInfo.setFavoriteLastNm(lastNm);
                                adapter.notifyItemChanged(lastClickedPosition);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                dismissProgress();
                break;
        }
    }

    /**
     * The score sort tab has no effect here.
     */
    @Override
    public void onReviewScoreSortTabClicked(@NonNull FilterItem data, int pos) {

    }

    /**
     * Works like a result from the sort popup: it stores the label and key, updates the sort row
     * and reloads page 1.
     */
    @Override
    public void onReviewFilterSortTabClicked(@NonNull FilterItem data, int pos) {
        showProgress("");
        this.sortLabel = data.getText();
        this.sortKey = data.getKey();

        this.page = 1;
        this.adapter.setReviewSortData(this.sortLabel, this.sortKey);
        this.requestReviewList(this.sortKey, String.valueOf(this.page), this.searchName);
    }

    public void requestVibrate() {
        // The vibrator is set up again with the current context before each vibration.
        this.vibrator.initVibrator(requireContext());
        this.vibrator.requestVibrate(requireContext());
    }

    /**
     * Searches with the view's text from page 1 and stores it in searchName.
     */
    @Override
    public void OnListSearch(TextView view, int actionId, KeyEvent event) {
        showProgress("");
        String query = view.getText().toString();
        this.searchName = query;
        this.page = 1;
        searchReviewList(query);
    }

    /**
     * Sets the flags so that the next list reply patches only the tapped row's bucket state; the
     * reload keeps the current page and uses the box's current text.
     */
    public void refreshAfterBucketAdd() {
        ULog.e(logTag, "setBucketTrue");
        this.isAddingToBucket = true;
        this.isDiscarded = false;
        this.isFirstLoad = false;
        showProgress("");
        String query = searchInput.getText().toString();
        searchReviewList(query);
    }

    /**
     * Ends bucket-patch mode so the next list reply replaces or appends as usual.
     */
    public void setBucketFalse() {
        this.isAddingToBucket = false;
        this.isDiscarded = false;
    }

    /**
     * Returns the index of the first review item with the given rv id, or -1 if there is none;
     * non-review items are skipped before the cast.
     */
    private static int findReviewIndex(ArrayList<MainDataItem> list, String rvId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().equals("review")
                    && Objects.equals(((ShopProfileInfoReviewData) list.get(i).getData()).getReviewInfoData().getRVid(), rvId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows totalCount from the latest reply in the title, for example 12 gives "평가한 맛집(12곳)".
     */
    public void setFragmentTitle() {
        titleText.setText("평가한 맛집(" + totalCount + "곳)");
    }

    /**
     * Maps 1 and 3 to 1 and every other value, such as 0, 2 or -1, to 0.
     */
    public void setBucketFlag(int pFlag) {
        ULog.e(logTag, "pFlag: " + pFlag);
        if (pFlag == 1 || pFlag == 3) {
            bucketFlag = 1;
        } else {
            bucketFlag = 0;
        }
        ULog.e(logTag, "bucketFlag: " + bucketFlag);
    }

    /**
     * Reads the location again at tap time, falling back to "" when there is none, and sets
     * isAddingToBucket before launching so that the reload triggered by the result patches one
     * row.
     */
    public void openBucketFolderAdd(String v_rid, String name) {

        String curLatitude = "";
        String curLongitude = "";

        if (mainFragment.currentLocation != null) {
            curLatitude = String.valueOf(mainFragment.currentLocation.getLatitude());
            curLongitude = String.valueOf(mainFragment.currentLocation.getLongitude());
        }

        this.isAddingToBucket = true;

        Intent intent = new Intent(requireContext(), BucketFolderAddRestActivity.class);
        ULog.d(logTag + "_showBucketFolder", "vrid=$v_rid");
        intent.putExtra("v_rid", v_rid);
        intent.putExtra("lat", curLatitude);
        intent.putExtra("lng", curLongitude);
        intent.putExtra("title", name);
        intent.putExtra("from", logTag);
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MOD);
    }

    @Override
    public void onDestroyView() {
        // needsRefresh is cleared here and set again in onResume.
        super.onDestroyView();
        this.needsRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMyReview) {
            FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "myreview_list");
        } else {
            FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "otherreview_list");
        }
        if (this.mainFragment != null && this.mainFragment.paused == false) {
            this.needsRefresh = true;
        } else if (this.mainFragment != null) {
            this.mainFragment.paused = false;
        }
    }
}
