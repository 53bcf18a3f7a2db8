package com.zenrarix.android.feature.shopprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.share.ShareUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.common.ad.data.AdLog;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.feed.ReviewSingleFragment;
import com.zenrarix.android.feature.imageviewer.ImageViewerActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.FilterItem;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileMainAdapter;
import com.zenrarix.android.feature.shopprofile.data.PhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoData;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileFoodPhotoDataKt;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileMainData;
import com.zenrarix.android.feature.shopprofile.deco.ShopProfileInfoItemDecoration;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import app.image.ImageInfoData;
import com.google.android.gms.ads.AdView;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Shop profile screen. One RecyclerView shows the ShopProfileMainData rows, and a single Naver
 * MapView is shared with the adapter. This fragment forwards its lifecycle calls to that MapView
 * and handles the network, sort, photo and map callbacks.
 */
public class ShopProfileFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener, OnMapReadyCallback, OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener, ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    public static int DEEPLINK_NO;
    LinearLayoutManager llm;
    public int isFromDeepLink;
    ArrayList<AdLog> adItemList;
    ShopProfileMainAdapter mainAdapter;
    private String v_rid;
    String mStrSort;
    AdView mAdView;
    JSONParserUtil jsonParserUtil;
    String deepLinkRVid;
    CommonAPI commonAPI;
    private boolean fromMain;
    private boolean fromRelation;
    MainFragment mainFragment;
    Drawable mActionBarBackgroundDrawable;
    ConstraintLayout clShopProfileTitle;
    TextView tvShopProfileTitle;
    RecyclerView rvList;
    String strRefLogID;
    String strDelivery;
    boolean isStartDelivery;
    String strInven;
    String strGoto;
    boolean isPopup;
    int intReviewPos;
    ArrayList<ShopProfileMainData> list;
    ShareUtils shareUtils;
    private String distance;
    String strReferrer;
    boolean isSort;
    String mStrSortText;
    boolean isGASend;
    private MapView naverMapView;
    public static ShopProfileFragment singleton;
    public static final String TAG;
    private FragmentManager parentChildFragmentManager;
    private boolean isFromBucket;
    private boolean isFromBucketList;
    private InterceptBucketFrameTouchLayout parentContainer;
    Context mContext;
    ImageView ivShopProfileBack;
    private String pendingReviewMsg;
    ShopProfileFoodPhotoData shopProfilePhotos;
    private String type;
    private int typeCount;
    private String typeString;
    String strRestaurantName;
    String strRestaurantArea;
    private int mIntReviewPage;
    private boolean pendingReviewCheck;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the map client from manifest meta-data before onCreateView creates the
        // MapView. When the bundle or key is absent, no client is set. A missing package is only
        // logged.
        try {
            Bundle bundle = requireContext().getPackageManager().getApplicationInfo(requireContext().getPackageName(),
                    PackageManager.GET_META_DATA).metaData;

            if (bundle != null) {
                String appKey = bundle.getString("com.naver.maps.map.NCP_KEY_ID");
                if (appKey != null) {
                    NaverMapSdk.getInstance(requireContext()).setClient(new NaverMapSdk.f_2(appKey));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Holds the most recently created instance and is cleared again in onDestroy.
        singleton = this;

        mainFragment = (MainFragment) requireActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        mActionBarBackgroundDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));


        //screen rotate 시 저장한 instance로 데이터 불러옴
        if (savedInstanceState != null) {
            distance = savedInstanceState.getString("distance");
            v_rid = savedInstanceState.getString("v_rid");
            fromMain = savedInstanceState.getBoolean("fromMain");
            fromRelation = savedInstanceState.getBoolean("fromRelation");
            strRefLogID = savedInstanceState.getString("ref_log_id");
            // Missing keys fall back to "", DEEPLINK_NO and false.
            strDelivery = savedInstanceState.getString("delivery_click", "");
            isFromDeepLink = savedInstanceState.getInt("isFromDeepLink", DEEPLINK_NO);
            deepLinkRVid = savedInstanceState.getString("v_rvid", "");
            isFromBucket = savedInstanceState.getBoolean("isFromBucket", false); //지도에서 가게 선택하기
            isFromBucketList = savedInstanceState.getBoolean("isFromBucketList", false); //my bucket list에서 선택
        } else if (getArguments() != null) {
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

        commonAPI = new CommonAPI(requireContext(), this);


        //딥링크 시 단일 리뷰 상세로 넘어감
        if (isFromDeepLink == 1 &&
                !Objects.equals(deepLinkRVid, "")) {
            ReviewSingleFragment reviewSingleFragment = new ReviewSingleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("v_rvid", deepLinkRVid);
            bundle.putString("from", "profile");
            reviewSingleFragment.setArguments(bundle);
            mainFragment.addFragmentToCurrentTab(reviewSingleFragment);
        }
    }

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

        // container must be non-null here, because the context is taken from the parent view.
        mContext = container.getContext();

        naverMapView = new MapView(mContext);
        naverMapView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        naverMapView.getMapAsync(this);

        mainAdapter = new ShopProfileMainAdapter(getChildFragmentManager(), mContext, list, this, this, this, this, this, false, false, false, strRestaurantName, strRestaurantArea);
        mainAdapter.setNaverMapView(naverMapView);
        mAdView = getAdView();

        jsonParserUtil = new JSONParserUtil();
        shareUtils = new ShareUtils(requireContext(), requireActivity());

        adItemList = new ArrayList<>();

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

        rvList.addItemDecoration(new ShopProfileInfoItemDecoration(-ConvertUtil.DpToPixel(mContext, 10)));

        getProfileInfo();

        // Only when opened from the bucket map, where the profile sits inside the parent's
        // draggable container, does the list coordinate its touches with that container.
        if (isFromBucket) {
            parentContainer = getParentFragment().getView().findViewById(R.id.container);
            parentChildFragmentManager = getParentFragment().getChildFragmentManager();

            // Keeps the parent sheet's drag flag in step with the list. canScrollVertically(-1) is
            // false only when nothing is left above, so the sheet may be dragged only while the
            // list sits at its top.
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

            // This listener only steers interception and always returns false, so the RecyclerView
            // still receives and scrolls on every event. The sheet can take the gesture only when
            // the list is at its top, as reported by the scroll listener below, and the finger
            // moves down.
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
                            // On touch start the list claims the gesture, and ACTION_MOVE decides
                            // whether to release it to the parent.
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
                            // Ending or cancelling a gesture puts the claim back on the list, so
                            // the next gesture starts with the list owning it.
                            rvList.requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }
            });

        }

        return v;
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy. pause and resume use the same order.
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
        singleton = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new MapView is built in every onCreateView, so it is destroyed together with the view.
        // The adapter is detached so the list releases its view holders, and isGASend is reset for
        // the next view.
        naverMapView.onDestroy();
        if (rvList != null){
            rvList.setAdapter(null);
        }

        rvList = null;
        isGASend = false;

    }

    @Override
    public void onFailResult(NetworkData networkData) {
        // sendApiEvent can throw IllegalStateException when the fragment has no context. This is
        // only logged, and the failure handling continues.
        try {
            //Analytics api fail 이벤트
            FAManager.INSTANCE.sendApiEvent(mContext, "profilef");

        } catch (IllegalStateException e1) {
            ULog.d(TAG + "_onFailResult", "Fragment not attacehd to a context");
        }
        ULog.d(TAG + "_onFailResult", networkData.toString());
        dismissProgress();
        // Request codes 22 and 69 fail without a toast here. Every other code shows the generic
        // error toast.
        switch (networkData.mRequestCode) {
            case 22:
                break;
            case 69:
                break;
            default:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                break;
        }

        switch (networkData.mRequestCode) {
            case 11:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                break;
            // When request 69 fails, the first "ad_profile" row is filled with the ads already in
            // adItemList. If that list is empty, the row is left as it is and the adapter is not
            // refreshed.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The flag is cleared before the dialog is shown, so a pending review message appears
            // once, the first time the fragment becomes visible again.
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

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        ULog.d(TAG + "_onMapReady", "naver map onMapReady() is called");
        // 지도 UI 설정 비활성화
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.G(false);
        uiSettings.L(false);
        uiSettings.H(false);
        uiSettings.M(false);
        uiSettings.K(false);
        uiSettings.E(false);
        uiSettings.J(false);

        naverMap.C1(this::onMapTapped);

        // Hands the ready map to the adapter so the map row can use it.
        mainAdapter.updateMapViewHolder(naverMap);

    }

    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();
        super.onPause();

        naverMapView.onPause();
        // Any progress shown for a running request is closed when the fragment leaves the
        // foreground.
        dismissProgress();
    }

    @Override
    public void onPhotoItemClicked(@NonNull PhotoData data, int pos) {
        // pos indexes this converted list, so shopProfilePhotos must be set before any photo
        // click. "type_item_count" below is this list's size, while "total_count" is typeCount.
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
        // Launched from the activity, so the result for request code 31 goes to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent, 31);
    }

    @Override
    public void onRestaurantItemClicked(String pVRid) {
        //relation shop list에서 음식점 클릭했을때 클릭한 음식점의 프로파일 띄움
        openProfile(pVRid);
    }

    @Override
    public void onResume() {
        if (mAdView != null)
            mAdView.resume();
        super.onResume();

        naverMapView.onResume();
        ULog.d("Shopprofile_onResume", "Shopprofile_onResume");
        //Analytics 프로필 스크린 이벤트
        FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "profile");

        // The else belongs to the paused check. A resume that clears mainFragment.paused does not
        // set isGASend, and any other resume does. Nothing changes when mainFragment is null.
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
        isSort = true;
        String reviewFilterSelect = data.getText();
        mStrSortText = reviewFilterSelect;
        mStrSort = data.getKey();
        // A new sort restarts paging at page 1 and the review position at 1.
        intReviewPos = 1;

        mainAdapter.setReviewSortData(reviewFilterSelect, mStrSort);

        mIntReviewPage = 1;
        showProgress("");


        // Without a current location from mainFragment, lat and lng are sent as empty strings.
        String lat = "";
        String lng = "";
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ULog.d(TAG + "_onSaveInstanceState", "onSaveInstanceState() is called");
        super.onSaveInstanceState(outState);

        // Map state shares this bundle with the keys below, and those keys must match the ones
        // read in onCreate.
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
}
