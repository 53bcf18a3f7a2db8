/*
 * Holds a blog entry row's views as public fields found once in the constructor, so the code that
 * binds the row can set them directly. The holder sets no data and no listeners itself, and it
 * extends RecyclerView.ViewHolder directly rather than BaseViewHolder.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;

public class ShopProfileInfoBlogItemViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout llBlogMain;
    public ImageView ivBlogImage;
    public ImageView ivBlogType;
    public TextView tvBlogTitle;
    public TextView tvBlogContext;
    public TextView tvBlogType;
    public TextView tvWriteDate;
    public LinearLayout llBlogRoot;
    /**
     * Each lookup returns null if the inflated layout lacks that id, and nothing here checks for
     * it.
     */
    public LinearLayout llBottomLine;

    public ShopProfileInfoBlogItemViewHolder(View item) {
        super(item);

        ivBlogImage = item.findViewById(R.id.ivBlogImage);
        ivBlogType = item.findViewById(R.id.ivBlogType);
        tvBlogTitle = item.findViewById(R.id.tvBlogTitle);
        tvBlogContext = item.findViewById(R.id.tvBlogContext);
        tvBlogType = item.findViewById(R.id.tvBlogType);
        tvWriteDate = item.findViewById(R.id.tvWriteDate);
        llBlogMain = item.findViewById(R.id.llBlogMain);
        llBlogRoot = item.findViewById(R.id.llBlogRoot);
        llBottomLine = item.findViewById(R.id.llBottomLine);
    }
}
