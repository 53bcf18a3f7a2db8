/*
 * Fills one favorite-restaurant row. bind tags the row with its item so the shared click listener
 * can read it, sizes the thumbnail as a square relative to the display width, loads the thumbnail
 * through Glide, and sets the name, area, category and date texts.
 */
package com.zenrarix.android.feature.restaurantfav.viewholder;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;

import favorite.FavoriteItem;

public class FavoriteRestaurantViewHolder extends RecyclerView.ViewHolder {

    Context context;
    View.OnClickListener listener;

    ConstraintLayout itemLayout;
    ImageView thumbnail;
    Button button;
    TextView nameText;
    TextView subtitleText;
    TextView detailText;
    LinearLayout subtitleBox;
    TextView countText;
    LinearLayout detailBox;
    LinearLayout container;

    public FavoriteRestaurantViewHolder(@NonNull View itemView, Context mContext, View.OnClickListener mListener) {
        super(itemView);

        this.context = mContext;
        this.listener = mListener;

        itemLayout = itemView.findViewById(R.id.item_layout);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        button = itemView.findViewById(R.id.btn_login);
        nameText = itemView.findViewById(R.id.view_name);
        subtitleText = itemView.findViewById(R.id.view_second_name);
        detailText = itemView.findViewById(R.id.view_address);
        subtitleBox = itemView.findViewById(R.id.subtitle_box);
        countText = itemView.findViewById(R.id.view_favorite);
        detailBox = itemView.findViewById(R.id.detail_box);
    }

    public void bind(FavoriteItem listItem) {
        // The key_store tag is what the fragment's onClick reads to find the tapped item.
        itemLayout.setTag(R.id.key_imagesize, "SMALL");
        itemLayout.setTag(R.id.key_store, listItem);
        itemLayout.setOnClickListener(listener);

        Point point = new Point();
        CommonUtils.getDisplay(context, point);
        // Side length in pixels, rounded: a display 1080 px wide gives 1080 × 0.17777778 ≈ 192.0,
        // so the thumbnail is 192 × 192.
        int displayOneThird = Math.round((float)(point.x) * 0.17777778f);

        ConstraintLayout.LayoutParams imageviewParam = (ConstraintLayout.LayoutParams)thumbnail.getLayoutParams();
        imageviewParam.width = displayOneThird;
        imageviewParam.height = displayOneThird;

        // Transforms run in the order listed: center-crop, then corners rounded with a 12 dp
        // radius, then ResizeTransformation. The memory cache is skipped, and a failed load shows
        // the transparent background color drawable.
        Glide.with(context).load(listItem.getThumbImage())
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(CommonUtils.dpToPx(context, 12)),
                        new ResizeTransformation())
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .error(ContextCompat.getDrawable(context, R.color.transparentBackground)))
                .into(thumbnail);

        nameText.setText(listItem.getRestName());
        // Visibility is reset on every bind because recycled rows may arrive with these views in
        // any state.
        subtitleBox.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.VISIBLE);
        countText.setVisibility(View.VISIBLE);
        detailBox.setVisibility(View.VISIBLE);

        detailText.setText(listItem.getCategory());
        subtitleText.setText(listItem.getArea());
        // The count view displays the item's custom date string.
        countText.setText(listItem.getCustomDate());
    }
}
