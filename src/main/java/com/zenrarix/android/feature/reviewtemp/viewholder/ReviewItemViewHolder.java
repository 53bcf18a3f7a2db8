/*
 * Binds one ReviewItem into a RecyclerView row. The constructor looks up every child view once and
 * attaches the same click listener to the container, the more button and the link text. bind must
 * run on each reuse of the holder. It resets visibility defaults, loads the photo through Glide,
 * shows each badge only when its flag is "1", and fills the text fields. It also tags the
 * clickable views with the item, and the more button with the position, so the shared listener can
 * tell which row was tapped.
 */
package com.zenrarix.android.feature.reviewtemp.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.common.badge.data.BadgeData;

import model.ReviewItem;

public class ReviewItemViewHolder extends RecyclerView.ViewHolder
{
    Context context;

    View.OnClickListener clickListener;

    ConstraintLayout container;

    TextView nameView;

    ImageView photoView;

    ImageView firstBadge;

    ImageView secondBadge;

    ImageView thirdBadge;

    TextView extraText;

    TextView subtitleText;

    TextView addressText;

    TextView categoryText;

    TextView countText;

    TextView dateText;


    TextView contentText;

    ConstraintLayout detailLayout;

    ConstraintLayout summaryLayout;

    TextView moreButton;

    TextView linkText;

    /**
     * The one listener serves three views; it can identify the row only through the tags that bind
     * sets, so a holder that has not been bound carries no item on those views.
     */
    public ReviewItemViewHolder(@NonNull View itemView, Context appContext, View.OnClickListener clickListener)
    {
        super(itemView);

        context = appContext;
        this.clickListener = clickListener;

        container = itemView.findViewById(R.id.container);
        nameView = itemView.findViewById(R.id.name);
        photoView = itemView.findViewById(R.id.photo);
        firstBadge = itemView.findViewById(R.id.badge_first);
        secondBadge = itemView.findViewById(R.id.badge_second);
        thirdBadge = itemView.findViewById(R.id.badge_third);
        extraText = itemView.findViewById(R.id.extra);
        subtitleText = itemView.findViewById(R.id.subtitle);
        addressText = itemView.findViewById(R.id.address);
        categoryText = itemView.findViewById(R.id.category);
        countText = itemView.findViewById(R.id.count);
        dateText = itemView.findViewById(R.id.date);
        contentText = itemView.findViewById(R.id.content);
        detailLayout = itemView.findViewById(R.id.detailContainer);
        summaryLayout = itemView.findViewById(R.id.summaryContainer);
        moreButton = itemView.findViewById(R.id.more_button);
        linkText = itemView.findViewById(R.id.link_text);

        container.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        linkText.setOnClickListener(clickListener);
    }

    /**
     * Visibility is set first on every call because RecyclerView reuses holders: without the
     * reset, a hidden or expanded state left by a previous item would show on this one. Content
     * and category are shown, extra and detail are hidden, and summary is shown.
     */
    public void bind(ReviewItem item, int position)
    {
        contentText.setVisibility(View.VISIBLE);
        categoryText.setVisibility(View.VISIBLE);
        extraText.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.VISIBLE);

        nameView.setText(item.getRn());

        // Center-crops and then applies ResizeTransformation. skipMemoryCache means each bind
        // loads without Glide's memory cache. If the load fails, photoView shows the
        // review_food_default color resource instead.
        Glide
                .with(context)
                .load(item.getImage())
                .transform(new CenterCrop(), new ResizeTransformation())
                .apply(new RequestOptions().skipMemoryCache(true))
                .error(
                        ContextCompat.getDrawable(
                                context,
                                R.color.review_food_default)
                )
                .into(photoView);

        // 값이 "1"인 뱃지만 표시한다.
        BadgeData badgeData = item.getBadge();
        // With no badge data, all three badges are hidden. Otherwise each flag must equal "1"
        // exactly; null, "0" or "Y" all hide that badge.
        if(badgeData != null)
        {
            if(badgeData.getIsDelivery() != null && badgeData.getIsDelivery().equals("1"))
                firstBadge.setVisibility(View.VISIBLE);
            else firstBadge.setVisibility(View.GONE);

            if(badgeData.getIs100years() != null && badgeData.getIs100years().equals("1"))
                secondBadge.setVisibility(View.VISIBLE);
            else secondBadge.setVisibility(View.GONE);

            if(badgeData.getIsFoodfly() != null && badgeData.getIsFoodfly().equals("1"))
                thirdBadge.setVisibility(View.VISIBLE);
            else thirdBadge.setVisibility(View.GONE);
        }
        else
        {
            firstBadge.setVisibility(View.GONE);
            secondBadge.setVisibility(View.GONE);
            thirdBadge.setVisibility(View.GONE);
        }

        // 클릭 리스너에서 항목을 알 수 있도록 태그를 지정한다.
        container.setTag(item);
        // Only the item is needed for the container and link clicks.
        linkText.setTag(item);

        moreButton.setTag(item);
        // The position is stored under its own key, so the listener can read both the item and its
        // index from the more button without clashing with the plain tag.
        moreButton.setTag(R.id.item_position, Integer.valueOf(position));

        subtitleText.setText(item.getArea());
        categoryText.setText(item.getCategory());
        addressText.setText(item.getAddress());
        // The count view receives the distance text.
        countText.setText(item.getDistance());
        dateText.setText(item.getRegTime());

        contentText.setText(item.getTheme());
    }
}
