/*
 * Sets up the review "more" row once, at construction. It sends clicks on clReviewMore to the
 * given listener, gives the row a 6dp bottom margin and a white background, and writes the title
 * along with the quoted restaurant name.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.base.BaseViewHolder;

/**
 * 상세 화면 식당정보 리뷰 더보기 영역
 */
public class ShopProfileInfoReviewMoreViewHolder extends BaseViewHolder {
    ConstraintLayout clReviewMore;

    public ShopProfileInfoReviewMoreViewHolder(Context context, @NonNull View itemView, View.OnClickListener listener, String restaurantName) {
        super(itemView);

        clReviewMore = itemView.findViewById(R.id.clReviewMore);
        clReviewMore.setOnClickListener(listener);

        // The cast holds only when clReviewMore is the item's root view laid out by a
        // RecyclerView; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) clReviewMore.getLayoutParams();
        lp.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 6));
        clReviewMore.setBackground(ContextCompat.getDrawable(context, R.color.white));

        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvRestaurantName = itemView.findViewById(R.id.tvRestaurantName);

        tvTitle.setText(" 평가 더보기");
        // A name Foo is shown as 'Foo'; a null name would show as 'null' through string
        // concatenation.
        tvRestaurantName.setText("'" + restaurantName + "'");

    }
}
