/*
 * Lists restaurants the user recently viewed, read from the local "view_profile" table, and routes
 * row actions to the server. onCreateView and onResume both load that table into a fresh
 * RecentShopAdapter, so the list reflects database changes each time the screen returns. Taps
 * record actionType, shopId and related fields that the network callbacks read later: a user-info
 * reply leads either to phone authentication or to a review check or favorite toggle, and the
 * replies to those open the review editor or update the row. On destroy the fragment notifies
 * MyDacoFragment.
 */
package com.zenrarix.android.feature.recentshopprofile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.SQLUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.authenticate.AuthenticateActivity;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.common.today.data.TodayItem;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.recentshopprofile.adapter.RecentShopAdapter;
import com.zenrarix.android.feature.reviewwrite.view.ReviewWriteActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecentShopProfileFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener {    // 최근 조회한 맛집 Fragment

    // 화면 View
    TextView titleView;
    ImageView backButton;

    RecyclerView recyclerView;
    RecentShopAdapter adapter;

    Context context;

    ArrayList<MyDacoRestaurant> shopList;
    CommonAPI commonApi;
    JSONParserUtil jsonParser;  // JSON Parsing Util
    LoadingDialog loadingDialog;

    boolean isFirstLoad = true;

    /**
     * Chooses what the user-info reply triggers next: "review" sends a review check, and any other
     * value sends a favorite toggle.
     */
    String actionType = "review";
    /**
     * Restaurant of the last tapped row, read by every request and screen the callbacks start.
     */
    String shopId = "";
    /**
     * Row index taken from the tapped favorite icon's tag; the favorites reply updates shopList at
     * this index.
     */
    int selectedIndex = 0;
    /**
     * Favorite state of the row at tap time, passed as-is to sendFavorites.
     */
    boolean isFavorite = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // titleView is already bound here, because onCreateView runs before onActivityCreated.
        titleView.setText("최근 조회한 맛집");
    }

    @Override
    public void onClick(View view) {
        // A new click log ID is made for each tap and passed, with the create log ID from
        // onCreateView, to the tracking and action calls.
        strClickLogID = CommonUtils.getLogUUID();

        switch (view.getId()) {
            case R.id.back_button:
                requireActivity().onBackPressed();
                break;

            case R.id.iv_review:
                actionType = "review";
                // Review and favorite icons carry a TodayItem in tag_item, while the row itself
                // carries a MyDacoRestaurant in tag_fragment.
                TodayItem dataR = (TodayItem) view.getTag(R.id.tag_item);
                shopId = dataR.getRestaurantId();

                sendClickReivew(shopId, strClickLogID, strCreateLogID);
                setReview(strClickLogID);
                break;

            case R.id.iv_favorite:
                actionType = "favorites";

                TodayItem data = (TodayItem) view.getTag(R.id.tag_item);

                // tag_position holds the row index as an object whose string form is parsed back
                // to an int.
                selectedIndex = CommonUtils.castingStringToInt(view.getTag(R.id.tag_position).toString());
                isFavorite = data.isFavorite();
                shopId = data.getRestaurantId();

                sendClickFavorites(shopId, strClickLogID, strCreateLogID);
                setFavorites(strClickLogID);
                break;

            case R.id.layout_item_restaurant_join:
                ULog.e("dcdev", "clSmall_RootArea");
                MyDacoRestaurant data2 = (MyDacoRestaurant) view.getTag(R.id.tag_fragment);

                // Opens the restaurant profile with "viewing_click" as the source label.
                openProfile(data2.getRestaurantId(), "viewing_click", strClickLogID, strCreateLogID);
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
        View view = inflater.inflate(R.layout.activity_recent_shop_profile,container, false);

        context = container.getContext();

        commonApi = new CommonAPI(context, this);
        jsonParser = new JSONParserUtil();

        // Generated once per view creation and sent with every click in this fragment.
        strCreateLogID = CommonUtils.getLogUUID();
        SQLUtil sqlUtil = new SQLUtil(context);
        // Loads every stored row of the local "view_profile" table as the list data.
        shopList = (ArrayList) sqlUtil.selectAllData("view_profile", null);

        initViews(view);

        return view;
    }

    private void initViews(View view) {

        titleView = view.findViewById(R.id.head_view_title);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recyclerview);

        adapter = new RecentShopAdapter(context, shopList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Created once per fragment instance, even if the view is rebuilt.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tells the shared MyDacoFragment instance, with code 0 and no data, that this screen is
        // gone.
        MyDacoFragment.getInstance().onFragmentResult(0, null);
    }

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the table and swaps in a new adapter so rows changed while away appear; the
        // adapter from initViews is replaced on the first resume too.
        SQLUtil sqlUtil = new SQLUtil(context);
        shopList = (ArrayList) sqlUtil.selectAllData("view_profile", null);
        adapter = new RecentShopAdapter(context, shopList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        JSONObject responseJSONObj = null;
        if ((networkData != null)) {
            try {
                // Dispatches on the request code, and each case parses mMessage as JSON.
                switch (networkData.mRequestCode) {
                    case CommonCodes.NETWORK_CODE_USERINFO:
                        responseJSONObj = new JSONObject(networkData.mMessage);
                        String resultCode = jsonParser.getString(responseJSONObj, "result_code");

                        // Only the exact string "100" counts as success for the user-info reply.
                        if (resultCode.equals("100")) {
                            jsonParser.getJsonObject(responseJSONObj, "result_data");

                            // An empty stored phone number sends the user to authentication in
                            // "cert" mode with "review" as the previous page, even for favorites;
                            // otherwise actionType picks the next request.
                            if (CommonCodes.gStrUserPhone.equals("")) {
                                Intent subIntent = new Intent(context, AuthenticateActivity.class);
                                subIntent.putExtra("input_state", "cert");
                                subIntent.putExtra("pre_page", "review");
                                startActivity(subIntent);
                            } else {
                                if (actionType.equals("review")) {

                                    commonApi.sendReviewCheck(DiningSession.getInstance(context).getTOKEN(), shopId);

                                } else {
                                    commonApi.sendFavorites(DiningSession.getInstance(context).getTOKEN(), shopId, isFavorite);
                                }
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case CommonCodes.NETWORK_CODE_FAVORITES:

                        try {
                            // 즐겨찾기 등록 여부 처리
                            responseJSONObj = new JSONObject(networkData.mMessage);

                            // Any result code of 100 or more counts as success here, unlike the
                            // exact "100" check for user info.
                            if (jsonParser.getInt(responseJSONObj, "result_code") >= 100) {
                                JSONObject objData = responseJSONObj.getJSONObject("result_data");

                                // An empty "checked" value means the restaurant is no longer a
                                // favorite, and any other value marks it one; the "count" field
                                // then goes into the row's review count.
                                if (jsonParser.getString(objData, "checked").equals("")) {
                                    shopList.get(selectedIndex).setFavorite(false);
                                } else {
                                    shopList.get(selectedIndex).setFavorite(true);

                                }

                                shopList.get(selectedIndex).setReviewCount(jsonParser.getInt(objData, "count"));

                                // Redraws through the current adapter, which was built on the same
                                // shopList the row was changed in.
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, context.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case CommonCodes.NETWORK_CODE_PROFILE_REVIEWCHECK:
                        try {
                            responseJSONObj = new JSONObject(networkData.mMessage);
                            int nResultCode = jsonParser.getInt(responseJSONObj, "result_code");

                            // Codes 100 and 101 open the review editor at once for shopId with an
                            // empty review ID. The string "001" instead shows a dialog whose
                            // confirm button opens the same editor and whose other button just
                            // closes it. Any other code does nothing.
                            if (nResultCode == 100 || nResultCode == 101) {
                                Intent subIntent = new Intent(getActivity(), ReviewWriteActivity.class);
                                subIntent.putExtra("v_rid", shopId);
                                subIntent.putExtra("rv_id", "");
                                subIntent.putExtra("referrer", "list");
                                startActivityForResult(subIntent, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
                            } else if (responseJSONObj.getString("result_code").equals("001")) {
                                DialogUtil.showDialog(context, jsonParser.getString(responseJSONObj,"result_msg"),"수정",(dialog, which) -> openReviewWrite(dialog, which),"취소",(dialog, which) -> dialog.dismiss());
                            }
                        } catch (Exception e) {
                            // review check errors are ignored without a toast
                        }
                        break;
                }

            } catch (Exception e) {
                // Any parse or dispatch failure outside the inner handlers shows the
                // connection-failure toast, and the nested catch keeps a failure in that toast
                // from escaping.
                try {
                    Toast.makeText(context, context.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {

                }
            }
        } else {
            // A null reply also shows the connection-failure toast.
            Toast.makeText(context, context.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same launch as the direct path for codes 100 and 101, with the dialog arguments unused; the
     * result comes back under RESULT_CODE_REVIEWCOMPLETE.
     */
    private void openReviewWrite(DialogInterface dialog, int which) {
        Intent subIntent2 = new Intent(getActivity(), ReviewWriteActivity.class);
        subIntent2.putExtra("v_rid", shopId);
        subIntent2.putExtra("rv_id", "");
        subIntent2.putExtra("referrer", "list");
        startActivityForResult(subIntent2, CommonCodes.RESULT_CODE_REVIEWCOMPLETE);
    }

    @Override
    public void onFailResult(NetworkData networkData) {

    }
}
