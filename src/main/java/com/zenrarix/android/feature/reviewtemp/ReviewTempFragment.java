/*
 * Shows a paged list of ReviewItem rows for the session token: it requests page 1 on creation,
 * requests the next page when a scroll comes to rest near the bottom, and reloads from page 1
 * after a delete succeeds or a launched screen returns RESULT_OK. Every request goes through
 * CommonAPI, and its responses come back through onSuccessResult or onFailResult, which branch on
 * the request code. The fields currentPage, totalPages, canLoadMore and isRequesting hold the
 * paging state that the scroll listener and the response handlers share. Row clicks arrive in
 * onClick, with the row's ReviewItem stored in the view tag.
 */
package com.zenrarix.android.feature.reviewtemp;

import model.ReviewItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.common.badge.data.BadgeData;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.reviewtemp.adapter.ReviewTempAdapter;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 평가중인 맛집
public class ReviewTempFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener {


    /**
     * Taken from the container in onCreateView and then used for the API, the dialogs, the adapter
     * and the toasts.
     */
    Context context;
    LoadingDialog loadingDialog;
    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;
    ReviewTempAdapter adapter;
    LinearLayout emptyView;
    CommonAPI commonApi;

    /**
     * Set from the server's total_page; more pages are requested only while currentPage is below
     * it.
     */
    int totalPages = 0;
    /**
     * Holds the server's total_count after each response, but onScrolled overwrites it with the
     * adapter's item count.
     */
    int totalCount = 0;
    /**
     * Page 1 tells the list handler to replace the held items; any higher page makes it append.
     */
    int currentPage = 1;
    /**
     * Set by onScrolled and used by the idle scroll state, so at most one page request goes out
     * per resting scroll.
     */
    boolean canLoadMore = false;
    /**
     * Starts true because onCreateView sends the first request at once, which keeps the scroll
     * listener from asking for a second page before page 1 arrives.
     */
    boolean isRequesting = true;
    int lastVisiblePosition = 0;
    /**
     * Stays null until the first successful list response.
     */
    ArrayList<ReviewItem> reviews;
    /**
     * Holds the position of the row whose more button was tapped, when the row supplies one.
     */
    int selectedPosition = -1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_temp, container, false);

        context = container.getContext();
        // Passing this as the listener routes every response to onSuccessResult or onFailResult.
        commonApi = new CommonAPI(context, this);
        initViews(view);
        showProgress("");
        // Requests the first page; the progress shown just before is dismissed in the response
        // handlers.
        commonApi.sendReviewTempList(DiningSession.getInstance(context).getTOKEN(), currentPage);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        titleView.setText("평가중인 맛집");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls MyDacoFragment's shared instance with code 0 and no data whenever this fragment is
        // destroyed.
        MyDacoFragment.getInstance().onFragmentResult(0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK return resets to page 1 and the list
        // handler then clears the held items before refilling them.
        if(resultCode == Activity.RESULT_OK){
            currentPage = 1;
            showProgress("");
            commonApi.sendReviewTempList(DiningSession.getInstance(context).getTOKEN(), currentPage);
        }
    }

    private void initViews(View view){
        titleView = view.findViewById(R.id.title_text);
        backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(this);


        recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter starts with a null list and shows no rows until the first response calls
        // setReviews.
        adapter = new ReviewTempAdapter(context, reviews, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_layout);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScrolled only decides canLoadMore, and the request goes out here once
                // scrolling stops.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(canLoadMore && !isRequesting){
                        // Both flags change before the request so that later idle events cannot
                        // send the same page again; the incremented currentPage makes the response
                        // append to the list.
                        canLoadMore = false;
                        isRequesting = true;
                        currentPage++;
                        showProgress("");
                        commonApi.sendReviewTempList(DiningSession.getInstance(context).getTOKEN(), currentPage);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalCount = recyclerView.getLayoutManager().getItemCount();
                lastVisiblePosition = (((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition());

                if(!isRequesting){
                    // Paging is considered only when the last row is visible and the server
                    // reported more pages than have been loaded.
                    if(lastVisiblePosition == totalCount - 1){
                        if(currentPage < totalPages){
                            int offset = ReviewTempFragment.this.recyclerView.computeVerticalScrollOffset();
                            // Percent is offset over the scrollable distance; for example, range
                            // 5000 and extent 1000 give 4000, so offset 3900 yields 97 (not
                            // enough) while offset 3950 yields 98.
                            int scrollPercent = (int)(offset * 100.0 / (float)(ReviewTempFragment.this.recyclerView.computeVerticalScrollRange() - ReviewTempFragment.this.recyclerView.computeVerticalScrollExtent()));

                            // Recomputed on each scroll event in this branch, so scrolling back up
                            // before the list comes to rest turns paging off again.
                            canLoadMore = scrollPercent > 97;
                        }
                    }
                }
            }
        });
        loadingDialog = new LoadingDialog(context, "");
    }

    private void deleteReview(ReviewItem item, View view){
        // Deletes by the item's v_rid; the outcome arrives in onSuccessResult under
        // NETWORK_CODE_REVIEW_DELETE.
        commonApi.sendReviewDelete(DiningSession.getInstance(context).getTOKEN(), item.getVRid(), "", true);
    }

    @Override
    public void onClick(View view) {
        // A new click log id is made on each click; it is sent together with strCreateLogID, which
        // is renewed after each loaded page.
        strClickLogID = CommonUtils.getLogUUID();
        ReviewItem item = null;
        switch (view.getId()){
            case R.id.back:
                requireActivity().onBackPressed();
                break;
            case R.id.link_text:
                // The cast relies on the row view's tag holding its ReviewItem.
                item =  (ReviewItem)view.getTag();
                openProfile(item.getVRid(), "profile", strClickLogID, strCreateLogID);
                break;
            case R.id.more_button:
                item =  (ReviewItem)view.getTag();
                // Without a position tag, selectedPosition keeps its previous value.
                if(view.getTag(R.id.item_position) != null){
                    selectedPosition = (Integer)view.getTag(R.id.item_position);
                }
                // Copied into a final local so the confirm lambda can capture it; the cancel
                // handler does nothing.
                final ReviewItem target = item;
                new MessageDialog(context,
                        "평가를 삭제 하시겠습니까?",
                        "평가를 완료하면 다른 사용자들에게 많은 도움이 됩니다.",
                        "취소",
                        button -> {

                        },
                        "확인",
                        button -> deleteReview(target, button)
                ).show();
                break;
            case R.id.container:
                item =  (ReviewItem)view.getTag();
                String v_rid = item.getVRid();
                Intent intent = new Intent(getActivity(), ReviewWriteActivity.class);
                intent.putExtra("v_rid", v_rid);
                intent.putExtra("rv_id", "");
                intent.putExtra("referrer", "temp_review");
                intent.putExtra("ref_log_id", strClickLogID);
                intent.putExtra("dis_log_id", strCreateLogID);

                // Started for result so that onActivityResult can reload the list when this screen
                // returns RESULT_OK.
                startActivityForResult(intent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                break;
        }
    }

    /**
     * Left empty; responses are handled by onSuccessResult and onFailResult.
     */
    @Override
    public void onResult(NetworkData networkdata) {

    }

    @Override
    public void onSuccessResult(NetworkData networkdata) {
        JSONParserUtil jSONParserUtil = new JSONParserUtil();
        // An empty body is ignored for both request codes.
        if(networkdata.mMessage.equals("")){
            return;
        }

        if(networkdata.mRequestCode == CommonCodes.NETWORK_CODE_REVIEWTEMP_LIST){
            try {
                JSONObject responseData = new JSONObject(networkdata.mMessage);
                // Only result_code "100" is parsed; any other code skips straight to the finally
                // block.
                if(jSONParserUtil.getString(responseData, "result_code").equals("100")){
                    JSONObject result_data = jSONParserUtil.getJsonObject(responseData, "result_data");
                    JSONArray list_data = jSONParserUtil.getJsonArray(result_data, "list");
                    totalCount = jSONParserUtil.getInt(result_data, "total_count");
                    totalPages = jSONParserUtil.getInt(result_data, "total_page");
                    // The first page replaces the held items; later pages append to them.
                    if(reviews == null){
                        reviews = new ArrayList<>();
                    }else if(currentPage == 1){
                        reviews.clear();
                    }
                    // A response with no rows hides the list and shows the empty layout.
                    if(list_data != null && list_data.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        for (int i = 0; i < list_data.length(); i++) {
                            JSONObject item = list_data.getJSONObject(i);
                            ReviewItem review = new ReviewItem();
                            review.setVRid(jSONParserUtil.getString(item,"v_rid"));
                            review.setRn(jSONParserUtil.getString(item, "rn"));
                            review.setCategory(jSONParserUtil.getString(item, "category"));
                            review.setTheme(jSONParserUtil.getString(item, "theme"));
                            review.setArea(jSONParserUtil.getString(item, "area"));
                            review.setAddress(jSONParserUtil.getString(item, "address"));
                            review.setDistance(jSONParserUtil.getString(item, "distance"));

                            // The five badge flags are copied as strings into one BadgeData
                            // attached to the item.
                            JSONObject badge = jSONParserUtil.getJsonObject(item, "badge");
                            BadgeData badgeData = new BadgeData();
                            badgeData.setIsDelivery(jSONParserUtil.getString(badge, "is_delivery"));
                            badgeData.set100years(jSONParserUtil.getString(badge, "is_100years"));
                            badgeData.setIsFoodfly(jSONParserUtil.getString(badge, "is_foodfly"));
                            badgeData.setIsEvent(jSONParserUtil.getString(badge, "is_event"));
                            badgeData.setIsMpoint(jSONParserUtil.getString(badge,"is_mpoint"));
                            review.setBadge(badgeData);

                            review.setImage(jSONParserUtil.getString(item, "image"));
                            review.setRegTime(jSONParserUtil.getString(item, "reg_time"));
                            reviews.add(review);
                        }
                        // The adapter normally exists from initViews already, so setReviews hands
                        // it the same list and rebinds every row.
                        if(adapter == null){
                            adapter = new ReviewTempAdapter(context, reviews, this);
                        }else {
                            adapter.setReviews(reviews);
                        }
                    }else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // Only a "100" result or a failed request clears isRequesting; any other code
                    // leaves paging blocked until a reload.
                    canLoadMore = false;
                    isRequesting = false;
                    // A new display log id is made for each loaded page and is sent with later
                    // clicks.
                    strCreateLogID = CommonUtils.getLogUUID();
                    dismissProgress();
                }

            } catch (Exception e) {
                dismissProgress();
                Toast.makeText(context, context.getString(R.string.common_data_exception), Toast.LENGTH_SHORT).show();
            }finally {
                // Runs on every path through this branch, including result codes other than "100"
                // and parse errors.
                dismissProgress();
            }
        }else if(networkdata.mRequestCode == CommonCodes.NETWORK_CODE_REVIEW_DELETE){
            try {
                JSONObject responseData = new JSONObject(networkdata.mMessage);
                // After a delete succeeds, the held list is cleared and page 1 is requested again,
                // so the list handler rebuilds the rows from the server.
                if(jSONParserUtil.getString(responseData, "result_code").equals("100")){
                    currentPage = 1;
                    showProgress("");
                    if(reviews != null && reviews.size() > 0){
                        reviews.clear();
                    }
                    commonApi.sendReviewTempList(DiningSession.getInstance(context).getTOKEN(), currentPage);
                }

            } catch (Exception e) {
                // malformed delete response is ignored
            }finally {
                dismissProgress();
            }
        }
    }

    @Override
    public void onFailResult(NetworkData networkdata) {
        dismissProgress();
        // Clearing the flag lets a later scroll send a request again after a failure.
        isRequesting = false;
        Toast.makeText(context, context.getString(R.string.common_data_exception), Toast.LENGTH_SHORT).show();
    }
}
