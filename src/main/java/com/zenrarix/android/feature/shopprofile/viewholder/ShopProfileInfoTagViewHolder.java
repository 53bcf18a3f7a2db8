/*
 * Shows a tag image in ivTag through Glide, loaded from the URL that imgTag.getImageUrlM()
 * returns.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrarix.android.R;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoImgTag;

/**
 * 이미지 태그 영역
 */
public class ShopProfileInfoTagViewHolder extends BaseViewHolder {
    ImageView ivTag;

    public ShopProfileInfoTagViewHolder(View itemView) {
        super(itemView);

        ivTag = itemView.findViewById(R.id.ivTag);
    }

    public void setTagImage(Context context, ShopProfileInfoImgTag imgTag) {
        // With a null imgTag the view is cleared, so no earlier image stays in it.
        if (imgTag != null) {
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context)
                    .load(imgTag.getImageUrlM())
                    .into(ivTag);
        } else {
            // The cast picks Glide's load(String) overload; a bare null would be ambiguous among
            // load's overloads and would not compile.
            Glide.with(context)
                    .load((String) null)
                    .into(ivTag);
        }
    }
}
