/*
 * Binds one AdLog ad into a RecyclerView row. A null ad collapses the row to zero height.
 * Otherwise the row shows the image, title, area and category, then either the ad's status text or
 * its favorite, review and score counts. The first bind of an AdLog whose target id is empty sends
 * an "ad_show" log through CommonAPI. One click listener is shared by four views, and the ad and
 * related values are attached as view tags so that listener can read them. The holder is also its
 * own network result listener.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.common.ad.data.AdLog;

import java.util.HashMap;

public class NativeADItemViewHolder extends BaseViewHolder implements NetworkResultListener {

    ImageView ivNativeImage;
    ImageView ivDeliveryBadge;
    ImageView ivMpointBadge;
    ImageView ivSaleBadge;
    TextView tvNativeTitle;
    TextView tvNativeDong;
    TextView tvNativeSubTitle;
    TextView tvNativeBottomText;
    TextView tvNativeFavorite;
    TextView tvNativeReview;
    TextView tvNativeScore;
    LinearLayout llNativeRoot;
    LinearLayout llNativeContentArea;
    LinearLayout llNativeADEmpty;
    LinearLayout llNativeBottomTextArea;
    LinearLayout llNativeADInfo;
    RelativeLayout rlNativeBottomArea;
    Context mContext;
    /**
     * Built in the constructor with this holder as the result listener, so responses to the
     * impression log end in the empty callbacks at the bottom.
     */
    CommonAPI commonAPI;
    View.OnClickListener onClickListener;

    public NativeADItemViewHolder(View item, Context context, View.OnClickListener clickListener) {
        super(item);

        ivNativeImage = item.findViewById(R.id.ivNativeImage);
        ivDeliveryBadge = item.findViewById(R.id.ivDeliveryBadge);
        ivMpointBadge = item.findViewById(R.id.ivMpointBadge);
        ivSaleBadge = item.findViewById(R.id.ivSaleBadge);
        tvNativeTitle = item.findViewById(R.id.tvNativeTitle);
        tvNativeDong = item.findViewById(R.id.tvNativeDong);
        tvNativeSubTitle = item.findViewById(R.id.tvNativeSubTitle);
        tvNativeBottomText = item.findViewById(R.id.tvNativeBottomText);
        tvNativeFavorite = item.findViewById(R.id.tvNativeFavorite);
        tvNativeReview = item.findViewById(R.id.tvNativeReview);
        tvNativeScore = item.findViewById(R.id.tvNativeScore);
        llNativeRoot = item.findViewById(R.id.llNativeRoot);
        llNativeContentArea = item.findViewById(R.id.llNativeContentArea);
        llNativeADEmpty = item.findViewById(R.id.llNativeADEmpty);
        llNativeBottomTextArea = item.findViewById(R.id.llNativeBottomTextArea);
        llNativeADInfo = item.findViewById(R.id.llNativeADInfo);
        rlNativeBottomArea = item.findViewById(R.id.rlNativeBottomArea);

        // All four views share one listener, which must tell them apart by view and read its data
        // from the tags set in setItemView.
        llNativeRoot.setOnClickListener(clickListener);
        llNativeADInfo.setOnClickListener(clickListener);
        tvNativeReview.setOnClickListener(clickListener);
        tvNativeFavorite.setOnClickListener(clickListener);

        onClickListener = clickListener;
        mContext = context;
        commonAPI = new CommonAPI(mContext, this);
    }

    /**
     * TotalPos is only stored as a tag on the favorite view; it is not used for layout.
     */
    public void setItemView(AdLog adString, int TotalPos) {
        try {
            // The cast needs llNativeRoot to carry RecyclerView.LayoutParams. If it does not, the
            // ClassCastException is caught below and nothing is bound. The params object is
            // changed in place in both branches.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llNativeRoot.getLayoutParams();
            if(adString != null) {
                // Resetting to WRAP_CONTENT is needed because a recycled holder may have been
                // collapsed to height 0 by an earlier null bind.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llNativeContentArea.setVisibility(View.VISIBLE);
                llNativeADEmpty.setVisibility(View.GONE);

                // Any entry in the global partner id list hides the ad info view; a null or empty
                // list shows it.
                if(CommonCodes.gArrPartnerID != null && CommonCodes.gArrPartnerID.size() > 0) {
                    llNativeADInfo.setVisibility(View.GONE);
                }else{
                    llNativeADInfo.setVisibility(View.VISIBLE);
                }

                // The root click reads the ad back from this tag.
                llNativeRoot.setTag(R.id.ad_log_data, adString);

                // send the ad impression log only once per item
                if(adString.getTargetId().equals("")){
                    ULog.e("devuser", "shopProfile AD LOG SEND");
                    String uuid = CommonUtils.getLogUUID();
                    HashMap<String, Object> subMap = new HashMap<>();
                    subMap.put("v_rid", adString.getVrid());
                    subMap.put("dcad_id", adString.getId());
                    subMap.put("log_type_sub", adString.getLogSubType());
                    commonAPI.sendNewLog(mContext, uuid, "ad_show", adString.getItemId(), "", subMap);
                    // Writing the UUID back is what makes the empty check above skip later binds
                    // of the same AdLog object. A null target id would throw instead, ending the
                    // bind in the catch below.
                    adString.setTargetId(uuid);
                }

                // The memory cache is skipped, so each rebind reloads the image, and a failed load
                // shows white.
                Glide.with(mContext).load(adString.getFileUrl())
                        .transform(new ResizeTransformation())
                        .apply(new RequestOptions().centerCrop().skipMemoryCache(true).error(ContextCompat.getDrawable(mContext, R.color.white)))
                        .into(ivNativeImage);

                tvNativeTitle.setText(adString.getTitle());
                tvNativeDong.setText(adString.getArea());
                tvNativeSubTitle.setText("         " + adString.getCategory());

                // A non-empty status replaces the whole counts area with the status text. In that
                // case none of the favorite or review tags are refreshed. A null status throws and
                // is caught below.
                if(!adString.getStatus().equals("")) {
                    llNativeBottomTextArea.setVisibility(View.VISIBLE);
                    rlNativeBottomArea.setVisibility(View.GONE);
                    tvNativeBottomText.setText(adString.getStatus());
                }else{
                    llNativeBottomTextArea.setVisibility(View.GONE);
                    rlNativeBottomArea.setVisibility(View.VISIBLE);
                    // Position, ad, check flag and rid are attached so the favorite click handler
                    // can read them from the view it receives.
                    tvNativeFavorite.setTag(R.id.ad_log_position, TotalPos);
                    tvNativeFavorite.setTag(R.id.ad_log_data, adString);
                    tvNativeFavorite.setTag(R.id.ad_log_sub_data, adString.getCheck());
                    tvNativeFavorite.setTag(R.id.ad_log_rid_data, adString.getVrid());
                    tvNativeReview.setTag(R.id.ad_log_data, adString);
                    // Only a check value of "1" selects the enabled icon; both branches show the
                    // same formatted count.
                    if (adString.getCheck().toLowerCase().equals("1")) {
                        tvNativeFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_actionbar_favorite_enable, 0, 0, 0);
                        tvNativeFavorite.setText(CommonUtils.toKFormat(adString.getLogCount()));
                    } else {
                        tvNativeFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_actionbar_favorite, 0, 0, 0);
                        tvNativeFavorite.setText(CommonUtils.toKFormat(adString.getLogCount()));
                    }

                    tvNativeReview.setText(CommonUtils.toKFormat(adString.getDayCount()));
                    int score = adString.getScore();
                    // Scores below 5 are shown as 5: a score of 0 or 3 displays "5", and a score
                    // of 7 displays "7".
                    tvNativeScore.setText(score < 5 ? "5" : String.valueOf(score));
                }
            } else {
                // A null ad hides the content, shows the empty view and sets the height to 0, so
                // the row takes no space in the list.
                llNativeContentArea.setVisibility(View.GONE);
                llNativeADEmpty.setVisibility(View.VISIBLE);
                params.height = 0;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * All three network callbacks are empty, so the log result is neither read nor retried.
     */
    @Override
    public void onResult(NetworkData data) { }

    @Override
    public void onSuccessResult(NetworkData data) { }

    @Override
    public void onFailResult(NetworkData data) { }
}
