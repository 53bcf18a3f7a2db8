/*
 * Lets the user pick images from device galleries, up to a cap, and returns their URIs to the
 * caller. The activity reads two coordinates and the cap from its intent or saved state, asks the
 * view model for the gallery list, and shows the current gallery as a three-column grid. LiveData
 * observers drive the UI: the gallery list builds the adapter, the current index swaps galleries,
 * and add/remove notifications refresh single cells and the selected count. Image taps go through
 * the view model, which holds selection state. Confirm returns the selected URIs and close
 * cancels.
 */
package com.zenrarix.android.feature.imagepicker.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImagePickerBinding;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.ui.base.viewmodel.BaseViewModel.BucketFolderAddViewModelFactory;
import com.zenrarix.android.image.picker.ImagePickerAdapter;
import com.zenrarix.android.imagepicker.model.ImagePickerGalleryData;
import com.zenrarix.android.imagepicker.model.ImagePickerImageData;
import com.zenrarix.android.imagepicker.viewmodel.ImagePickerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Acts as the click listener for its own header views and as the adapter's image-tap callback, so
 * both routes land in this class.
 */
public final class ImagePickerActivity extends AppCompatActivity implements View.OnClickListener, ImagePickerAdapter.OnImageClickListener {
    public static final String TAG = "ImagePickerActivity";
    public static final int IMAGE_SPAN_COUNT = 3;
    public static final ImagePickerActivity.Companion Companion = new ImagePickerActivity.Companion(null);

    /**
     * Both delegates are created in the constructor but evaluated only on first getValue, when the
     * activity is attached and getApplication and getLayoutInflater can be used.
     */
    private final Lazy viewModel$delegate;
    private final Lazy binding$delegate;

    private ListPopupWindow galleryPopupWindow;
    private LoadingDialog progressDialog;

    private ImagePickerAdapter imgPickerAdapter;
    /**
     * 999.0 and 100 are also the fallbacks onCreate uses when neither saved state nor the intent
     * carries a value.
     */
    private double restLat = 999.0;
    private double restLng = 999.0;
    private int imagePickMaxCnt = 100;

    public ImagePickerActivity() {
        this.viewModel$delegate = LazyKt.lazy(() -> {
            Application application = getApplication();
            return new ViewModelProvider(this, new BucketFolderAddViewModelFactory(application)).get(ImagePickerViewModel.class);
        });
        this.binding$delegate = LazyKt.lazy(() -> ActivityImagePickerBinding.inflate(getLayoutInflater()));
    }

    private final void initImageAdapter(ArrayList<ImagePickerGalleryData> galleryList) {
        // The adapter starts on the view model's current gallery index, or 0 while that LiveData
        // has no value yet.
        Integer curGalleryIdx = (Integer) this.getViewModel().getCurGalleryIdx().getValue();
        this.imgPickerAdapter = new ImagePickerAdapter(galleryList, curGalleryIdx == null ? 0 : curGalleryIdx.intValue(), 30, this, this);
        this.getBinding().rvImagePicker.setAdapter(this.imgPickerAdapter);
    }

    private final void initViews() {
        // The gallery request goes out before the grid is configured, and its result reaches the
        // screen only through the galleryList observer registered in setObserver.
        this.getViewModel().requestGalleryList(this.restLat, this.restLng);
        ActivityImagePickerBinding binding = this.getBinding();
        binding.ivImagePickerClose.setOnClickListener(this);
        binding.clImagePickerDirName.setOnClickListener(this);
        binding.tvImagePickerConfirm.setOnClickListener(this);
        RecyclerView rvImagePicker = binding.rvImagePicker;
        rvImagePicker.setLayoutManager(new GridLayoutManager(this, IMAGE_SPAN_COUNT));
        // With item animations off, notifyItemChanged after a selection redraws a cell without the
        // default change animation.
        rvImagePicker.setItemAnimator(null);
        rvImagePicker.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int spacing = ConvertUtil.DpToPixel(ImagePickerActivity.this, 6);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spreads the spacing evenly over the columns; floorMod keeps the column non-negative
                int column = Math.floorMod(parent.getChildAdapterPosition(view), IMAGE_SPAN_COUNT);
                // With a spacing of 18 px, columns 0, 1 and 2 get left/right of 18/6, 12/12 and
                // 6/18. The outer edges keep the full 18, each inner gap is 6+12 or 12+6 = 18, and
                // every cell loses 24 px, so all columns stay the same width.
                outRect.left = this.spacing - column * this.spacing / IMAGE_SPAN_COUNT;
                outRect.right = (column + 1) * this.spacing / IMAGE_SPAN_COUNT;
                outRect.bottom = this.spacing;
            }
        });
    }

    private final ActivityImagePickerBinding getBinding() {
        return (ActivityImagePickerBinding) this.binding$delegate.getValue();
    }

    private final ImagePickerViewModel getViewModel() {
        return (ImagePickerViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds the popup from the gallery list as it stands at that moment. onClick caches the popup
     * in galleryPopupWindow, so a later change to the gallery list does not show up in it.
     */
    private final void showGalleryPopup(View view) {
        List<Map<String, String>> popupGalleryList = new ArrayList<>();
        List<ImagePickerGalleryData> galleryList = (ArrayList<ImagePickerGalleryData>) this.getViewModel().getGalleryList().getValue();
        // With no gallery list yet, the popup is built over an empty list.
        if (galleryList != null) {
            for (ImagePickerGalleryData galleryData : galleryList) {
                Map<String, String> item = new HashMap<>();
                // The "dir_name" key links each map to the gallery-name text view through the
                // SimpleAdapter's from/to arrays.
                item.put("dir_name", galleryData.getDirName());
                popupGalleryList.add(item);
            }
        }

        SimpleAdapter galleryPopupAdapter = new SimpleAdapter(this, popupGalleryList, com.zenrarix.R.layout.item_image_picker_gallery_name, new String[]{"dir_name"}, new int[]{com.zenrarix.R.id.tv_imagePicker_galleryName});
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(galleryPopupAdapter);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, com.zenrarix.R.drawable.imagepicker_gallery_popup_background));
        popupWindow.setWidth(ConvertUtil.DpToPixel(this, 184));
        popupWindow.setHeight(ConvertUtil.DpToPixel(this, 260));
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(this.getGalleryItemClickListener());
        this.galleryPopupWindow = popupWindow;
    }

    private final void setObserver() {
        // The loading dialog follows progressFlag, and the gallery observer clears the flag once a
        // non-null list arrives.
        this.getViewModel().getProgressFlag().observe(this, progressFlag -> {
            if (progressFlag) {
                this.showProgress("");
            } else {
                this.dismissProgress();
            }
        });
        this.getViewModel().getGalleryList().observe(this, galleryList -> {
            if (galleryList != null) {
                // Each new gallery list replaces the adapter with a fresh one instead of updating
                // the old one.
                this.initImageAdapter((ArrayList<ImagePickerGalleryData>) galleryList);
                this.getViewModel().setProgressFlag(false);
            }
        });
        this.getViewModel().getCurGalleryIdx().observe(this, idx -> {
            // Switches the adapter to the chosen gallery, then shows that gallery's name with the
            // view model's selected-image count and jumps back to the first cell.
            this.imgPickerAdapter.update(idx);

            List<ImagePickerGalleryData> galleryList = (ArrayList<ImagePickerGalleryData>) this.getViewModel().getGalleryList().getValue();
            if (galleryList != null) {
                // idx is used directly as a list index, so only positions inside the gallery list
                // may be published. The popup listener checks bounds before it sets one.
                ImagePickerGalleryData galleryData = galleryList.get(idx);
                this.updateDirNameAndCount(galleryData.getDirName(), this.getViewModel().getSelectedImgCnt());
                this.scrollToTop(this.getBinding().rvImagePicker, false);
            }
        });
        this.getViewModel().getNotifyAddIdx().observe(this, addIdx -> {
            int imgListSize = this.imgPickerAdapter.getItemCount();
            int addPosition = addIdx.intValue();
            // Positions outside the current adapter are skipped, but the count refresh and the
            // re-enabling of taps below still run.
            if (addPosition >= 0 && addPosition < imgListSize) {
                this.imgPickerAdapter.notifyItemChanged(addIdx.intValue());
            }

            this.updateSelectedCount(this.getViewModel().getSelectedImgCnt());
            // Re-enables image taps after each add result, because onImageClick ignores taps while
            // isClickable is false.
            this.getViewModel().setIsClickable(true);
        });
        this.getViewModel().getNotifyRemoveIdxList().observe(this, removeIdxList -> {
            // Each removed index is refreshed on its own, so one removal can redraw several cells.
            Iterator iterator = removeIdxList.iterator();

            while (iterator.hasNext()) {
                int removeIdx = ((Number) iterator.next()).intValue();
                if (removeIdx >= 0 && removeIdx < this.imgPickerAdapter.getItemCount()) {
                    this.imgPickerAdapter.notifyItemChanged(removeIdx);
                }
            }

            this.updateSelectedCount(this.getViewModel().getSelectedImgCnt());
            this.getViewModel().setIsClickable(true);
        });
    }

    private final AdapterView.OnItemClickListener getGalleryItemClickListener() {
        return (parent, view, position, id) -> {
            List<ImagePickerGalleryData> galleryList = (ArrayList<ImagePickerGalleryData>) this.getViewModel().getGalleryList().getValue();
            // A missing list or an out-of-range position is ignored and leaves the popup open.
            if (galleryList != null && position >= 0 && position < galleryList.size()) {
                this.getViewModel().setGalleryIdx(position);
                if (this.galleryPopupWindow != null) {
                    this.galleryPopupWindow.dismiss();
                }
            }
        };
    }

    private final void updateDirNameAndCount(String dirName, int imgCnt) {
        TextView dirNameView = this.getBinding().tvImagePickerDirName;
        String displayName;
        // Names longer than 13 characters are cut to 13 plus "...", so "DownloadedPhotos" shows as
        // "DownloadedPho...". A name of exactly 13 characters is shown whole.
        if (dirName.length() > 13) {
            displayName = dirName.substring(0, 13) + "...";
        } else {
            displayName = dirName;
        }

        dirNameView.setText(displayName);
        // The number next to the name is the selected-image count passed in, written to the same
        // view that updateSelectedCount uses.
        this.getBinding().tvImagePickerImgCnt.setText(String.valueOf(imgCnt));
    }

    private final void updateSelectedCount(int selectedCount) {
        this.getBinding().tvImagePickerImgCnt.setText(String.valueOf(selectedCount));
    }

    private final void scrollToTop(RecyclerView rview, boolean smoothScroll) {
        if (smoothScroll) {
            // smoothScroll chooses the animated scroll. The gallery switch passes false, so that
            // jump is immediate.
            rview.smoothScrollToPosition(0);
        } else {
            rview.scrollToPosition(0);
        }

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        Intent intent;
        // Saved state takes precedence over the intent so the values survive recreation, and both
        // paths use the same keys and defaults.
        if (savedInstanceState != null) {
            this.restLat = savedInstanceState.getDouble("rest_lat", 999.0);
            this.restLng = savedInstanceState.getDouble("rest_lng", 999.0);
            this.imagePickMaxCnt = savedInstanceState.getInt("image_pick_max_cnt", 100);
        } else {
            intent = this.getIntent();
            this.restLat = intent.getDoubleExtra("rest_lat", 999.0);
            this.restLng = intent.getDoubleExtra("rest_lng", 999.0);
            this.imagePickMaxCnt = intent.getIntExtra("image_pick_max_cnt", 100);
        }

        ULog.d("ImagePickerActivity", "restLat=" + this.restLat + ", restLng=" + this.restLng);
        // Observers are registered before initViews sends the gallery request.
        this.setObserver();
        this.initViews();
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch and does nothing.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == com.zenrarix.R.id.iv_imagePicker_close) {
            // Closing returns no images.
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else if (viewId != null && viewId == com.zenrarix.R.id.cl_imagePicker_dirName) {
            // The popup is built on the first tap and reused afterwards, and show is called on
            // every tap.
            if (this.galleryPopupWindow == null) {
                this.showGalleryPopup(view);
            }

            if (this.galleryPopupWindow != null) {
                this.galleryPopupWindow.show();
            }
        } else if (viewId != null && viewId == com.zenrarix.R.id.tv_imagePicker_confirm) {
            // Confirming needs at least one selection; it returns RESULT_OK with the URIs
            // under "image_uri".
            if (this.getViewModel().getSelectedImgCnt() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("image_uri", this.getViewModel().getSelectedImageUriList());
                this.setResult(RESULT_OK, intent);
                this.finish();
            } else {
                // Shows a short toast and keeps the picker open when nothing is selected.
                Toast.makeText(this, "이미지를 선택해 주세요", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onImageClick(ImagePickerGalleryData galleryData, final int idx, final int pos) {
        // Taps are dropped while the view model reports not clickable. The notify observers set it
        // back to true after each add or remove result.
        if (this.getViewModel().isClickable()) {
            ImagePickerImageData imageData = (ImagePickerImageData) galleryData.getImgList().get(pos);
            // Deselecting is always allowed, but selecting only works below the cap. With a cap of
            // 100 and 100 images selected, a tap on an unselected image is ignored without
            // feedback.
            if (imageData.isSelected()) {
                this.getViewModel().requestRemoveImage(imageData, idx, pos);
            } else if (this.getViewModel().getSelectedImgCnt() < this.imagePickMaxCnt) {
                this.getViewModel().requestAddImage(imageData, idx, pos);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same three keys that onCreate reads back.
        outState.putDouble("rest_lat", this.restLat);
        outState.putDouble("rest_lng", this.restLng);
        outState.putInt("image_pick_max_cnt", this.imagePickMaxCnt);
    }

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The persistable overload writes the same keys to outState, so either save path restores
        // the same values.
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putDouble("rest_lat", this.restLat);
        outState.putDouble("rest_lng", this.restLng);
        outState.putInt("image_pick_max_cnt", this.imagePickMaxCnt);
    }

    /**
     * One dialog is created lazily and reused. The message is updated only when the dialog isn't
     * already showing, so a call while it is visible keeps the old text.
     */
    public final void showProgress(String pMessage) {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this, pMessage);
        }

        if (!this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(pMessage);
            this.progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy so it does not outlive the activity's
        // window.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void dismissProgress() {
        // Does nothing once the activity is destroyed, because onDestroy has already dismissed the
        // dialog.
        if (!this.isDestroyed() && this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }

    /**
     * Holds no state, and its constructor taking a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
