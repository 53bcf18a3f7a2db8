/*
 * Holds the review section header. The sort control passes its clicks to the listener given at
 * construction, and setHead fills in the sort label.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;

/**
 * 상세 화면 식당정보 리뷰 섹션 버튼
 */
public class ShopProfileInfoReviewHeaderViewHolder extends RecyclerView.ViewHolder {
    LinearLayout llSort;
    TextView tvSortText;
    View.OnClickListener listener;

    public ShopProfileInfoReviewHeaderViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        llSort = itemView.findViewById(R.id.llSort);
        // The listener is attached once here, so rebinding with setHead never changes what a click
        // does.
        llSort.setOnClickListener(listener);

        tvSortText = itemView.findViewById(R.id.tvSortText);
    }

    public void setHead(String sortText) {
        tvSortText.setText(sortText);
    }
}
