/*
 * Shows the signed-in user's point history as an expandable list under a header of point totals,
 * with controls to filter the list, exchange points and open a popup about adding and using
 * points. Every request goes through CommonAPI with this fragment as the listener. onSuccessResult
 * clears pointList for page 1, lets parseResponse append entries and refresh the totals, then
 * hands the list to the adapter. The fields page, currentFilter, loadingMore and endReached are
 * shared by the scroll listener, the network callbacks and onActivityResult, so any change to
 * paging must keep all of them in step.
 */
package com.zenrarix.android.feature.userpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.dialog.ReviewNotiDialog;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.naverpay.ExChangeNaverPayActivity;
import com.zenrarix.android.feature.popup.sort.PopupFilterActivity;
import com.zenrarix.android.feature.popup.sort.FilterItem;
import com.zenrarix.android.feature.reviewlist.ReviewListFragment;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;
import com.zenrarix.android.feature.userpoint.adapter.UserPointAdapter;
import com.zenrarix.android.feature.userpoint.data.UserPointDetail;
import com.zenrarix.android.feature.userpoint.data.UserPointInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own header views and as the result listener for its CommonAPI
 * instance.
 */
public class UserPointFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener{

    Context context;
    LinearLayout filterLayout, exchangeLayout, emptyLayout, popupLayout;
    TextView totalText, stbPointText, addPointText, usePointText, filterText, titleText;
    ExpandableListView listView;
    View footerView;
    ImageView backButton;
    MainFragment mainFragment;

    /**
     * One-based page number sent with each request. The scroll listener raises it, resetAndRequest
     * sets it back to 1, and a failed page load lowers it again.
     */
    int page = 1;
    /**
     * Totals are kept as strings and parsed with Integer.parseInt only when shown. currentFilter
     * holds one of the keys built in setItems and starts as "all". The popup texts feed
     * MessageDialog.
     */
    String totalPoint = "0", stbPoint = "0", addPoint = "0", usePoint = "0",
            currentFilter = "all", popupAddText = "", popupUseText = "";
    /**
     * loadingMore blocks overlapping page requests, endReached stops paging after an empty
     * response, and scrolledToEnd is written by onScroll and read when scrolling stops.
     */
    boolean loadingMore = false, endReached = false, scrolledToEnd = false, pendingFlag = false, unusedFlag = false;

    CommonAPI api;
    JSONParserUtil jsonParser;

    UserPointAdapter adapter;
    /**
     * The same list object is given to the adapter at construction and again through setItems, and
     * parseResponse appends to it in place.
     */
    ArrayList<UserPointDetail> pointList;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Finds the MainFragment by a tag equal to its simple class name, so that onClick can push
        // screens into the current tab. The cast requires the host activity to be a MainActivity.
        mainFragment = (MainFragment) ((MainActivity)getActivity()).getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A filter result carries both the filter key and the label to show. The progress dialog
        // opened here is closed by onSuccessResult or onFailResult.
        if (requestCode == CommonCodes.RESULT_CODE_FILTER) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                DialogUtil.showProgressDialog(context, "");
                String filter = data.getStringExtra("filter");
                String filterStr = data.getStringExtra("filterText");
                filterText.setText(filterStr);
                currentFilter = filter;
                resetAndRequest(currentFilter);
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_NAVERPAY) {
            if (resultCode == Activity.RESULT_OK) {
                DialogUtil.showProgressDialog(context, "");
                // resetAndRequest sets page to 1 again, and onSuccessResult clears the list once
                // more when page is 1, so the old entries are gone even if this call is removed.
                pointList.clear();
                page = 1;
                resetAndRequest(currentFilter);
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_REVIEW) {
            // A review result reloads the list whatever its resultCode is.
            resetAndRequest(currentFilter);
        } else if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                resetAndRequest(currentFilter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // titleText is assigned in onCreateView, which runs before onResume, so it is set by the
        // time this is called.
        setTitle("나의 다코포인트");
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.pointdetail_item_name_view:
                // The tag holds the name to search for. Without a tag the click does nothing.
                if (view.getTag() != null) {
                    fragment = new ReviewListFragment();
                    bundle = new Bundle();

                    bundle.putString("ref_log_id", this.strCreateLogID);
                    bundle.putString("type", "user");
                    bundle.putString("v_uid", CommonCodes.gStrUserVUID);
                    bundle.putBoolean("my_review", true);
                    bundle.putString("search_name", view.getTag().toString());
                    fragment.setArguments(bundle);
                    mainFragment.addFragmentToCurrentTab(fragment);
                }

                break;

            case R.id.action_modify_button:
                if(view.getTag() != null){
                    // tag holds "v_rid:-:rv_id"
                    String[] extras = view.getTag().toString().split(":-:");
                    String vrid = extras[0];
                    String rvid = extras[1];
                    Intent i = new Intent(context, ReviewWriteActivity.class);
                    i.putExtra("v_rid", vrid);
                    i.putExtra("rv_id", rvid);
                    i.putExtra("referrer", "point_view");
                    getActivity().startActivityForResult(i, CommonCodes.RESULT_CODE_REVIEW);
                    // Returns instead of breaking once the edit screen has been started. The
                    // switch ends just after the break anyway.
                    return;
                }
                break;

            case R.id.action_delete_button:
                if (view.getTag() != null && !view.getTag().toString().equals("")){
                    // The tag holds a group position as a decimal string, so a tag of "3"
                    // collapses group 3. A null or empty tag falls through to the break.
                    listView.collapseGroup(Integer.parseInt(view.getTag().toString()));
                    return;
                }
                break;
            case R.id.point_list_filter_btn:
                intent = new Intent(context, PopupFilterActivity.class);
                intent.putExtra("filter", currentFilter);
                // Sends the five fixed options together with the current key, so the popup can
                // mark the active filter.
                intent.putExtra("list_data", setItems());
                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_FILTER);
                break;

            case R.id.point_list_exchange_btn:
                intent = new Intent(context, ExChangeNaverPayActivity.class);
                getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_NAVERPAY);
                break;

            case R.id.action_layout:
                intent = new Intent(context, ReviewNotiDialog.class);
                intent.putExtra("search_mode", "blind_reason");
                // Started with plain startActivity, so this path triggers no reload.
                startActivity(intent);
                break;

            case R.id.header_btn_back:
                requireActivity().onBackPressed();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The context is taken from container, so container must not be null when the view is
        // created.
        View v = inflater.inflate(R.layout.fragment_userpoint, container, false);
        context = container.getContext();
        jsonParser = new JSONParserUtil();
        // Passing this makes onSuccessResult and onFailResult receive every response for this
        // screen.
        api = new CommonAPI(context, this);
        // pointList must exist before initViews, because the adapter is built over this same list.
        pointList = new ArrayList<>();
        emptyLayout = v.findViewById(R.id.point_list_empty_layout);

        // initViews must run before checkIntent, which writes to filterText and sends the first
        // request.
        initViews(v);
        checkIntent();
        return v;
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        // A null result is handled like a network error: the progress is dismissed and a toast is
        // shown.
        if (networkData == null) {
            dismissProgress();
            Toast.makeText(context, context.getResources().getString(R.string.alert_network_error_msg), Toast.LENGTH_SHORT).show();
            return;
        }

        switch (networkData.mRequestCode) {
            case CommonCodes.NETWORK_CODE_POINTLODING:
            case CommonCodes.NETWORK_CODE_POINTFILTER:
            case CommonCodes.NETWORK_CODE_POINTPAGING:
                DialogUtil.dismissProgressDialog(context);
                // A first-page response replaces the list, while later pages append to it. For
                // example, page 2 adds its items after the 20 items from page 1.
                if (page == 1) {
                    pointList.clear();
                }
                parseResponse(networkData.mMessage);

                // The footer is removed first so it is never added twice. Only paging and filter
                // responses that have items add it back.
                if (footerView != null) {
                    listView.removeFooterView(footerView);
                }

                // The totals are read only on page 1 inside parseResponse, so later pages
                // redisplay the stored values. Each value is formatted by CommonUtils.toNumFormat
                // and suffixed with "P".
                totalText.setText(CommonUtils.toNumFormat(Integer.parseInt(totalPoint)) + "P");
                stbPointText.setText(CommonUtils.toNumFormat(Integer.parseInt(stbPoint)) + "P");
                addPointText.setText(CommonUtils.toNumFormat(Integer.parseInt(addPoint)) + "P");
                usePointText.setText(CommonUtils.toNumFormat(Integer.parseInt(usePoint)) + "P");

                if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_POINTLODING) {
                    adapter.setItems(pointList);

                } else if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_POINTPAGING) {

                    if(pointList != null && pointList.size() > 0) {
                        listView.addFooterView(footerView);
                    }

                    adapter.setItems(pointList);
                    // loadingMore is cleared only when a page request succeeds, which lets the
                    // next scroll to the end trigger another page.
                    loadingMore = false;
                } else {
                    if(pointList != null && pointList.size() > 0) {
                        listView.addFooterView(footerView);
                    }
                    adapter.setItems(pointList);
                }
                break;
        }
        // Also closes the progress that showProgress opened in requestAllPoints, alongside the
        // DialogUtil dialog closed above.
        dismissProgress();
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        DialogUtil.dismissProgressDialog(context);
        // The page number is rolled back only when a scroll-triggered load fails. If page 3 fails,
        // page returns to 2, so the next scroll asks for page 3 again. The page > 1 guard keeps
        // page at least 1.
        if (loadingMore) {
            loadingMore = false;
            if (page > 1) {
                page--;
            }
        }
        Toast.makeText(context, context.getResources().getString(R.string.alert_network_error_msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the optional "filter" argument. Only "all" and "deny" change the label. Any other
     * value keeps currentFilter as it is, which starts as "all", and still sends a request with
     * it. Without arguments the first load goes through requestAllPoints instead.
     */
    private void checkIntent() {
        if (getArguments() != null) {
            String selectStr = getArguments().getString("filter");
            if (selectStr.equals("all")) {
                currentFilter = "all";
                filterText.setText("전체 내역");

            } else if (selectStr.equals("deny")) {
                currentFilter = "deny";
                filterText.setText("적립 거절 내역");

            }

            resetAndRequest(currentFilter);

        } else {
            requestAllPoints();
        }
    }

    private void initViews(View v) {
        // The header is inflated on its own and attached with addHeaderView, so it scrolls with
        // the list as its first row.
        View header = LayoutInflater.from(context).inflate(R.layout.userpoint_header_item, null, false);

        // The footer is a grey strip 30 dp tall, converted to pixels with ConvertUtil.
        footerView = new LinearLayout(context);
        footerView.setBackgroundColor(Color.parseColor("#d5d5d5"));
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ConvertUtil.DpToPixel(context, 30));
        footerView.setLayoutParams(params);

        totalText = header.findViewById(R.id.point_list_total_txt);
        stbPointText = header.findViewById(R.id.point_list_standby_txt);
        addPointText = header.findViewById(R.id.point_list_add_txt);
        usePointText = header.findViewById(R.id.point_list_use_txt);

        filterLayout = header.findViewById(R.id.point_list_filter_btn);
        exchangeLayout = header.findViewById(R.id.point_list_exchange_btn);
        popupLayout = header.findViewById(R.id.point_list_popup_info_btn);

        filterText = header.findViewById(R.id.point_list_filter_txt);

        filterLayout.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);

        titleText = v.findViewById(R.id.subhead_title_txt);
        backButton = v.findViewById(R.id.header_btn_back);
        backButton.setOnClickListener(this);

        listView = v.findViewById(R.id.point_list_expanable_view);

        // pointList was created empty just before this call, so this check fails on first
        // creation. The footer is added later by onSuccessResult.
        if (pointList != null && pointList.size() > 0) {
            listView.addFooterView(footerView);
        }

        listView.addHeaderView(header);

        adapter = new UserPointAdapter(context, pointList, this);
        listView.setAdapter(adapter);
        // loads the next page once the list has been scrolled to its end
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Paging only starts once scrolling stops at the end, the list holds at least
                    // 20 items, no load is in flight and the last response was not empty. For
                    // example, with 20 items shown and the list settled at the bottom, page goes
                    // from 1 to 2 and requestList asks for page 2 with the current filter.
                    if (scrolledToEnd && pointList.size() >= 20 && !loadingMore && !endReached) {
                        DialogUtil.showProgressDialog(context, "");
                        loadingMore = true;
                        page++;
                        requestList();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int start, int visible, int total) {
                // total includes the header and footer rows. For example, start 15 with 6 visible
                // rows and a total of 21 gives 21 >= 21, which counts as the end. The total > 0
                // check prevents an empty list from counting as scrolled to the end.
                boolean isLast = total > 0 && (start + visible >= total);
                scrolledToEnd = isLast;
            }
        });

        // Before the first response that contains a "popup" object, the dialog receives the empty
        // initial texts.
        popupLayout.setOnClickListener(view -> showPopupDialog(view));
    }

    private void showPopupDialog(View view) {
        MessageDialog dialog = new MessageDialog(context, popupAddText, popupUseText);
        dialog.show();
    }

    /**
     * Sends the current page and filter without showing any progress, because the scroll listener
     * opens the dialog itself.
     */
    private void requestList() {
        api.sendUserPointData(DiningSession.getInstance(context).getTOKEN(), "list", String.valueOf(page), currentFilter);
    }

    private void requestAllPoints() {
        showProgress("");
        // Sends an empty filter rather than currentFilter, while currentFilter stays "all". It
        // always requests the current page, which is 1 on first creation.
        api.sendUserPointData(DiningSession.getInstance(context).getTOKEN(), "list", String.valueOf(page), "");
    }

    /**
     * Resets paging and endReached but leaves the list alone. onSuccessResult clears the list when
     * the page-1 response arrives. No progress is shown here, so callers open it where they need
     * it.
     */
    private void resetAndRequest(String filter) {
        page = 1;
        endReached = false;
        currentFilter = filter;
        api.sendUserPointData(DiningSession.getInstance(context).getTOKEN(), "list", String.valueOf(page), currentFilter);
    }

    private void parseResponse(String response) {
        try {
            // An empty body, like an empty or missing "list" further down, sets endReached so the
            // scroll listener stops paging, and shows the empty view.
            if (response.equals("")) {
                endReached = true;
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            JSONObject jsonObject = new JSONObject(response);
            String result = jsonParser.getString(jsonObject, "result_code");
            // Only result code "100" is parsed. Any other code shows the network error toast and
            // adds nothing.
            if (result.equals("100")) {
                JSONObject object = jsonParser.getJsonObject(jsonObject, "result_data");

                if (object == null) {
                    Toast.makeText(context, context.getResources().getString(R.string.alert_network_error_msg), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 포인트 정보
                if (page <= 1) {
                    JSONObject pointObject = jsonParser.getJsonObject(object, "point");
                    totalPoint = jsonParser.getString(pointObject, "total");
                    stbPoint = jsonParser.getString(pointObject, "stb_point");
                    addPoint =jsonParser.getString(pointObject, "add_point");
                    usePoint = jsonParser.getString(pointObject, "use_point");
                }

                // The "popup" object is optional. When it is absent, the previous popup texts are
                // kept.
                JSONObject priceObject = jsonParser.getJsonObject(object, "popup");
                if (priceObject != null) {
                    popupAddText = jsonParser.getString(priceObject, "add");
                    popupUseText = jsonParser.getString(priceObject, "use");
                }

                JSONArray array = jsonParser.getJsonArray(object, "list");
                if (array != null && array.length() > 0) {
                    emptyLayout.setVisibility(View.GONE);

                    for (int i = 0; i < array.length(); i++) {
                        UserPointDetail detail = new UserPointDetail();
                        JSONObject pointObject = array.getJSONObject(i);

                        detail.setTitle(jsonParser.getString(pointObject, "title"));
                        detail.setType(jsonParser.getString(pointObject, "type"));
                        detail.setUserId(jsonParser.getString(pointObject, "id"));
                        detail.setPoint(jsonParser.getString(pointObject, "point"));
                        detail.setStatus(jsonParser.getString(pointObject, "status"));
                        detail.setDate(jsonParser.getString(pointObject, "date"));
                        detail.setFeedBack(jsonParser.getString(pointObject, "feedback"));
                        // check_flag is read with an extra true argument, unlike blind_flag and
                        // update_request_flag.
                        detail.setChecked(jsonParser.getBoolean(pointObject, "check_flag", true));
                        detail.setHidden(jsonParser.getBoolean(pointObject, "blind_flag"));
                        detail.setModifiable(jsonParser.getBoolean(pointObject, "update_request_flag"));
                        detail.setVrId(jsonParser.getString(pointObject, "v_rid"));
                        detail.setRn(jsonParser.getString(pointObject, "rn"));

                        // The "contents", "photo" and "menu" objects each become a map with
                        // "point" and "deny", stored under the keys "review", "photo" and "menu".
                        // Note that contents goes under "review".
                        if (jsonParser.getString(pointObject, "type").equals("review") ||
                                jsonParser.getString(pointObject, "type").equals("boxReview")) {

                            JSONObject contentObj = jsonParser.getJsonObject(pointObject, "contents");
                            JSONObject photoObj = jsonParser.getJsonObject(pointObject, "photo");
                            JSONObject menuObj = jsonParser.getJsonObject(pointObject, "menu");

                            HashMap<String, Object> map = new HashMap<>();
                            HashMap<String, String> innerContent = new HashMap<>();
                            HashMap<String, String> innerPhoto = new HashMap<>();
                            HashMap<String, String> innerMenu= new HashMap<>();

                            innerContent.put("point", jsonParser.getString(contentObj, "point"));
                            innerContent.put("deny", jsonParser.getString(contentObj, "deny"));

                            innerPhoto.put("point", jsonParser.getString(photoObj, "point"));
                            innerPhoto.put("deny", jsonParser.getString(photoObj, "deny"));

                            innerMenu.put("point", jsonParser.getString(menuObj, "point"));
                            innerMenu.put("deny", jsonParser.getString(menuObj, "deny"));

                            map.put("review", innerContent);
                            map.put("photo", innerPhoto);
                            map.put("menu", innerMenu);
                            detail.setExtras(map);

                        } else if (jsonParser.getString(pointObject, "type").equals("boxOrder")) {
                            JSONArray reviewArr = jsonParser.getJsonArray(pointObject, "review");
                            ArrayList<UserPointInfo> extraDetails = new ArrayList<>();

                            if (reviewArr != null && reviewArr.length() > 0 ) {
                                for (int k = 0; k < reviewArr.length(); k++) {
                                    UserPointInfo info = new UserPointInfo();

                                    JSONObject infoObj = reviewArr.getJSONObject(k);
                                    info.setName(jsonParser.getString(infoObj, "it_name"));
                                    info.setReview(jsonParser.getString(infoObj, "wrote"));
                                    info.setPoint(jsonParser.getString(infoObj, "point"));
                                    info.setPointId(jsonParser.getString(infoObj, "od_id"));
                                    info.setUserId(jsonParser.getString(infoObj, "it_id"));
                                    extraDetails.add(info);
                                }
                            }

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("order_list", extraDetails);
                            detail.setExtras(map);

                        } else {
                            // Every other type gets null extras, so the adapter must handle a
                            // missing extras map.
                            detail.setExtras(null);
                        }

                        pointList.add(detail);
                    }

                } else {
                    endReached = true;
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }

            } else {
                Toast.makeText(context, context.getResources().getString(R.string.alert_network_error_msg), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.alert_network_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the five filter options in a fixed order: all, add, use, wait, deny. The chosen key
     * becomes currentFilter and is sent to the server. The labels for "all" and "deny" match the
     * ones that checkIntent sets.
     */
    private ArrayList<FilterItem> setItems() {
        ArrayList<FilterItem> items = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            FilterItem item = new FilterItem();

            switch (i) {
                case 0:
                    item.setKey("all");
                    item.setText("전체 내역");
                    break;

                case 1:
                    item.setKey("add");
                    item.setText("적립 내역");
                    break;

                case 2:
                    item.setKey("use");
                    item.setText("포인트 사용 내역");
                    break;

                case 3:
                    item.setKey("wait");
                    item.setText("적립 대기 내역");
                    break;

                case 4:
                    item.setKey("deny");
                    item.setText("적립 거절 내역");
                    break;
            }

            items.add(item);
        }

        return items;
    }

    /**
     * titleText is assigned in initViews, so this method works only after the view has been
     * created.
     */
    private void setTitle(String text) {
        titleText.setText(text);
    }
}
