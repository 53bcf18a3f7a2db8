/*
 * Shows a paged list of check-ins for one user or one restaurant in a RecyclerView, loaded through
 * CommonAPI with this fragment as its network listener. onCreate reads the list type and ids from
 * the arguments, onCreateView builds the views and sends the first request, and onSuccessResult
 * merges each page into checkinData, builds the adapter on the first page and sets the title. The
 * scroll listener asks for the next page when scrolling stops near the bottom while hasMore holds,
 * sending lastId taken from the previous page. Row clicks arrive through onClick; edit and delete
 * act on the row held in selectedPos, and delete and favorite responses edit checkinData in place
 * before the adapter is refreshed.
 */
package com.zenrarix.android.feature.checkinlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.manager.MyLinearLayoutManager;
import com.zenrarix.android.common.interfaces.OnBottomPopup;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.checkinlist.adapter.CheckinListAdapter;
import com.zenrarix.android.feature.checkinlist.data.CheckinInfo;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.checkinwrite.view.CheckInWriteActivity;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.FilterItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class CheckInListFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, OnBottomPopup {
    public static final String TAG = "CheckInListFragment";
    /**
     * listType picks the variant: "rest" lists a restaurant's check-ins, other values a user's.
     * The ids and name come from the arguments, and lastId is the paging cursor sent with every
     * list request, empty for the first page.
     */
    String listType = "user", lastId = "", restaurantId = "", userId="", restaurantName = "";
    /**
     * Both are filled from the first non-empty page only; totalCount drives the title and the
     * hasMore check.
     */
    int pageCount = 1, totalCount = 0;
    /**
     * Cleared once the merged list holds at least totalCount rows, after which the scroll listener
     * sends no more requests.
     */
    boolean hasMore = true;

    /**
     * Key of the last choice from the result with request code 48: "2" asks to delete and "1"
     * opens the editor.
     */
    String selectedAction = "1";
    /**
     * Index into checkinData's list of the row whose action button was pressed last;
     * openCheckInWrite and showDeleteDialog both read it.
     */
    int selectedPos = 0;
    /**
     * Kept from sendDelete until the delete response arrives, so the matching row can be found by
     * reference.
     */
    CheckinInfo deletingInfo;

    CheckinListAdapter adapter;
    /**
     * Holds all pages loaded so far; the adapter is built with this object, and deletes and
     * favorite changes edit it before adapter.setData.
     */
    CheckinListResult checkinData;
    RecyclerView recyclerView;

    JSONParserUtil jsonParser;
    CommonAPI commonApi;
    private TextView titleView;
    private ImageView backButton;

    public CheckInListFragment() {
        // Required empty public constructor
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 48 with an OK result and data; either branch then works on the
        // row at selectedPos.
        if (requestCode == 48 && resultCode == Activity.RESULT_OK && data != null) {

            FilterItem item = (FilterItem)data.getSerializableExtra("select");
            selectedAction = item.getKey();

            CheckinInfo selInfo = checkinData.getCheckins().get(selectedPos).getCheckinInfo();

            if(selectedAction.equals("2")){
                showDeleteDialog();
            }else if(selectedAction.equals("1")){
                openCheckInWrite();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                requireActivity().onBackPressed();
                break;
            case R.id.review_image_pager_item:
                ArrayList mPhotList = (ArrayList) v.getTag(R.id.tag_data);
                int position =((Integer) v.getTag(R.id.tag_position)).intValue();
                // For restaurant lists the image viewer gets "rest" as its id argument, otherwise
                // an empty string.
                String mVrid = listType.equals("rest")?"rest":"";
                String mLatlng = v.getTag(R.id.tag_name).toString();
                clickImageFull(mPhotList, "check_in", position, mVrid, mLatlng);
                break;
            case R.id.row_checkin_btn_action:
                // Saved before the sheet opens, because both sheet buttons run after this handler
                // has returned and read selectedPos then.
                selectedPos = (Integer) v.getTag(R.id.tag_position);
                MainFragment mainFragment = this.mainFragment;
                // The sheet is attached to the child fragment manager of the main fragment's
                // current tab, not to this fragment's.
                Fragment fragment = mainFragment.getFragment(mainFragment.getCurrentTab());
                // Set while the sheet is shown and cleared again in both onDismiss and
                // onOtherButtonClick.
                CommonCodes.isBottomPopup = true;

                ActionSheet.createBuilder(mContext, fragment.getChildFragmentManager())
                        .setCancelButtonTitle("취소")
                        .setOtherButtonTitles("체크인 수정", "체크인 삭제")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        CommonCodes.isBottomPopup = false;
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        CommonCodes.isBottomPopup = false;
                        // Indexes follow the order of the other-button titles: 0 is edit, 1 is
                        // delete.
                        if (index == 0) {
                            openCheckInWrite();
                        } else if (index == 1) {
                            showDeleteDialog();
                        }
                    }
                }).show();
                break;

            case R.id.row_checkin_image:
                CheckinItem stData = (CheckinItem) v.getTag(R.id.tag_data);
                // In a restaurant list the thumbnail opens the writer's user profile; in other
                // lists it opens the restaurant by its id.
                if (listType.equals("rest")) {
                    clickUserProfile(stData.getUserInfo().getUserId());
                } else {
                    openProfile(stData.getCheckinInfo().getVRid());
                }
                break;
            case R.id.row_checkin_name_text:
                clickCheckinUserInf(v.getTag().toString());
                break;

            case R.id.row_checkin_footer_layout:
                CheckinItem data = (CheckinItem) v.getTag(R.id.tag_data);
                // Stored so the favorite response can find the row to update; the request sends
                // the opposite of the current state, "Y" when the row is not yet favored.
                intSelectPos = ((Integer) v.getTag(R.id.tag_position)).intValue();
                String checked = !data.getCheckinInfo().isFavorite2() ? "Y" : "N";

                clickCheckInFavorite(data.getUserInfo().getUserId(), data.getCheckinInfo().getRestId(), checked, null, "checkin_list");
                break;

            case R.id.row_checkin_others_text:
                CheckinItem resIdData = (CheckinItem) v.getTag(R.id.tag_data);
                clickCheckinFavoritesList(resIdData.getCheckinInfo().getRestId());
                break;

            case R.id.row_checkin_block_memo_layout:
                showNotiDialog("checkin_blind_reason");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist, a missing key gives an empty string, so listType becomes ""
            // rather than keeping "user".
            listType = getArguments().getString("type", "");
            userId = getArguments().getString("v_uid", "");
            restaurantId = getArguments().getString("v_rid", "");
            restaurantName = getArguments().getString("rest_nm", "");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkin_list, container, false);
        // The context comes from the container, so this relies on a non-null container.
        mContext = container.getContext();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(scrollListener);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        titleView = view.findViewById(R.id.title_text);

        jsonParser = new JSONParserUtil();
        commonApi = new CommonAPI(mContext, this);
        // First page: lastId is still empty here, and the row argument is 0 as in every request
        // this class sends.
        requestList(listType, restaurantId, userId, lastId, 0, DiningSession.getInstance(mContext).getTOKEN());
        return view;
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        super.onFailResult(networkData);
    }

    @Override
    public void onResult(NetworkData networkData) {
        super.onResult(networkData);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the title on return to the fragment, but only after a page has set totalCount;
        // a count of zero leaves the title unchanged.
        if (totalCount != 0) {
            if (listType.equals("rest")) {
                setTitle(mContext.getResources().getString(R.string.rest_title, String.valueOf(totalCount)));
            } else {
                setTitle("체크인한 맛집"+"("+totalCount+"곳)");
            }
        }
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        super.onSuccessResult(networkData);

        if (networkData!=null) {
            // Hides the progress shown by requestList, for every response code.
            dismissProgress();

            if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_CHECKIN_LIST) {
                ULog.d(TAG, "msg=" + networkData.mMessage);

                CheckinListResult checkinListResult = jsonParser.getCheckinData(networkData.mMessage);
                // An empty or unparsable page changes nothing: lastId, hasMore and the adapter
                // stay as they were.
                if (checkinListResult != null && checkinListResult.getCheckins() != null && checkinListResult.getCheckins().size() > 0) {

                    ArrayList<CheckinItem> temp = checkinListResult.getCheckins();
                    String checkinId = "";

                    // Walks the page from its end to the last item with a non-empty getRestId
                    // value, which becomes the cursor for the next request. Example: ids "5", "9",
                    // "" give lastId "9"; if none is non-empty, lastId keeps its previous value.
                    for (int i=temp.size()-1; i>=0; i--) {
                        CheckinInfo info = temp.get(i).getCheckinInfo();
                        if (info != null) {
                            checkinId = info.getRestId();

                            if (!checkinId.isEmpty()) {
                                lastId = checkinId;
                                break;
                            }
                        }
                    }

                    // The first non-empty page becomes checkinData itself; later pages are
                    // appended to its list.
                    if (checkinData == null || checkinData.getCheckins() == null || checkinData.getCheckins().size() <= 0) {
                        checkinData = checkinListResult;

                    } else {
                        checkinData.getCheckins().addAll(temp);
                    }

                    // Only the first page reads the totals, sets the title and builds the adapter;
                    // later pages are passed to adapter.addAll.
                    if (adapter == null) {
                        totalCount = checkinListResult.getTotalCount();
                        pageCount = checkinListResult.getTotalPage();

                        if (listType.equals("rest")) {
                            setTitle(mContext.getResources().getString(R.string.rest_title, String.valueOf(totalCount)));
                        } else {
                            setTitle("체크인한 맛집"+"("+totalCount+"곳)");
                        }

                        String type = listType;

                        // favorites 와 유저 꺼는 뷰를 일단 다르게 처리해야 함.
                        if (DiningSession.getInstance(mContext).getIS_LOGIN()) {
                            // When logged in and viewing one's own id, the adapter gets the
                            // "my_list" type instead of listType.
                            if (userId.equals(CommonCodes.gStrUserVUID)) {
                                type = "my_list";
                            }
                        }

                        adapter = new CheckinListAdapter(mContext, checkinData, CheckInListFragment.this, type);
                        recyclerView.setAdapter(adapter);

                    } else {
                        adapter.addAll(temp);
                    }

                    // Example: with totalCount 25 and pages of 10 rows, the third page brings the
                    // list to 25 and paging stops.
                    if (checkinData.getCheckins().size() >= totalCount) {
                        hasMore = false;
                    }

                }
            }

            else {
                try {
                    if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_CHECKIN_DELETE) {
                        JSONObject json = new JSONObject(networkData.mMessage);
                        // A result_code of 100 or more counts as success. The removed row is the
                        // one whose delete request was sent.
                        if (jsonParser.getInt(json, "result_code")>=100) {
                            // Compares references, not fields; if no row holds that object the
                            // list is left unchanged and the adapter is still reset.
                            for (int i = 0; i < checkinData.getCheckins().size(); i++) {
                                if (checkinData.getCheckins().get(i).getCheckinInfo() == deletingInfo) {
                                    checkinData.getCheckins().remove(i);
                                    break;
                                }
                            }
                            adapter.setData(checkinData);
                        }
                    }
                    else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_CHECKIN_FAVORITES){
                        JSONObject json = new JSONObject(networkData.mMessage);
                        if (jsonParser.getInt(json, "result_code")>=100) {
                            // result_data carries the new favorite flag, the count and the last
                            // user's name and id, written into the row saved in intSelectPos.
                            JSONObject jData = jsonParser.getJsonObject(json, "result_data");

                            // 좋아요에 관련된 데이터 다시 셋팅

                            CheckinInfo info = checkinData.getCheckins().get(intSelectPos).getCheckinInfo();
                            info.setFavorite2(jsonParser.getBoolean(jData, "checked"));
                            info.setCount(jsonParser.getInt(jData, "total_cnt"));
                            info.setUserName(jsonParser.getString(jData, "last_nm"));
                            info.setUserVuid(jsonParser.getString(jData, "last_v_uid"));

                        }
                        // The adapter is refreshed even when result_code is below 100.
                        if(adapter!=null){
                            adapter.setData(checkinData);
                        }
                        dismissProgress();
                    }
                }
                catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void OnSelectButton(int position) {

    }

    /**
     * 체크인 수정하기 수행하기
     */
    private void openCheckInWrite() {

        // A getRestId value of "0" leaves out the check_in_id extra so only name and restaurant id
        // are sent; otherwise the id is added. Both paths use request code 28.
        CheckinInfo info = (checkinData.getCheckins().get(selectedPos)).getCheckinInfo();

        Intent intent = new Intent(mContext, CheckInWriteActivity.class);

        String mCheckinId = info.getRestId();
        String mRestName = info.getRestNm();
        String mVRid = info.getVRid();

        if (mCheckinId.equals("0")) {
            intent.putExtra("rest_name", mRestName);
            intent.putExtra("v_rid", mVRid);
            startActivityForResult(intent, 28);
        } else {
            intent.putExtra("rest_name", mRestName);
            intent.putExtra("v_rid", mVRid);
            intent.putExtra("check_in_id", mCheckinId);
            startActivityForResult(intent, 28);
        }

    }

    /**
     * 체크인을 삭제 서버와 상호작용
     */
    private void sendDelete(CheckinInfo selInfo,View mView) {
        // Stored before the request so onSuccessResult can locate the row when the delete result
        // comes back.
        deletingInfo = selInfo;
        commonApi.sendCheckinDelete(selInfo.getRestId());
    }

    /**
     * Shows progress, logs the parameters, then sends; the progress is dismissed in
     * onSuccessResult when any non-null response arrives.
     */
    private void requestList(String pType, String pVRid, String pVUid, String pLastId, int pRow, String pToken) {
        showProgress("");

        ULog.d(TAG + "_sendCheckInList"
                , String.format("type=%s, vRid=%s, vUid=%s, lastId=%s, row=%d, token=%s"
                        , pType, pVRid, pVUid, pLastId, pRow, pToken));

        commonApi.sendCheckInList(pType, pVRid, pVUid, pLastId, pRow, pToken);
    }

    /**
     * 체크인된 액션 다이얼 로그 삭제를 묻기 위해 부름
     */
    private void showDeleteDialog() {

        // The row is captured when the dialog opens, so a later change to selectedPos does not
        // change which check-in the confirm button deletes.
        final CheckinInfo selInfo = (checkinData.getCheckins().get(selectedPos)).getCheckinInfo();

        new MessageDialog(mContext,
                "작성한 체크인을 삭제하시겠습니까?",
                "취소", l -> {
                },
                "확인", l -> {
                    sendDelete(selInfo, l);
                }).show();

    }


    /**
     * Builds two items with keys "1" for edit and "2" for delete, the same keys onActivityResult
     * compares.
     */
    private ArrayList<FilterItem> setItems() {

        ArrayList<FilterItem> items = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            FilterItem item = new FilterItem();
            switch (i) {
                case 0:
                    item.setKey("1");
                    item.setText("체크인 수정");
                    break;
                case 1:
                    item.setKey("2");
                    item.setText("체크인 삭제");
                    break;
            }
            items.add(item);
        }

        return items;
    }

    private void setTitle(String pTitle) {
        // titleView is null before onCreateView runs, so early calls are dropped.
        if(titleView != null) titleView.setText(pTitle);
    }

    /**
     * Next-page trigger in two steps: onScrolled records whether the view is in the last few
     * percent of its scroll range, and onScrollStateChanged sends a request once scrolling stops
     * there.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        Boolean nearBottom = false;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE && nearBottom) {
                // Reset before requesting, so one stop near the bottom sends at most one request
                // until onScrolled sets the flag again.
                nearBottom = false;
                if (hasMore) {
                    requestList(listType, restaurantId, userId, lastId, 0, DiningSession.getInstance(mContext).getTOKEN());
                }
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager llm = (LinearLayoutManager)recyclerView.getLayoutManager();
            // This local is the layout manager's item count and hides the totalCount field inside
            // this method.
            int totalCount = llm.getItemCount();
            int lastVisibleItemPosition = llm.findLastVisibleItemPosition();

            // The percentage is computed only while the last item is visible: offset times 100
            // over range minus extent. Example: offset 1960, range 3000, extent 1000 gives 98,
            // which is above 97.
            if (lastVisibleItemPosition >= totalCount - 1) {
                int result = (int) ((float) (recyclerView.computeVerticalScrollOffset() * 100) / (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()));
                nearBottom = result > 97;
            }

        }
    };
}
