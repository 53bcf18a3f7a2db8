/*
 * Shows the likes a user has received as a paged list, loading 20 items per request through
 * CommonAPI and appending each page to one shared list. onCreateView wires the views and a scroll
 * listener, then sends the first request with an empty cursor. onSuccessResult merges each page,
 * updates the title count, and creates or refreshes the adapter. The scroll listener asks for the
 * next page only when the list is scrolled near its end, no load is pending, and fewer items are
 * held than the reported total; the isLoading flag keeps scroll-triggered requests from
 * overlapping.
 */
package com.zenrarix.android.feature.reviewfav;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.manager.MyLinearLayoutManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.common.data.user.ReviewFavData;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;
import com.zenrarix.android.feature.reviewfav.adapter.ReviewFavAdapter;

import java.util.ArrayList;

public class ReviewFavFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener {

    Context context;
    CommonAPI commonApi;
    RecyclerView recyclerView;
    TextView emptyView;
    private TextView titleView;
    ReviewFavAdapter adapter;
    private ImageView backButton;
    ReviewFavData reviewFavData;
    ArrayList<ReviewFavItemData> itemList;

    /**
     * User id sent with every list request; it stays empty unless the arguments carry "v_uid".
     */
    String targetUid = "";

    int itemCount = 0;
    int lastVisiblePosition = 0;
    /**
     * isLoading starts true, so no scroll-triggered request can fire before the first response
     * clears it; nearBottom is set by onScrolled and consumed by onScrollStateChanged.
     */
    boolean isLoading = true, nearBottom = false;

    //paging
    int page = 1;
    /**
     * Paging cursor: the order date of the last item received, empty for the first request.
     */
    String lastOrderDate = "";
    /**
     * Server-reported total; scroll loading stops once the held list reaches this size.
     */
    int totalCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_fav, container, false);

        // The container must be non-null here, because its context is used for the API, the
        // session and the adapter.
        context = container.getContext();

        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyTv);
        emptyView.setVisibility(View.GONE);
        titleView = view.findViewById(R.id.titleTv);
        backButton = view.findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        RecyclerView.LayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // On first creation the adapter field is still null; onSuccessResult attaches one when the
        // first non-empty page arrives.
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Loads more only after scrolling stops and while fewer items are held than
                    // totalCount; resetting nearBottom makes one stop send one request.
                    if(nearBottom && !isLoading && totalCount > reviewFavData.getItemList().size()){
                        nearBottom = false;
                        isLoading = true;
                        page++;
                        showProgress("");
                        // Passes lastOrderDate as the cursor so the request continues from the
                        // last item held.
                        commonApi.sendReviewFavoritesList(DiningSession.getInstance(context).getTOKEN(), 20, lastOrderDate, targetUid);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reads the adapter's item count and the last visible row on every scroll step.
                itemCount = recyclerView.getLayoutManager().getItemCount();
                lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Scroll depth is measured only when the last row is visible and no request is
                // pending.
                if(!isLoading && lastVisiblePosition == itemCount - 1){
                    // percentage of the scrollable range already scrolled
                    double scrolled = recyclerView.computeVerticalScrollOffset() * 100.0;
                    // Scrollable distance is the total content height minus the visible height.
                    int extent = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                    // E.g. offset 980, range 1500 and extent 500 give 980*100/1000 = 98; offset
                    // 970 gives exactly 97.
                    int percentage = (int)(scrolled / (float) extent);

                    // Only values above 97 count as near the bottom, so 97 in the example above
                    // does not qualify but 98 does.
                    nearBottom = (percentage > 97) ? true : false;
                }
            }
        });

        // targetUid has to be read before the first request below.
        if(getArguments() != null)
            targetUid = getArguments().getString("v_uid", "");

        commonApi = new CommonAPI(context, this);
        commonApi.sendReviewFavoritesList(DiningSession.getInstance(context).getTOKEN(), 20, "", targetUid);
        return view;
    }

    @Override
    public void onClick(View v) {
        // This is null for the back button, which has no tag; only the item cases dereference it.
        ReviewFavItemData data = (ReviewFavItemData) v.getTag(R.id.tag_object);
        switch (v.getId()){
            // Item views carry their ReviewFavItemData under tag_object, set in
            // ReviewFavViewHolder.bind.
            case R.id.profileImg :
                clickUserProfile(((ReviewFavItemData) v.getTag(R.id.tag_object)).getVUID());
                break;
            // Tapping the row or the restaurant image opens by VRID, while the profile image uses
            // VUID.
            case R.id.reviewLayout :
            case R.id.restImg :
                openProfile(data.getVRID());
                break;
            case R.id.backBtn :
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the title to the plain text; the count is added again only when a
        // page arrives.
        setTitle("받은 좋아요");
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onResult(NetworkData networkData) {
        super.onResult(networkData);
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        super.onFailResult(networkData);
        // Clearing the flag lets a later scroll retry the load.
        isLoading = false;
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        super.onSuccessResult(networkData);
        dismissProgress();

        if(networkData != null){
            JSONParserUtil parser = new JSONParserUtil();
            switch (networkData.mRequestCode){
                case CommonCodes.NETWORK_CODE_REVIEW_FAVORITES_LIST:
                    // A null parse result shows the empty message whatever is already held.
                    ReviewFavData data = parser.getReviewFavoritesList(networkData.mMessage);

                    if(data != null){
                        if(data.getItemList() != null && data.getItemList().size() > 0){
                            //더보기 위해
                            emptyView.setVisibility(View.GONE);
                            // The last item's order date becomes the cursor for the next request.
                            lastOrderDate = data.getItemList().get(data.getItemList().size() - 1).getOrderDate();
                            totalCount = data.getTotalCount();

                            // The first non-empty page becomes reviewFavData, and later pages are
                            // appended to its list, so the adapter's list grows in place.
                            if(reviewFavData != null){
                                if(reviewFavData.getItemList() != null && reviewFavData.getItemList().size() > 0){
                                    reviewFavData.getItemList().addAll(data.getItemList());
                                }else{
                                    reviewFavData.setItemList(data.getItemList());
                                }
                            }else{
                                reviewFavData = data;
                            }
                            // The count is read from the stored object, which keeps the total of
                            // the response it was built from.
                            setTitle("받은 좋아요("+reviewFavData.getTotalCount()+")");
                            if(adapter != null){
                                // update receives the same list and redraws every row.
                                adapter.update(reviewFavData.getItemList());
                            }else{
                                adapter = new ReviewFavAdapter(context, this, reviewFavData.getItemList());
                                recyclerView.setAdapter(adapter);
                            }
                        } else if(reviewFavData != null && reviewFavData.getItemList() != null && reviewFavData.getItemList().size() > 0){
                            // An empty later page ends paging at the items already loaded.
                            totalCount = reviewFavData.getItemList().size();
                        } else{
                            // Shown when no items have been received at all.
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setText("아직 좋아요한 사람이 없어요.");
                        }
                    }
                    else{
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText("아직 좋아요한 사람이 없어요.");
                    }
                    // The flag is cleared after every response to this request, empty or not, so
                    // scrolling may request again.
                    isLoading = false;
                    break;
            }
        }
    }
}
