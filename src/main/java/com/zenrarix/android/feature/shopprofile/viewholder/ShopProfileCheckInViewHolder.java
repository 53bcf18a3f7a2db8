/*
 * Shows a shop's check-in section: a total count followed by one inflated row per check-in,
 * holding the user's picture, nickname and memo. Rows are rebuilt from scratch on each bind. The
 * title's bottom padding is captured at init and restored when there are entries. With no entries,
 * the content is hidden and the title gets 21dp of bottom padding instead. The header, the more
 * button and every row share the one click listener passed in.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;

import java.util.ArrayList;

public class ShopProfileCheckInViewHolder extends BaseViewHolder {
    Context mContext;
    ConstraintLayout clRoot;
    ConstraintLayout clCheckinContentArea;
    ConstraintLayout clTitleArea;
    TextView tvCount;
    TextView tvTitleText;
    LinearLayout llCheckinMore;
    LinearLayout llCheckinContent;
    View.OnClickListener listener;
    /**
     * Read from the layout in init, before any bind changes it, so it keeps the layout's original
     * value for later restores.
     */
    int titlePaddingBottom;

    public ShopProfileCheckInViewHolder(Context context, @NonNull View item, View.OnClickListener clickListener) {
        super(item);
        this.mContext = context;
        this.listener = clickListener;
        init(item);
    }

    private void init(View item) {
        clRoot = item.findViewById(R.id.clRoot);
        clTitleArea = item.findViewById(R.id.clTitleArea);
        titlePaddingBottom = clTitleArea.getPaddingBottom();
        tvCount = item.findViewById(R.id.tvCount);
        tvTitleText = item.findViewById(R.id.tvTitleText);
        llCheckinMore = item.findViewById(R.id.llCheckinMore);
        llCheckinContent = item.findViewById(R.id.llCheckinContent);
    }

    public void setCheckinData(CheckinListResult infoData) {
        llCheckinMore.setOnClickListener(listener);
        clTitleArea.setOnClickListener(listener);
        // A null infoData throws here; nothing in this method catches exceptions.
        tvCount.setText(CommonUtils.toNumFormat(infoData.getTotalCount()) + "명");
        ArrayList<CheckinItem> checkinList = infoData.getCheckins();
        // The root is made visible on every bind, whether or not there are entries.
        clRoot.setVisibility(View.VISIBLE);
        if(checkinList != null && checkinList.size() > 0) {
            llCheckinContent.setVisibility(View.VISIBLE);
            // Only the bottom padding is restored; left, top and right keep their current values,
            // which the empty branch sets to 0.
            clTitleArea.setPadding(clTitleArea.getPaddingLeft(), clTitleArea.getPaddingTop(), clTitleArea.getPaddingRight(), titlePaddingBottom);
            // Clearing first stops rows from an earlier bind of this recycled holder from piling
            // up.
            llCheckinContent.removeAllViews();
            for(int i = 0; i < checkinList.size(); i++) {
                View detailDataItem = null;
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // With a null parent, the row's own root layout attributes are dropped, and
                // llCheckinContent's default child params apply when it is added.
                detailDataItem = inflater.inflate(R.layout.item_shop_profile_checkin_content, null, false);
                ConstraintLayout clCheckinContentAreaItem = detailDataItem.findViewById(R.id.clCheckinContentArea);
                // The field is overwritten on each pass and ends up holding the view found by
                // R.id.clTitleArea in the last row.
                clCheckinContentArea = detailDataItem.findViewById(R.id.clTitleArea);
                ImageView ivUserPic = detailDataItem.findViewById(R.id.ivUserPic);
                TextView tvUserNickName = detailDataItem.findViewById(R.id.tvUserNickName);
                TextView tvCheckinPoint = detailDataItem.findViewById(R.id.tvCheckinPoint);
                TextView tvContent = detailDataItem.findViewById(R.id.tvContent);

                CheckinItem checkinItem = checkinList.get(i);
                clCheckinContentAreaItem.setOnClickListener(listener);
                // getUserInfo() and, below, getCheckinInfo() must be non-null for every entry, or
                // the exception leaves the list partly built.
                Glide.with(mContext).load(checkinItem.getUserInfo().getProfileImage())
                        .transform(new ResizeTransformation())
                        .apply(new RequestOptions().transform((new CircleTransform(mContext))).error(ContextCompat.getDrawable(mContext, R.color.white)))
                        .into(ivUserPic);

                tvUserNickName.setText(checkinItem.getUserInfo().getNickname());
                tvContent.setText(checkinItem.getCheckinInfo().getMemo());

                llCheckinContent.addView(detailDataItem);
            }
        } else {
            // This sets left, top and right padding to 0 as well as the bottom, which a later
            // non-empty bind does not undo.
            clTitleArea.setPadding(0, 0, 0, CommonUtils.dpToPx(mContext, 21));
            llCheckinContent.setVisibility(View.GONE);
        }
    }
}
