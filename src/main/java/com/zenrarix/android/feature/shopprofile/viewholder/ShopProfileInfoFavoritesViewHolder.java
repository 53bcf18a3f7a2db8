/*
 * Holds a favorites row with a three-slot image array. Slot 0 maps to ivUserPic3 and slot 2 to
 * ivUserPic1, the reverse of the field numbering. The click listener parameter is not stored.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoFavorites;

public class ShopProfileInfoFavoritesViewHolder extends BaseViewHolder {
    RelativeLayout rlRoot;
    ImageView ivUserPic1;
    ImageView ivUserPic2;
    ImageView ivUserPic3;
    /**
     * Filled from the fields in the constructor, so it holds whatever those fields hold at that
     * moment.
     */
    ImageView arrImageView[];
    TextView tvFavorites;

    public ShopProfileInfoFavoritesViewHolder(View item, View.OnClickListener clickListener) {
        super(item);

        arrImageView = new ImageView[3];
        arrImageView[0] = ivUserPic3;
        arrImageView[1] = ivUserPic2;
        arrImageView[2] = ivUserPic1;
    }

    public void setFavoritesData(Context mContext, ShopProfileInfoFavorites infoFavorites) {
    }
}
