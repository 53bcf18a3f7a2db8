package com.zenrarix.android.feature.shopprofile;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.DiningLog;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.DiningVibrator;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewSortAdapter;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.popup.sort.FilterItem;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileImageAdapter;
import com.zenrarix.android.feature.shopprofile.data.RestTab;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;
import com.zenrarix.android.feature.shopprofile.interfaces.OnRestaurantItemClicked;
import com.naver.maps.map.MapView;
import com.naver.maps.map.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

public class ShopProfileFragment extends BaseFragment
        implements NetworkResultListener, View.OnClickListener, OnMapReadyCallback,
        OnRestaurantItemClicked, ReviewSortAdapter.OnSortClickListener,
        ShopProfileImageAdapter.onClicked, ReviewImageClassificationLayout.OnClassificationClickListener {
    public DiningLog diningLog;
    public static final String TAG = ShopProfileFragment.class.getSimpleName();
    private MapView naverMapView;
    ShopProfileInfoLocation locationInfoData;
    Context mContext;
    private String v_rid;
    RecyclerView rvList;
    TextView tvShopProfileTitle;
    CommonAPI commonAPI;
    MainFragment mainFragment;
    boolean isBucket;
    boolean isDiscard;
    private boolean isFromBucket;
    private boolean isFromBucketList;
    private InterceptBucketFrameTouchLayout parentContainer;
    private OnBackPressedCallback onBackPressedCallback;
    @Override
    public void onTabClicked(String itemName, ArrayList<RestTab> tabList, int position) {
        // For "rel", only positions 0 (distance) and 1 (similarity) send a request; other
        // positions do nothing.
        if (Objects.equals(itemName, "rel")) {
            if (position == 0) {
                commonAPI.sendRelatedRestByDistance(v_rid);
            } else if (position == 1) {
                commonAPI.sendRelatedRestBySimilarity(v_rid);
            }
        } else if (Objects.equals(itemName, "rest_near") && tabList.size() > position) {
            String type = tabList.get(position).getType();
            commonAPI.sendNearRest(v_rid, type);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFromBucket) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Fragment fragment;
                    // When this profile isn't visible, the callback steps aside: it disables
                    // itself so the activity's back press reaches the next callback instead of
                    // coming straight back here, then turns itself on again.
                    if (!isVisible()) {
                        setEnabled(false);
                        requireActivity().onBackPressed();
                        ShopProfileFragment.getOnBackPressedCallback(ShopProfileFragment.this).setEnabled(true);
                    } else {
                        // Back is handled here only while the bucket container is shown; otherwise
                        // it is passed on the same way as above.
                        if (ShopProfileFragment.getParentContainer(ShopProfileFragment.this).getVisibility() == View.VISIBLE) {
                            // Profiles stacked by openProfile sit on the parent's child back
                            // stack, so one back press removes only the top one.
                            if (ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).getBackStackEntryCount() > 0) {
                                ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).popBackStackImmediate();
                                // popBackStackImmediate has already run, so this finds the profile
                                // that is now on top.
                                fragment = ShopProfileFragment.getParentChildFragmentManager(ShopProfileFragment.this).findFragmentById(R.id.fragment_container);
                                // Restore the sheet drag state for the profile that is shown again
                                if (fragment instanceof ShopProfileFragment) {
                                    ShopProfileFragment fragment1 = (ShopProfileFragment) fragment;
                                    View fragmentview = fragment1.getView();
                                    if (fragmentview != null) {
                                        RecyclerView rvProfileList = fragmentview.findViewById(R.id.relation_recycler_view);
                                        // The sheet may be dragged only while that profile's list
                                        // is scrolled to the top, that is, when it can't scroll
                                        // further up.
                                        if (rvProfileList != null && ShopProfileFragment.getParentContainer(ShopProfileFragment.this) != null)
                                            ShopProfileFragment.getParentContainer(ShopProfileFragment.this).setCanDragSheet(!rvProfileList.canScrollVertically(-1));
                                    }
                                }
                            } else {
                                // With no stacked profile left, the sheet settles, and dragging is
                                // again allowed only if this list is at its top.
                                boolean canDragSheet = !rvList.canScrollVertically(-1);
                                ShopProfileFragment.getParentContainer(ShopProfileFragment.this).settleSheet(true, canDragSheet);
                            }
                        } else {
                            setEnabled(false);
                            requireActivity().onBackPressed();
                            ShopProfileFragment.getOnBackPressedCallback(ShopProfileFragment.this).setEnabled(true);
                        }
                    }
                }
            };
            // Tying the callback to the view lifecycle removes it when the view is destroyed, so a
            // stale profile never handles back.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        }
        // The Naver MapView must receive its lifecycle calls, starting with onCreate and the saved
        // state.
        naverMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(NetworkData networkData) {
    }
    private final DiningVibrator diningVibrator = new DiningVibrator();

    @Override
    public void openProfile(String v_rid) {
        // Inside the bucket container, a new profile is stacked over this one in the parent's
        // child manager, so the back handler above can pop it.
        if (parentContainer != null && isFromBucket) {
            int container = parentContainer.getId();
            FragmentManager fragmentManager = requireParentFragment().getChildFragmentManager();
            Fragment fragment = new ShopProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("v_rid", v_rid);
            // The new profile is flagged as from the bucket, so it gets the same back handling.
            bundle.putBoolean("isFromBucket", true);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .add(container, fragment, "ShopProfileFragment")
                    .addToBackStack(null)
                    .commit();
        } else if (isFromBucketList) {
            super.openProfile(v_rid, isFromBucketList);
        } else {
            super.openProfile(v_rid);
        }
    }
    public void requestVibrate() {
        // The vibrator is set up each time, right before it is asked to vibrate.
        diningVibrator.initVibrator(requireContext());
        diningVibrator.requestVibrate(requireContext());
    }
    @Override
    public void onReviewScoreSortTabClicked(FilterItem data, int position) {
    }
    public void sendDingcoClickLog(String btnId) {
        // locationInfoData must be set before this is called.
        diningLog.setDingcoClickLogData(locationInfoData.getLat(),
                locationInfoData.getLng(),
                v_rid,
                btnId
        );
    }

    @Override
    public void sendSimilarLogData(@NonNull String sourceBtnName, @NonNull String rId, @NonNull String tabName, int rOrder) {
        String lat = "";
        String lng = "";
        // Without a current location, lat and lng are logged as empty strings.
        Location currentLocation = mainFragment.currentLocation;
        if (currentLocation != null) {
            lat = String.valueOf(currentLocation.getLatitude());
            lng = String.valueOf(currentLocation.getLongitude());
        }
        diningLog.setSimilarLogData(
                sourceBtnName,
                lat,
                lng,
                v_rid,
                tabName,
                rOrder + 1,
                rId
        );
    }

    public void setBucketFalse() {
        isBucket = false;
        isDiscard = false;
    }

    public void setBucketToastMsg(int bucketListCount) {
        View msg = getLayoutInflater().inflate(R.layout.layout_bucketlist_toast, null);
        TextView tv_bucket = msg.findViewById(R.id.tv_bucket);

        // Only a count of 0 changes the text; any other count shows the layout's own text.
        if (bucketListCount == 0)
            tv_bucket.setText(R.string.bucket_create_toast);

        Toast t = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        t.setView(msg);
        t.show();
    }

    public void setFragmentTitle() {
        ULog.d(TAG + "_setFragmentTitle", "setFragmentTitle() is called");
        tvShopProfileTitle.setText(getTitle());
    }

    public void setIsDiscard(Boolean isDiscard) {
        this.isDiscard = isDiscard;
    }

}
