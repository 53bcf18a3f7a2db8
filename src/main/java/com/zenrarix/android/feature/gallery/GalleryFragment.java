/*
 * Shows the photos of one review ID (the "vrid" argument) as a two-column, page-by-page list that
 * can be filtered by classification tab. The first page-1 reply only supplies the tabs: it builds
 * the tab row, picks the starting tab and re-requests page 1 for that tab, and later replies fill
 * or extend imageList and the adapter. Scrolling near the bottom requests the next page, a tab
 * click restarts at page 1 and replaces the list, and a failed page request steps currentPage
 * back. Tapping a photo opens either a hashtag web page or the full-screen viewer, whose returned
 * list and page replace the local ones.
 */
package com.zenrarix.android.feature.gallery;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageInfoData;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.ReviewImageClassificationData;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;
import com.zenrarix.android.feature.gallery.adapters.GalleryAdapter;
import com.zenrarix.android.feature.imageviewer.ImageViewerActivity;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.userprofile.UserProfileFragment;
import com.zenrarix.android.feature.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryFragment extends BaseRenewFragment implements NetworkResultListener, View.OnClickListener {
    private static final int LOAD_STATE_IDLE    = 0;
    private static final int LOAD_STATE_LOADING = 1;
    private static final int LOAD_STATE_ERROR   = 2;
    private static final int LOAD_STATE_DONE    = 3;
    /**
     * These values come from the "view_type" argument. Both modes lay out two columns and differ
     * only in adapter setup and spacing.
     */
    public  static final int VIEW_TYPE_GRID     = 0;
    public  static final int VIEW_TYPE_LIST     = 1;

    RecyclerView       photoRecycler;
    GalleryAdapter      adapter;
    CommonAPI          api;
    JSONParserUtil     jsonParser;
    private ImageView           backButton;
    private ConstraintLayout    instagramBanner;
    MainFragment             mainFragment;

    ReviewImageClassificationLayout classificationContainer;

    private ReviewImageClassificationLayout classificationLayout;

    /**
     * An empty review ID closes the fragment in onCreate; every photo request sends this value.
     */
    String reviewId = "";
    /**
     * This is the page last requested, starting at 1. onScrollStateChanged raises it before
     * sending, rollbackPage lowers it on failure, and a tab click or the viewer's result resets
     * it.
     */
    int currentPage = 1;
    String shopName = "";
    /**
     * This is the key of the classification being shown. It is "total" until the first tab reply
     * picks a tab, and it is the type sent with each later scroll request.
     */
    String selectedType = "total";
    String selectedTypeTitle = "";
    int selectedTypeCount = 0;
    int totalCount = 0;
    int viewType = VIEW_TYPE_GRID;
    /**
     * onScrolled sets this while the list is past 97% of its scroll range, and it is cleared when
     * a page is requested, so one idle event sends at most one request.
     */
    boolean canLoadMore = false;
    private TextView        titleView;
    public ArrayList<ImageInfoData> imageList;
    /**
     * This stays true until the first list is added, which keeps scroll paging off while the tab
     * reply and its follow-up request are in flight.
     */
    boolean isFirstPageLoad = true;
    /**
     * A tab click sets this so that the next list reply clears the old items instead of appending
     * to them.
     */
    boolean isClassificationChanged = false;
    /**
     * This is true until a page-1 reply builds the tab row; after that, page-1 replies are handled
     * as plain lists.
     */
    boolean isTabsPending = true;

    /**
     * These arguments name the tab to preselect; an empty value means the first non-"total" tab in
     * the reply is used. selectedTab is also the type of the very first request and is cleared
     * once the tabs are built.
     */
    String selectedTab = "";
    String selectedTabName = "";
    int selectedTabCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new CommonAPI(getContext(), this);
        jsonParser = new JSONParserUtil();
        imageList = new ArrayList<>();
        if(getArguments() != null) {
            reviewId = getArguments().getString("vrid", "");
            shopName = getArguments().getString("shopName", "");
            viewType = getArguments().getInt("view_type", VIEW_TYPE_GRID);

            selectedTab = getArguments().getString("select_tab", "");
            selectedTabName = getArguments().getString("select_tab_name", "");
            selectedTabCount = getArguments().getInt("select_tab_count", 0);
        }
        // Without a review ID nothing can be loaded, so the fragment shows the error toast and
        // asks the activity to go back.
        if (reviewId.equals("")) {
            Toast.makeText(getContext(), getString(R.string.common_error_message), Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_image_renew, container, false);

        photoRecycler = rootView.findViewById(R.id.photo_recycler);

        classificationContainer = rootView.findViewById(R.id.classification_container);
        // Both branches use a two-column grid. Grid mode passes the type and shop name to the
        // adapter and adds 6 dp gaps, while list mode uses the shorter constructor and zero
        // spacing.
        if (viewType == VIEW_TYPE_GRID) {
            adapter = new GalleryAdapter(getContext(), this.imageList, this,  2, this.selectedType, this.shopName);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            photoRecycler.addItemDecoration(new GridSpacingDecoration(2, CommonUtils.dpToPx(requireContext(), 6), false));
            photoRecycler.setLayoutManager(layoutManager);
        } else {
            adapter = new GalleryAdapter(getContext(), this.imageList, this, 0);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            photoRecycler.addItemDecoration(new GridSpacingDecoration(2, CommonUtils.dpToPx(getContext(), 0), false));
            photoRecycler.setLayoutManager(layoutManager);
        }

        photoRecycler.setAdapter(adapter);
        photoRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // All three conditions must hold: the user stopped near the bottom, the first
                    // list has arrived, and fewer items are loaded than totalCount reported.
                    // canLoadMore is cleared first so a second idle event cannot resend the same
                    // page before onScrolled sets it again.
                    if(canLoadMore && !isFirstPageLoad && (totalCount > imageList.size())) {
                        canLoadMore = false;
                        currentPage++;
                        // The adapter is told the new page before the request, and rollbackPage
                        // undoes both the page and the adapter's copy if the request fails.
                        adapter.setCurrentPage(currentPage);
                        api.sendPhotoList(reviewId, DiningSession.getInstance(getContext()).getTOKEN(), currentPage, selectedType);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This is the percent of the scrollable distance already scrolled. With range
                // 5000, extent 1000 and offset 3900 it is 390000 / 4000 = 97.5, cast to 97, which
                // is not enough; an offset of 3920 gives 98 and allows loading.
                int scrollPercent = (int) ((photoRecycler.computeVerticalScrollOffset() * 100.0) / (float)(photoRecycler.computeVerticalScrollRange() - photoRecycler.computeVerticalScrollExtent()));
                canLoadMore = scrollPercent > 97;
            }
        });

        backButton = rootView.findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);

        this.instagramBanner = rootView.findViewById(R.id.instagram_banner);
        instagramBanner.setOnClickListener(this);
        this.titleView = rootView.findViewById(R.id.title);
        // This cast assumes the host is MainActivity with a MainFragment stored under its simple
        // class name. onActivityResult uses it to open profiles in the current tab.
        mainFragment = (MainFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());

        /* get photo list */
        api.sendPhotoList(reviewId, DiningSession.getInstance(getContext()).getTOKEN(), currentPage, selectedTab);

        //set cation setting click listener
        ReviewImageClassificationLayout.OnClassificationClickListener onClassificationClickListener = (layout, data, intentShow)
                -> onClassificationClicked(layout, data, intentShow);
        // The first page request above was sent with selectedTab, possibly empty, and its reply
        // supplies the tabs. Clicks on the tab row are routed to onClassificationClicked.
        classificationContainer.setMClassificationClickListener(onClassificationClickListener);

        return rootView;
    }

    /**
     * A tab click restarts at page 1 with the clicked key. The request already carries that key,
     * so updating selectedType and its title and count afterwards only affects later page requests
     * and the viewer. An empty key is ignored.
     */
    private void onClassificationClicked(ReviewImageClassificationLayout layout, ReviewImageClassificationData item, boolean selected) {
        String type = item.getKey();
        if (!item.getKey().isEmpty()) {
            isClassificationChanged = true;
            this.currentPage = 1;
            api.sendPhotoList(reviewId, DiningSession.getInstance(getContext()).getTOKEN(), currentPage, type);
            this.selectedType = type;
            this.selectedTypeTitle = item.getClssification();
            this.selectedTypeCount = item.getTotal();
        }
    }

    private void addClassificationItem(String tabName, String tabData, String itemCount, ReviewImageClassificationLayout layout) {
        // Each call overwrites both tags, so after the loop the container carries the key and
        // title of the last tab added.
        layout.setTag(tabName);
        layout.setTag(R.id.selected_classification_title_key, tabData);
        // The tab matching selectedType is added as selected, with a space before the count;
        // others have no space. Title "Food" with count "12" gives "Food (12)" when selected and
        // "Food(12)" otherwise. parseInt throws on a non-numeric count, and onSuccessResult's
        // catch turns that into the error toast.
        if (tabName.equals(selectedType)) {
            layout.addClassificationData(new ReviewImageClassificationData(tabData + " (" + itemCount + ")"
                    , true, tabName, Integer.parseInt(itemCount)));

        } else {
            layout.addClassificationData(new ReviewImageClassificationData(tabData + "(" + itemCount + ")"
                    , false, tabName, Integer.parseInt(itemCount)));
        }
    }

    private void setTitle(String pTitle) {
        titleView.setText(pTitle);
    }

    public void reset() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 리뷰 포토 이미지 정보 리스트 업데이트
        if (requestCode == CommonCodes.RESULT_CODE_IMAGE_FULL) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    imageList.clear();
                    adapter.clearItems();

                    imageList.addAll((ArrayList<ImageInfoData>) data.getSerializableExtra("img_list"));
                    adapter.addItems(imageList);
                    adapter.notifyDataSetChanged();
                    // The page defaults to 1 when the viewer sends none, so the next scroll
                    // request would ask for page 2.
                    currentPage = data.getIntExtra("page", 1);

                    //프로파일 페이지로 이동
                    if(data.hasExtra("v_uid")) {
                        String userId = data.getStringExtra("v_uid");
                        Fragment fragment = new UserProfileFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("v_uid", userId);
                        fragment.setArguments(bundle);
                        mainFragment.addFragmentToCurrentTab(fragment);

                    }

                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_button :
                requireActivity().onBackPressed();
                break;

            // 이미지 클릭
            case R.id.iv_gallery_item :
                // The position and the ImageInfoData are read back from tags expected on the
                // clicked item view.
                int pos = CommonUtils.castingStringToInt(view.getTag(R.id.img_position).toString());
                ImageInfoData curImageInfoData = (ImageInfoData)view.getTag(R.id.user_image_data);
                if(curImageInfoData.getType().equalsIgnoreCase("instagram")) {
                    Intent intent        = new Intent(getActivity(), WebViewActivity.class);
                    String clearUrlList = shopName.replace(" ", "").trim();
                    String url           = "www.instagram.com/explore/tags/"+clearUrlList+"/";
                    intent.putExtra("url", url);
                    intent.putExtra("title", shopName.replace(" ", "").trim());
                    intent.putExtra("from_profile", false);
                    intent.putExtra("state",6);
                    getActivity().startActivity(intent);
                } else {
                    // The viewer gets the loaded list plus the page, tab and counts that describe
                    // where this list stands. Its reply comes back under RESULT_CODE_IMAGE_FULL.
                    Intent galleryIntent = new Intent(getContext(), ImageViewerActivity.class);
                    galleryIntent.putExtra("title", shopName);
                    galleryIntent.putExtra("rest_name", shopName);
                    galleryIntent.putExtra("list", imageList);
                    galleryIntent.putExtra("pos",   pos);
                    galleryIntent.putExtra("page",  currentPage);
                    galleryIntent.putExtra("vrid",  reviewId);
                    galleryIntent.putExtra("type",  selectedType);
                    galleryIntent.putExtra("type_string",  selectedTypeTitle);
                    galleryIntent.putExtra("type_item_count",  selectedTypeCount);
                    galleryIntent.putExtra("view_type", "profile_userimage");
                    galleryIntent.putExtra("total_count", totalCount);
                    galleryIntent.putExtra("from", "common_gallery");
                    getActivity().startActivityForResult(galleryIntent, CommonCodes.RESULT_CODE_IMAGE_FULL);
                }
                break;
        }
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        try{
            if(networkData != null && !networkData.mMessage.equals("")) {
                JSONObject resultJson = new JSONObject(networkData.mMessage);
                /* Result check */
                int     requestCode = networkData.mRequestCode;

                // Only photo-list replies are handled; other request codes are ignored.
                if (requestCode == CommonCodes.NETWORK_CODE_PROFILE_PHOTOLIST) {
                    /* Fill UserImageList */
                    if (jsonParser.getString(resultJson, "result_code").equals("101")) {
                        JSONObject result = jsonParser.getJsonObject(resultJson, "result_data");

                        // Only page-1 replies can carry the tab setup; later pages go straight to
                        // the list.
                        if (this.currentPage == 1) {
                            // tab
                            JSONArray tabsJson = jsonParser.getJsonArray(result, "tab");
                            JSONArray tabsList = new JSONArray();
                            for (int i = 0; i < tabsJson.length(); i++) {
                                JSONObject item = tabsJson.getJSONObject(i);
                                // The "total" entry is left out of the tab row.
                                if ("total".equals(item.getString("key"))) continue;
                                tabsList.put(item);
                            }
                            // The row is built once: only while tabs are pending, the container is
                            // still empty, and at least one tab remains after filtering. If no
                            // tabs remain, this page-1 reply is shown as a list under the current
                            // selectedType.
                            if (this.isTabsPending && this.classificationContainer.getChildCount() == 0 && tabsList.length() > 0) {
                                // With no preselected tab, the first remaining tab becomes the
                                // filter; for keys total, food and menu, food is chosen. Otherwise
                                // the argument values are used as given.
                                if(Objects.equals(this.selectedTab, "")) {
                                    this.selectedType = jsonParser.getString(tabsList.getJSONObject(0), "key");
                                    this.selectedTypeTitle = jsonParser.getString(tabsList.getJSONObject(0), "title");
                                    this.selectedTypeCount = jsonParser.getInt(tabsList.getJSONObject(0), "total");
                                } else {
                                    this.selectedType = this.selectedTab;
                                    this.selectedTypeTitle = this.selectedTabName;
                                    this.selectedTypeCount = this.selectedTabCount;
                                }

                                for (int i = 0; i < tabsList.length(); i++) {
                                    JSONObject item = tabsList.getJSONObject(i);
                                    // Tabs with a zero count get no button, even though the first
                                    // tab is chosen above whatever its count.
                                    if (CommonUtils.castingStringToInt(jsonParser.getString(item, "total")) > 0) {
                                        addClassificationItem(jsonParser.getString(item, "key"), jsonParser.getString(item, "title"), jsonParser.getString(item, "total"), this.classificationContainer);
                                    }
                                }
                                this.adapter.setSelectTab(this.selectedType);
                                // The list in this reply is discarded by the return below. The
                                // items shown come from this follow-up page-1 request, which is
                                // sent with selectedType.
                                api.sendPhotoList(reviewId, DiningSession.getInstance(getContext()).getTOKEN(), currentPage, selectedType);

                                // selectedTab is cleared so the argument is applied only once, and
                                // currentPage stays 1 for the follow-up reply.
                                this.selectedTab = "";
                                this.currentPage = 1;
                                this.isTabsPending = false;
                                return;
                            }
                        }
                        /* totalcount check */
                        this.totalCount = jsonParser.getInt(result, "total");

                        JSONArray imgArr = jsonParser.getJsonArray(result, "list");
                        if (imgArr != null) {
                            ArrayList<ImageInfoData> tempList = new ArrayList<ImageInfoData>();
                            for (int i = 0; i < imgArr.length(); i++) {
                                JSONObject        item          = imgArr.getJSONObject(i);
                                ImageInfoData imageInfoData = new ImageInfoData();

                                imageInfoData.setImageUrl(jsonParser.getString(item, "origin"));
                                imageInfoData.setThumbUrl(jsonParser.getString(item, "thumb"));
                                imageInfoData.setMiddleUrl(jsonParser.getString(item, "middle"));
                                imageInfoData.setUserPhoto(jsonParser.getString(item, "user_photo"));
                                imageInfoData.setUserName(jsonParser.getString(item, "user_name"));
                                imageInfoData.setUserIntro(jsonParser.getString(item, "user_intro"));
                                imageInfoData.setVuid(jsonParser.getString(item, "user_v_uid"));
                                imageInfoData.setWriteDate(jsonParser.getString(item, "date"));
                                imageInfoData.setPostUrl(jsonParser.getString(item, "link"));
                                imageInfoData.setVRVID(jsonParser.getString(item, "v_rvid"));
                                imageInfoData.setVCIID(jsonParser.getString(item, "v_ciid"));
                                tempList.add(imageInfoData);
                            }
                            // After a tab change, the old items are cleared so this reply replaces
                            // them. Otherwise the page is appended to what is already loaded.
                            if (this.isClassificationChanged &&  this.imageList != null && this.imageList.size() > 0) {
                                this.imageList.clear();
                                this.adapter.clearItems();
                            }

                            this.adapter.setTotalCount(this.totalCount);
                            imageList.addAll(tempList);
                            this.adapter.addItems(tempList);
                            this.adapter.notifyDataSetChanged();
                            // Both flags are reset only after a list is actually added, which
                            // turns on scroll paging and returns later pages to appending.
                            isFirstPageLoad = false;
                            isClassificationChanged = false;

                        }

                    } else {
                        rollbackPage();
                        if(getActivity() != null) {
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.common_error_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else {
                // An empty reply body gets the same error toast but, unlike a failed result code,
                // leaves currentPage unchanged.
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.common_error_message), Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            // Any parse error or missing field ends here with the generic toast; no page rollback
            // is done in this case.
            if(getActivity() != null) {
                Toast.makeText(getActivity(), getContext().getResources().getString(R.string.common_error_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResult(NetworkData networkData) { }

    /**
     * This undoes the increment made for a failed next-page request: page 3 failing goes back to
     * 2, while page 1 is never lowered.
     */
    private void rollbackPage() {
        if (currentPage > 1) {
            currentPage--;
            adapter.setCurrentPage(currentPage);
        }
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        rollbackPage();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.common_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is reported on every resume, and the title is set from the shopName
        // argument each time.
        FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "gallery");
        setTitle(shopName);
    }

    /**
     * This decoration splits the spacing among the columns by column index, so every column keeps
     * the same width.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount   = spanCount;
            this.spacing     = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column   = position % spanCount; // item column

            if (includeEdge) {
                // With edges, a spacing of 12 px over two columns gives column 0 left 12 and right
                // 6, and column 1 left 6 and right 12. The sides get full spacing, the middle gap
                // is 12 px, and the first row also gets spacing on top.
                outRect.left   = spacing - column * spacing / spanCount;
                outRect.right  = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same 12 px gives column 0 left 0 and right 6, and column 1
                // left 6 and right 0. This makes a 12 px gap between columns and none at the
                // sides, while rows after the first get spacing on top.
                outRect.left   = column * spacing / spanCount;
                outRect.right  = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
