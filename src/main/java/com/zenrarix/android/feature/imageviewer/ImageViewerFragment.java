/*
 * Shows a list of image items in a swipeable pager with overlay bars. The arguments, or the saved
 * state after recreation, supply the list, start position, view type, restaurant name and parent
 * type. onViewCreated binds the views, clamps the position, attaches the pager and fills the title
 * and bars. Each page change calls updatePageInfo to refresh the bars. The view type chooses the
 * title and, for "user_profiel", hides the sub top and bottom bars. When a parent type is given,
 * tapping the uploader area returns that item's VUID to the caller as the activity result.
 */
package com.zenrarix.android.feature.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenrarix.R;
import com.zenrarix.android.feature.base.BaseFragment;
import app.image.ImageInfoData;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.ViewPager.FixedBugViewPager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.imageviewer.fullscreen.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of ImageInfo items. Overlay bars show the page index, an image
 * type label and the uploader of the current image.
 */
public class ImageViewerFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener {

    /**
     * Images shown by the pager; read from the arguments or the restored state, and saved back as
     * a serializable list.
     */
    private ArrayList<ImageInfoData> items;
    /**
     * Index of the page opened first; onViewCreated resets it to 0 when it is past the end of
     * items.
     */
    private int position;

    ConstraintLayout topBar, subTopBar;
    ImageView closeButton;
    TextView titleView, imageTypeView;
    TextView pageIndexView, totalCountView;
    LinearLayout bottomBar;

    LinearLayout userAreaLayout;
    ImageView userPhotoView;
    TextView userNameView, writeDateView;

    FixedBugViewPager viewPager;

    ImagePagerAdapter adapter;

    /**
     * Compared against "review", "check_in" and "user_profiel"; any other value, including the
     * empty default, gets the generic title with an image count.
     */
    private String viewType = "";


    /**
     * Whether the overlay bars are shown; each tap callback from the pager adapter flips it.
     */
    boolean controlsVisible = true;
    boolean  screenTracked = false;
    /**
     * Set in onPause and cleared by the next onResume, which also resets screenTracked.
     */
    boolean paused = false;

    /**
     * This field and the four below are written to the saved state only when viewType is
     * "profile_userimage".
     */
    int page = 1;

    String vrid = "";
    String type = "";
    String typeString = "";
    String parentType = "";
    int totalCount = 0;
    String restName = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The uploader photo and the uploader area both finish the host with RESULT_OK and a "v_uid"
     * extra. That extra holds the VUID tag set for the current page, or an empty string if no tag
     * was set. These listeners are attached only when parentType is non-empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFullscreen_UserPhoto:
            case R.id.llFullScreen_UserArea:
                Intent intent = new Intent();
                intent.putExtra("v_uid", view.getTag(R.id.image) == null ? "" : view.getTag(R.id.image).toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                ULog.e("devuser", "finish Called!!!!");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The position starts at 0 and is then read from the saved state or the arguments,
        // whichever is present.
        position=0;
        // Restored state carries the position, view type, list, restaurant name and parent type.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("pos");
            viewType = savedInstanceState.getString("view_type", "");
            restName = savedInstanceState.getString("rest_name", "");
            parentType = savedInstanceState.getString("parent_type", "");
            items = (ArrayList<ImageInfoData>) savedInstanceState.get("list");
        } else {
            // With no arguments there is nothing to show, so the host is finished. items stays
            // null, and onViewCreated returns early when its size check throws.
            if (getArguments() == null) {
                getActivity().finish();
                return;
            }
            // Read without a default, unlike the other string keys, so a missing key leaves
            // restName null and the title shows "null".
            restName = getArguments().getString("rest_name");
            position = getArguments().getInt("pos");
            viewType = getArguments().getString("view_type", "");
            parentType = getArguments().getString("parent_type", "");
            items = (ArrayList<ImageInfoData>) getArguments().get("list");
        }
        new CommonAPI(getContext(), this);
        new JSONParserUtil();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imageviewer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ULog.e("devuser", "GAManager Destroy photo_zoom");

        screenTracked = false;
    }

    @Override
    public void onFailResult(NetworkData data) {

    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }

    @Override
    public void onResult(NetworkData data) {

    }

    @Override
    public void onSuccessResult(NetworkData data) {

    }

    @Override
    public void onResume() {
        // The screen view event is sent on every resume, including a return from pause. The flags
        // below only record whether the screen has been tracked since the last pause.
        super.onResume();

        FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "review_photo_zoom");

        if (!paused) {
            if (!screenTracked) {
                screenTracked = true;
            }
        } else {
            paused = false;
            screenTracked = false;
        }

    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("pos", position);
        outState.putSerializable("list", items);
        outState.putString("view_type", viewType);
        outState.putString("rest_name", restName);
        outState.putString("parent_type", parentType);

        if (viewType.equals("profile_userimage")) {
            outState.putInt("page", page);
            outState.putString("vrid", vrid);
            outState.putString("type", type);
            outState.putString("type_string", typeString);
            outState.putInt("total_count", totalCount);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topBar = view.findViewById(R.id.clFullscreen_Top);
        subTopBar = view.findViewById(R.id.clFullScreen_SubTop);
        titleView = view.findViewById(R.id.tvFullscreen_Title);
        imageTypeView = view.findViewById(R.id.tvFullScreen_ImageType);
        pageIndexView = view.findViewById(R.id.tvFullScreen_PageIndex);
        totalCountView = view.findViewById(R.id.tvFullScreen_TotalCount);
        bottomBar = view.findViewById(R.id.llFullscreen_Bottom);
        userAreaLayout = view.findViewById(R.id.llFullScreen_UserArea);
        userPhotoView = view.findViewById(R.id.ivFullscreen_UserPhoto);
        userNameView = view.findViewById(R.id.tvFullscreen_UserName);
        writeDateView = view.findViewById(R.id.tvFullscreen_WriteDate);

        closeButton = view.findViewById(R.id.ivFullscreen_Close);
        // The close icon finishes the host activity without setting a result.
        closeButton.setOnClickListener(v -> {
            getActivity().finish();
        });

        viewPager = view.findViewById(R.id.vp_fullscreen_fragment);

        // The uploader area can be tapped only when a parent type was passed in.
        if (!parentType.equals("")) {
            userAreaLayout.setOnClickListener(this);
            userPhotoView.setOnClickListener(this);
        }

        // Example: with 3 items and position 5, the pager opens at page 0. A null list throws
        // here, and the method returns before the pager, title or bars are set up.
        try{
            if(items.size() <= position) position=0;
        }catch (NullPointerException e){
            e.printStackTrace();
            return;
        }


        // The adapter survives view recreation. If this fragment instance gets a new view, the
        // existing adapter with the same list is reattached instead of being rebuilt.
        if (adapter == null) {
            // Tapping an image toggles the overlay controls
            adapter = new ImagePagerAdapter(getActivity(), items, () -> {
                if (controlsVisible) {
                    controlsVisible = false;
                    topBar.setVisibility(View.GONE);
                    // For "user_profiel" the sub top and bottom bars stay hidden permanently, so
                    // only the top bar toggles.
                    if(!viewType.equals("user_profiel")) {
                        subTopBar.setVisibility(View.GONE);
                        bottomBar.setVisibility(View.GONE);
                    }
                } else {
                    controlsVisible = true;
                    topBar.setVisibility(View.VISIBLE);
                    if(!viewType.equals("user_profiel")) {
                        subTopBar.setVisibility(View.VISIBLE);
                        bottomBar.setVisibility(View.VISIBLE);
                    }
                }
            }, "", v -> {
            });
        }
        viewPager.setAdapter(adapter);
        // The page listener is added after setCurrentItem, so it gets no onPageSelected for the
        // first page. The bars are therefore filled by calling updatePageInfo directly.
        viewPager.setCurrentItem(position);
        updatePageInfo(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePageInfo(position);
            }
        });


        String title;

        // Review and check-in titles quote the restaurant name with a fixed suffix. The default
        // title appends the image count, for example "(12장)" for 12 items.
        if (viewType.equals("review")) {
            title = "'" + restName + "' 평가사진";
        } else if (viewType.equals("check_in")) {
            title = "'" + restName + "' 체크인사진";
        } else if (viewType.equals("user_profiel")) {
            title = restName;
            subTopBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }else {
            title = "'" + restName + "' 사진 (" + items.size() + "장)";
        }
        titleView.setText(title);

        // User name, date, photo and VUID tag describe the shown item. Page changes
        // refresh them along with the index, count and type label.
        if(!viewType.equals("user_profiel")) {
            pageIndexView.setText(String.valueOf(position + 1));
            totalCountView.setText(" / " + items.size());
            userNameView.setText(items.get(position).getUserName());
            writeDateView.setText(items.get(position).getWriteDate());
            Glide.with(getContext()).load(items.get(position).getUserPhoto()).transform(new CircleTransform(mContext), new ResizeTransformation()).error(ContextCompat.getDrawable(getContext(), R.drawable.img_profile_default)).into(userPhotoView);
            userAreaLayout.setTag(R.id.image, items.get(position).getVuid());
            userPhotoView.setTag(R.id.image, items.get(position).getVuid());
        }
    }



    /**
     * Refreshes the page index, total count, type label and uploader details for the page at the
     * given position. It does nothing for "user_profiel", whose bars are hidden. Example: position
     * 0 of 4 items shows "1" and " / 4".
     */
    private void updatePageInfo(int position) {

        if(!viewType.equals("user_profiel")) {
            ImageInfoData currentItem = items.get(position);
            if (currentItem != null) {
                pageIndexView.setText(String.valueOf(position + 1));
                totalCountView.setText(" / " + items.size());

                String type = "";

                // "PHOTO" and "MENU" each map to their own label; any other type leaves the label
                // empty.
                if (currentItem.getType().equals("PHOTO")) {
                    type = "음식 • 실내외 ";
                } else if (currentItem.getType().equals("MENU")) {
                    type = "메뉴판 • 영업시간 • 주차 ";
                }

                imageTypeView.setText(type);

                userNameView.setText(currentItem.getUserName());
                writeDateView.setText(currentItem.getWriteDate());
                // The uploader photo is cropped to a circle and resized; if the load fails, the
                // default profile drawable is shown.
                Glide.with(getContext()).load(currentItem.getUserPhoto()).transform(new CircleTransform(mContext), new ResizeTransformation()).error(ContextCompat.getDrawable(getContext(), R.drawable.img_profile_default)).into(userPhotoView);
                // onClick reads this tag back to return the VUID of the current page's uploader.
                userAreaLayout.setTag(R.id.image, currentItem.getVuid());
                userPhotoView.setTag(R.id.image, currentItem.getVuid());
            }
        }
    }

}
