/*
 * Holds a detail row's views as public fields found once in the constructor: a title, text, three
 * expandable texts, the root and a plain View. Whatever binds the row sets their content; the
 * holder itself sets nothing.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;

public class ShopProfileInfoDetailItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public TextView tvText;
    public TextView tvExpandable;
    public TextView tvExpandable2;
    public TextView tvExpandable3;
    public ConstraintLayout llRoot;
    /**
     * Typed only as View, so the code that binds the row can change its visibility or size but not
     * call any subclass method.
     */
    public View view;

    public ShopProfileInfoDetailItemViewHolder(View item) {
        super(item);
        tvTitle = item.findViewById(R.id.tvTitle);
        tvText = item.findViewById(R.id.tvText);
        view = item.findViewById(R.id.view);
        llRoot = item.findViewById(R.id.llRoot);
        tvExpandable = item.findViewById(R.id.tvExpandable);
        tvExpandable3 = item.findViewById(R.id.tvExpandable3);
        tvExpandable2 = item.findViewById(R.id.tvExpandable2);
    }
}
