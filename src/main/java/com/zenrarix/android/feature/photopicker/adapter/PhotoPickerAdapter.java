/*
 * Shows the images of one gallery as a square three-column thumbnail grid. The items list holds
 * every gallery, and galleryIdx picks which one supplies the rows, so the item count, binding and
 * clicks all read the gallery at that index; update switches it and redraws the list. Each holder
 * looks up the path at its position, shows its 1-based pick order if the path is in
 * selectedImages, and loads the file through Glide. Taps are checked against the current gallery
 * and passed to the listener.
 */
package com.zenrarix.android.feature.photopicker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.R;
import com.zenrarix.android.binding.PhotoPickerItemBinding;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.photopicker.model.GalleryData;
import com.zenrarix.android.feature.photopicker.model.PhotoPickerConstants;

import java.util.ArrayList;

/**
 * 포토피커 그리드 어댑터
 */
public final class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder> {

    /**
     * Every gallery the picker knows; the list is kept by reference, so changes made by its owner
     * show at the next bind.
     */
    private final ArrayList<GalleryData> items;
    private int galleryIdx;
    /**
     * Paths chosen so far in pick order; a row's badge number is its index here plus one.
     */
    private final ArrayList<String> selectedImages;
    private final Context mContext;
    private final OnPhotoPickedListener listener;
    private final int itemWidth;
    private final int itemHeight;
    /**
     * One LayoutParams instance, built once and set on the thumbnail and count views of every
     * holder.
     */
    private final RelativeLayout.LayoutParams params;

    public PhotoPickerAdapter(@NonNull ArrayList<GalleryData> items, int galleryIdx, @NonNull ArrayList<String> selectedImages, @NonNull Context mContext, @NonNull OnPhotoPickedListener listener) {
        this.items = items;
        this.galleryIdx = galleryIdx;
        this.selectedImages = selectedImages;
        this.mContext = mContext;
        this.listener = listener;

        final int viewMargin = ConvertUtil.DpToPixel(mContext, 2);
        final int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 3열 정사각형 그리드
        this.itemWidth = (screenWidth - (viewMargin * 2)) / 3;
        // Height equals width so cells are square; for example a 1080-pixel screen with a
        // viewMargin of 6 gives (1080 - 12) / 3 = 356 pixels per side.
        this.itemHeight = this.itemWidth;
        this.params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    }

    @Override
    public int getItemCount() {
        // Counts only the images of the gallery at galleryIdx, which must be a valid index into
        // items.
        return items.get(galleryIdx).getImgList().size();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new PhotoViewHolder(PhotoPickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {
        holder.bindData();
    }

    public final void update(final int position) {
        // Changing the index alone redraws nothing; the full notify makes every row rebind against
        // the new gallery.
        this.galleryIdx = position;
        notifyDataSetChanged();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoPickerItemBinding binding;

        public PhotoViewHolder(@NonNull final PhotoPickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.imgThum.setLayoutParams(PhotoPickerAdapter.this.getParams());
            binding.txtPickCount.setLayoutParams(PhotoPickerAdapter.this.getParams());

            // 사진 아이템 클릭 이벤트
            binding.imgThum.setOnClickListener(view -> {
                final int galIdx = PhotoPickerAdapter.this.getGalleryIdx();
                final int itemCount = PhotoPickerAdapter.this.getItems().get(galIdx).getImgList().size();
                // The position is -1 while the holder has no binding and can exceed the current
                // gallery after a switch, so out-of-range taps are dropped.
                if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < itemCount) {
                    // The gallery is read at tap time, so the listener gets the one currently
                    // shown.
                    GalleryData gallery = PhotoPickerAdapter.this.getItems().get(PhotoPickerAdapter.this.getGalleryIdx());
                    ULog.d("PhotoPickerKtAdapter_onClick", "{directoryName=" + gallery.getDirectoryName() + ", position=" + getBindingAdapterPosition() + "}");
                    PhotoPickerAdapter.this.getListener().onPhotoPicked(gallery, getBindingAdapterPosition());
                }
            });
        }

        @SuppressLint("CheckResult")
        public final void bindData() {
            final int galIdx = PhotoPickerAdapter.this.getGalleryIdx();
            final GalleryData dir = PhotoPickerAdapter.this.getItems().get(galIdx);
            final CharSequence imgPath = dir.getImgList().get(getBindingAdapterPosition());

            try {
                // 선택한 사진 개수 표시
                if (PhotoPickerAdapter.this.getSelectedImages().contains(imgPath)) {
                    binding.txtPickCount.setVisibility(View.VISIBLE);
                    // With ALBUM_PICKER_COUNT at 1 the badge shows no number; otherwise it shows
                    // the pick order, so a path third in selectedImages shows 3.
                    final String count = PhotoPickerConstants.ALBUM_PICKER_COUNT == 1 ? "" : String.valueOf(PhotoPickerAdapter.this.getSelectedImages().indexOf(imgPath) + 1);
                    binding.txtPickCount.setText(count);
                } else {
                    binding.txtPickCount.setVisibility(View.GONE);
                    binding.txtPickCount.setText("");
                }

                // An empty path skips the Glide request.
                if (imgPath.length() > 0) {
                    Glide.with(PhotoPickerAdapter.this.getMContext()).load(Uri.parse("file://" + imgPath)).apply(new RequestOptions().centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .error(ContextCompat.getDrawable(PhotoPickerAdapter.this.getMContext(), R.color.image_error)))
                            .into(binding.imgThum);
                }
            } catch (Exception e) {
                // Any failure while binding is printed and swallowed, so one bad entry does not
                // stop the list from drawing.
                e.printStackTrace();
            }
        }

        public final PhotoPickerItemBinding getBinding() {
            return binding;
        }
    }

    public interface OnPhotoPickedListener {

        /**
         * Receives the gallery currently shown and the tapped index within its image list.
         */
        void onPhotoPicked(@NonNull final GalleryData bucket, final int position);
    }

    public final ArrayList<GalleryData> getItems() {
        return items;
    }

    public final int getGalleryIdx() {
        return galleryIdx;
    }

    public final RelativeLayout.LayoutParams getParams() {
        return params;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final OnPhotoPickedListener getListener() {
        return listener;
    }

    public final ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    public final int getWidth() {
        return itemWidth;
    }

    public final int getHeight() {
        return itemHeight;
    }

    /**
     * Unlike update, this does not notify the adapter, so rows already bound keep the old gallery
     * until rebound.
     */
    public final void setGalleryIdx(final int galleryIdx) {
        this.galleryIdx = galleryIdx;
    }
}
