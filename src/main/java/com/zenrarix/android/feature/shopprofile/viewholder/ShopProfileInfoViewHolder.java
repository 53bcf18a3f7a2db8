/*
 * Binds one shop's profile data into a list cell. The constructor looks up every child view once
 * and attaches the caller's click listener to the score-info icon, the like, dislike, review and
 * photo-add areas, and the share area. setShopProfileInfoView then fills the cell from a
 * ShopProfileInfoData. It builds a two-column gallery of at most two images, shows or hides the
 * location, total score and count badges by their values, and picks icon states from the bucket
 * and favorite state strings. The last bound data and trimmed image list stay in fields.
 * setReviewCount can later update the review badge on its own.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.gallery.adapters.GalleryAdapter;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoData;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;

import java.util.ArrayList;

import app.image.ImageInfoData;

public class ShopProfileInfoViewHolder extends BaseViewHolder {

    public ConstraintLayout rlRoot;
    View viewBorder;
    RecyclerView rvImageList;
    ArrayList<ImageInfoData> imageList;
    GalleryAdapter adapter;

    public LinearLayout llInfoRoot;
    TextView tvProfileName;
    TextView tvLocation;
    TextView tvTag;
    TextView tvPhotoCount;
    TextView tvReviewCount;
    TextView tvPhotoAddCount;
    public LinearLayout llAreaLine;
    ImageView ivShopScoreInfo;
    ImageView ivLike;
    ImageView ivReview;
    ImageView ivHate;
    TextView tvLike;
    TextView tvReview;
    TextView tvHate;

    RelativeLayout rlPhotoArea;
    DiningReadOnlyRatingBar ratScore;
    TextView tvScore;

    TextView tvShopScore;
    RelativeLayout rlLike;
    RelativeLayout rlHate;
    RelativeLayout rlReview;
    RelativeLayout rlPhotoAdd;
    RelativeLayout rlShare;

    View.OnClickListener listener;
    ShopProfileInfoData infoData;

    ImageView ivMiddleMargin;

    /**
     * Copies at most the first two entries into a new list, and returns an empty list, never null,
     * for null or empty input. For example, five images give a list of images 0 and 1.
     */
    private ArrayList<ImageInfoData> setImageList(ArrayList<ImageInfoData> arrayList) {
        ArrayList<ImageInfoData> newArrayList = new ArrayList<>();

        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == 2) {
                    break;
                }

                newArrayList.add(arrayList.get(i));
            }
        }

        return newArrayList;
    }

    /**
     * Zero hides the badge and any other parsed value shows it. The text is the parsed int written
     * back, so "007" shows as "7". A null or non-numeric count is swallowed by the catch and
     * leaves the badge exactly as it was.
     */
    public void setReviewCount(String count) {
        try {
            int countInt = Integer.parseInt(count);
            if(countInt == 0){
                tvReviewCount.setVisibility(View.GONE);
            }
            else{
                tvReviewCount.setVisibility(View.VISIBLE);
            }

            String convertedCount = countInt + "";
            tvReviewCount.setText(convertedCount);

        } catch (Exception e) {
        }
    }

    /**
     * The listener is stored for setShopProfileInfoView, which also hands it to the gallery grid
     * and its adapter. Every view that gets setOnClickListener here must exist in the inflated
     * layout, or the constructor throws.
     */
    public ShopProfileInfoViewHolder(View cellView, View.OnClickListener listener) {
        super(cellView);
        rlRoot = cellView.findViewById(R.id.rl_root);
        rvImageList = cellView.findViewById(R.id.rv_image_list);
        viewBorder = cellView.findViewById(R.id.view_border);
        llInfoRoot = cellView.findViewById(R.id.ll_info_root);
        tvProfileName = cellView.findViewById(R.id.tv_profile_name);
        tvLocation = cellView.findViewById(R.id.tv_location);
        tvTag = cellView.findViewById(R.id.tv_tag);
        tvPhotoCount = cellView.findViewById(R.id.tv_photo_count);
        tvReviewCount = cellView.findViewById(R.id.tv_review_count);
        tvPhotoAddCount = cellView.findViewById(R.id.tv_photo_add_count);
        llAreaLine = cellView.findViewById(R.id.ll_area_line);
        ivShopScoreInfo = cellView.findViewById(R.id.iv_shop_score_info);
        ivShopScoreInfo.setOnClickListener(listener);
        ivLike = cellView.findViewById(R.id.iv_like);
        ivReview = cellView.findViewById(R.id.iv_review);
        ivHate = cellView.findViewById(R.id.iv_hate);
        tvLike = cellView.findViewById(R.id.tv_like);
        tvReview = cellView.findViewById(R.id.tv_review);
        tvHate = cellView.findViewById(R.id.tv_hate);

        rlPhotoArea = cellView.findViewById(R.id.rl_photo_area);
        ratScore = cellView.findViewById(R.id.rat_score);
        tvScore = cellView.findViewById(R.id.tv_score);
        tvShopScore = cellView.findViewById(R.id.tv_shop_score);

        rlLike = cellView.findViewById(R.id.rl_like);
        rlHate = cellView.findViewById(R.id.rl_hate);

        rlReview = cellView.findViewById(R.id.rl_review);
        rlPhotoAdd = cellView.findViewById(R.id.rl_photo_add);
        rlShare = cellView.findViewById(R.id.rl_share);

        ivMiddleMargin = cellView.findViewById(R.id.iv_middle_margin);

        rlLike.setOnClickListener(listener);
        rlHate.setOnClickListener(listener);
        rlReview.setOnClickListener(listener);
        rlPhotoAdd.setOnClickListener(listener);
        rlShare.setOnClickListener(listener);

        this.listener = listener;
    }

    public void setShopProfileInfoView(Context cx, ShopProfileInfoData infoData, int otherPhotoCount) {
        this.infoData = infoData;
        // imageList holds the two-item copy, while infoData still holds the full list.
        this.imageList = setImageList(infoData.getArrImageUrl());

        ULog.d("ShopProfileInfoViewHolder", "Favorite:" + infoData.getFavoriteState()
                + "  Bucket:" + infoData.getBucketState());

        // With images, the untrimmed list from infoData is put on rvImageList as a tag keyed by
        // R.id.tv_other_photo_stat, where the shared listener can read all of it. The grid itself
        // only gets the two-item copy.
        if (imageList == null || imageList.size() == 0) {
            rlPhotoArea.setVisibility(View.GONE);
            viewBorder.setVisibility(View.VISIBLE);
        } else {
            rvImageList.setOnClickListener(listener);
            rvImageList.setTag(R.id.tv_other_photo_stat, infoData.getArrImageUrl());
            rlPhotoArea.setVisibility(View.VISIBLE);
            viewBorder.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are built on every bind. With two grid columns, the at
        // most two images fill a single row.
        adapter = new GalleryAdapter(cx, imageList
                , listener, 1, infoData.getImageTotalCount());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(cx, 2);
        rvImageList.setLayoutManager(gridLayoutManager);
        rvImageList.setAdapter(adapter);

        tvProfileName.setText(infoData.getShopName());
        // getLocation must not be null, since isEmpty is called on it. An empty location hides
        // both the text and its separator line.
        if (infoData.getLocation().isEmpty()) {
            tvLocation.setVisibility(View.GONE);
            llAreaLine.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            llAreaLine.setVisibility(View.VISIBLE);
            tvLocation.setText(infoData.getLocation());
        }
        tvTag.setText(infoData.getTag());

        // The whole data object travels on the share area under R.id.tag_share, so a share click
        // can read it from the view.
        rlShare.setTag(R.id.tag_share, infoData);

        // A missing or unparsable score leaves totalScore at 0, which also hides the score. For
        // example, "39" hides the score and "40" shows it. Only the threshold check uses the
        // parsed int; buildScoreText gets the original string.
        int totalScore = 0;
        try {
            totalScore = Integer.parseInt(infoData.getTotalScore());
        } catch (Exception e) {
        }
        /* 40점 미만이면 합계 미노출 */
        if (totalScore < 40) {
            tvShopScore.setVisibility(View.GONE);
            ivShopScoreInfo.setVisibility(View.GONE);
        } else {
            tvShopScore.setVisibility(View.VISIBLE);
            ivShopScoreInfo.setVisibility(View.VISIBLE);
            tvShopScore.setText(TextUtils2.INSTANCE.buildScoreText(infoData.getTotalScore(), cx));
        }

        // Lowercasing makes the "y" and "u" checks case-insensitive. A null state string throws
        // here.
        String state_favorite = infoData.getFavoriteState().toLowerCase();
        String state_bucket = infoData.getBucketState().toLowerCase();

        // 좋아요 초기값
        if (state_bucket.equals("y")) {
            // Only "y" fills the like icon and colors its label. "u" and every other value get the
            // same blank icon and grey label.
            ivLike.setImageResource(R.drawable.icon_profile_favorite);
            tvLike.setTextColor(ContextCompat.getColor(cx, R.color.color_ec4039));
        } else if (state_bucket.equals("u")) {
            ivLike.setImageResource(R.drawable.icon_profile_favorite_blank);
            tvLike.setTextColor(ContextCompat.getColor(cx, R.color.color_b3b3b3));
        } else {
            ivLike.setImageResource(R.drawable.icon_profile_favorite_blank);
            tvLike.setTextColor(ContextCompat.getColor(cx, R.color.color_b3b3b3));
        }

        // 맛없어요 초기값
        if (state_favorite.equals("u")) {
            // Only a favorite state of "u" fills the thumbs-down icon in the primary color.
            // Anything else shows it blank and grey.
            ivHate.setImageResource(R.drawable.icon_profile_thumbsdown);
            tvHate.setTextColor(ContextCompat.getColor(cx, R.color.colorPrimary));
        } else {
            ivHate.setImageResource(R.drawable.icon_profile_thumbsdown_blank);
            tvHate.setTextColor(ContextCompat.getColor(cx, R.color.color_b3b3b3));
        }

        String tmpPhotoCnt = infoData.getFavoriteCount();
        String tmpReViewCnt = infoData.getReviewCount();

        if (tmpPhotoCnt.equals("")) {
        }

        String checkinCount;

        // 다녀감 갯수 처리
        if (otherPhotoCount > 0) {
            // The check-in badge is shown only when the caller's otherPhotoCount is positive, but
            // its text comes from getCheckinCount.
            tvPhotoAddCount.setVisibility(View.VISIBLE);
            tvPhotoAddCount.setText(String.valueOf(infoData.getCheckinCount()));

            checkinCount = infoData.getCheckinCount();

            // The background is chosen by the text's character count. For example, "42" has length
            // 2 and gets bg_image_count2. An empty string, or six or more characters, falls to
            // bg_image_count.
            switch (checkinCount.length()) {
                case 1:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count1);
                    break;
                case 2:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count2);
                    break;
                case 3:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count3);
                    break;
                case 4:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count4);
                    break;
                case 5:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count5);
                    break;
                default:
                    tvPhotoAddCount.setBackgroundResource(R.drawable.bg_image_count);
                    break;
            }
        } else {
            tvPhotoAddCount.setVisibility(View.GONE);
        }

        String reviewCount;
        // An empty review count is treated as "0", so the badge is hidden.
        if (tmpReViewCnt.equals("")) {
            tmpReViewCnt = "0";
        }

        if (tmpReViewCnt.equals("0")) {
            tvReviewCount.setVisibility(View.GONE);
        } else {
            try {
                // Parsing drops leading zeros, so "012" becomes "12" with length 2 and gets
                // bg_image_count2. Text that is not a number ends in the catch and hides the
                // badge.
                int countInt = Integer.parseInt(tmpReViewCnt);
                if(countInt == 0){
                    tvReviewCount.setVisibility(View.GONE);
                }
                else{
                    tvReviewCount.setVisibility(View.VISIBLE);

                    reviewCount = String.valueOf(countInt);
                    tvReviewCount.setText(reviewCount);

                    switch (reviewCount.length()) {
                        case 1:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count1);
                            break;
                        case 2:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count2);
                            break;
                        case 3:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count3);
                            break;
                        case 4:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count4);
                            break;
                        case 5:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count5);
                            break;
                        default:
                            tvReviewCount.setBackgroundResource(R.drawable.bg_image_count);
                            break;
                    }
                }
            } catch (Exception e) {
                tvReviewCount.setVisibility(View.GONE);
            }
        }

        // The same rating value drives both the numeric label and the read-only rating bar.
        tvScore.setText(String.valueOf(infoData.getReviewRating()));
        ratScore.setRating(infoData.getReviewRating());

    }
}
