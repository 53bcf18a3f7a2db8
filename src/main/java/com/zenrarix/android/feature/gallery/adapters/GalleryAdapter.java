package com.zenrarix.android.feature.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrarix.android.R;

import java.util.ArrayList;

import app.binding.GalleryItemBinding;
import app.image.ImageInfoData;

/**
 * Photo cells of a restaurant: the two-column grid of the gallery (view type 2), its list form
 * (view type 0) and the two photos in the shop profile header (view type 1). A tap goes to the
 * listener with the cell's position and photo in the img_position and user_image_data tags.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    public static final int VIEW_TYPE_LIST = 0;
    public static final int VIEW_TYPE_PROFILE = 1;
    public static final int VIEW_TYPE_GRID = 2;

    private final Context context;
    private final ArrayList<ImageInfoData> items = new ArrayList<>();
    private final View.OnClickListener listener;
    private final int viewType;
    private String selectTab = "";
    private String shopName = "";
    private int totalCount = 0;
    private int currentPage = 1;

    public GalleryAdapter(Context context, ArrayList<ImageInfoData> items, View.OnClickListener listener, int viewType) {
        this.context = context;
        // A copy: the caller keeps adding to its own list and hands the same items to addItems.
        if (items != null) this.items.addAll(items);
        this.listener = listener;
        this.viewType = viewType;
    }

    public GalleryAdapter(Context context, ArrayList<ImageInfoData> items, View.OnClickListener listener, int viewType, String selectTab, String shopName) {
        this(context, items, listener, viewType);
        this.selectTab = selectTab;
        this.shopName = shopName;
    }

    public GalleryAdapter(Context context, ArrayList<ImageInfoData> items, View.OnClickListener listener, int viewType, int totalCount) {
        this(context, items, listener, viewType);
        this.totalCount = totalCount;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        GalleryItemBinding binding = GalleryItemBinding.inflateAttached(LayoutInflater.from(parent.getContext()), parent, false);
        return new GalleryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        ImageInfoData item = items.get(position);
        // Grid and header cells are square, half the list width; list cells use the larger image.
        ViewGroup.LayoutParams params = holder.binding.ivGalleryItem.getLayoutParams();
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        params.height = viewType == VIEW_TYPE_LIST ? width * 2 : width;
        holder.binding.ivGalleryItem.setLayoutParams(params);

        String url = viewType == VIEW_TYPE_LIST ? item.getMiddleUrl() : item.getThumbUrl();
        if (url == null || url.isEmpty()) url = item.getImageUrl();
        Glide.with(context).load(url).centerCrop().placeholder(R.color.review_food_default).into(holder.binding.ivGalleryItem);

        holder.binding.ivGalleryItem.setTag(R.id.img_position, String.valueOf(position));
        holder.binding.ivGalleryItem.setTag(R.id.user_image_data, item);
        holder.binding.ivGalleryItem.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(ArrayList<ImageInfoData> list) {
        items.addAll(list);
    }

    public void setSelectTab(String selectTab) {
        this.selectTab = selectTab;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        final GalleryItemBinding binding;

        GalleryViewHolder(GalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
