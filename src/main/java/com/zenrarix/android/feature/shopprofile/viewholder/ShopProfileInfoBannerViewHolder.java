/*
 * Shows the first banner of a list in one image view and tags it with that banner object, so the
 * shared click listener can read the banner from the clicked view.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBanner;

import java.util.ArrayList;

public class ShopProfileInfoBannerViewHolder extends BaseViewHolder {
    ImageView ivBanner;

    public ShopProfileInfoBannerViewHolder(View item, View.OnClickListener clickListener) {
        super(item);
        ivBanner = item.findViewById(R.id.ivBanner);
        ivBanner.setOnClickListener(clickListener);
    }

    public void setBannerData(Context context, ArrayList<ShopProfileInfoBanner> bannerList) {
        // A null or empty list changes nothing, so a recycled holder keeps its previous image and
        // tag.
        if(bannerList == null || bannerList.size() <= 0) {

        } else {
            // Only index 0 is used; any further banners are ignored.
            ivBanner.setTag(R.id.data_value, bannerList.get(0));
            Glide.with(context).load(bannerList.get(0).getBannerImage())
                    .transform(new ResizeTransformation())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true)
                            .error(ContextCompat.getDrawable(context, R.color.white)))
                    .into(ivBanner);
        }
    }
}
