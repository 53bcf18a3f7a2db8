/*
 * Binds one bucket-list section of a RecyclerView: a title bar above a horizontal strip of cards
 * that is rebuilt on every bind. init looks up the views once and hides the parts of the profile
 * layout this section does not use. bind reads a BucketListResult, tags the title bar, clears the
 * strip, then adds either a single empty-state card or the filled cards followed by one add card.
 * The constructor runs init before any bind, and bind depends on the fields it sets.
 */
package com.zenrarix.android.feature.mydaco.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.common.bucket.data.BucketItem;
import com.zenrarix.android.feature.common.bucket.data.BucketListResult;

import java.util.ArrayList;

public class MyDacoBucketViewHolder extends RecyclerView.ViewHolder {

    TextView countLabel, priceLabel, nameText, emptyHint;
    ConstraintLayout headerLayout, loginLayout, guestLayout, titleLayout;
    LinearLayout footerContainer, bucketContainer, rowTwoContainer, rowThreeContainer;
    HorizontalScrollView scrollView;
    ImageView arrowIcon;
    RecyclerView recyclerList;
    Context context;
    /**
     * The context is used to inflate cards and to load images. The one listener is attached to the
     * title bar, the cards and the add buttons alike.
     */
    View.OnClickListener clickListener;

    public MyDacoBucketViewHolder(@NonNull View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = onClickListener;
        init(itemView);
    }

    /**
     * Runs once per holder, and its visibility settings are the baseline, since bind only toggles
     * emptyHint, arrowIcon and the strip contents. Hiding the scroll view, the login and guest
     * layouts and the recycler leaves just the title bar and the bucket container.
     */
    private void init(View itemView) {
        headerLayout = itemView.findViewById(R.id.layout_title);
        scrollView = itemView.findViewById(R.id.hsv_profile_info);
        footerContainer = itemView.findViewById(R.id.layout_scrollview_footer);
        bucketContainer = itemView.findViewById(R.id.layout_scrollview_container);
        // 기본정보
        titleLayout = itemView.findViewById(R.id.clayout_profile_info_restaurant_default_title);
        nameText = itemView.findViewById(R.id.tv_daco_info_title);
        emptyHint = itemView.findViewById(R.id.tv_daco_info_default);
        arrowIcon = itemView.findViewById(R.id.btn_daco_info_more);
        recyclerList = itemView.findViewById(R.id.rv_daco_info_recyclerview);
        titleLayout.setVisibility(View.VISIBLE);
        bucketContainer.setVisibility(View.VISIBLE);
        loginLayout = itemView.findViewById(R.id.clayout_profile_info_login);
        guestLayout = itemView.findViewById(R.id.clayout_profile_info_nologin);
        countLabel = itemView.findViewById(R.id.tv_daco_info_level);
        priceLabel = itemView.findViewById(R.id.tv_daco_info_count);
        rowTwoContainer = itemView.findViewById(R.id.layout_daco_info_second_row);
        rowThreeContainer = itemView.findViewById(R.id.layout_daco_info_third_row);

        scrollView.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
        guestLayout.setVisibility(View.GONE);
        recyclerList.setVisibility(View.GONE);
        nameText.setVisibility(View.VISIBLE);
    }

    /**
     * item must be a BucketListResult, or the cast throws ClassCastException. The tags set on
     * titleLayout (total count, uri, items map and the BUCKET list type) travel with the view into
     * the click listener.
     */
    public void bind(Object item) {
        titleLayout.setTag(R.id.key_profile_info_title_click_more_params, ((BucketListResult)item).getTotalCount());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_url, ((BucketListResult)item).getUri());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_items, ((BucketListResult)item).getItems());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_listtype, "BUCKET");
        titleLayout.setOnClickListener(clickListener);
        // 기본정보
        nameText.setText(((BucketListResult)item).getTitle());
        nameText.setTag(R.id.key_profile_info_title_click_more_type, ((BucketListResult)item).getType());
        ((BucketListResult)item).getPage();
        int totalCount = ((BucketListResult)item).getTotalCount();
        // 버킷리스트 자식뷰 추가
        ArrayList<BucketItem> bucketItems = ((BucketListResult)item).getBucketItems();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bucketContainer.getLayoutParams();
        // Old cards are removed first; otherwise a recycled holder would keep the previous
        // section's cards in the strip.
        if ( bucketContainer.getChildCount() > 0)
            bucketContainer.removeAllViews();
        // 아이템이 1개도 없는 경우
        if ( bucketItems.size() == 0 ) {

            // With an empty list, the hint and arrow are hidden and a single card is shown. Its
            // message is the NONE_BUCKET entry of the items map, so that key must be present.
            emptyHint.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);

            View innerView = LayoutInflater.from(context)
                    .inflate(R.layout.listitem_restaurant_bucketlist, bucketContainer, false);
            TextView tv_init = innerView.findViewById(R.id.tv_bucketlist_item_init_message);
            LinearLayout full_layout = innerView.findViewById(R.id.layout_bucketlist_full);
            ImageView btn_add = innerView.findViewById(R.id.imgview_bucketlist_item_add);
            LinearLayout empty_layout = innerView.findViewById(R.id.ic_bucketlist_item_add);
            // TEXT 설정
            tv_init.setText(((BucketListResult)item).getItems().get("NONE_BUCKET").getTitle());
            // LISTENER 설정
            btn_add.setOnClickListener(clickListener);

            // This layout holds both a full message panel and an add icon. Here the panel is shown
            // and the icon hidden, which is the reverse of the add card built in the loop below.
            full_layout.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            bucketContainer.addView(innerView);
        }
        // 아이템이 1개 이상이면
        else {

            emptyHint.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);

            // Walks up to totalCount + 1 slots. Slots where i is below both the list size and
            // totalCount get filled cards. The first other slot gets one add card, and break ends
            // the loop. Example: totalCount 3 with 2 items gives two cards and an add card;
            // totalCount 0 with 2 items gives only the add card.
            for ( int i = 0 ; i <= totalCount ; i ++ ) {
                View addView = LayoutInflater.from(context)
                        .inflate(R.layout.listitem_restaurant_bucketlist_2, bucketContainer, false);
                ConstraintLayout cv_full_layout = addView.findViewById(R.id.cv_bucketlist_full_layout);
                ImageView img_item = addView.findViewById(R.id.imgview_item);
                TextView tv_title = addView.findViewById(R.id.tv_item_title);

                cv_full_layout.setOnClickListener(clickListener);
                // 버킷아이템 차있으면 데이터 바인딩
                if ( i < bucketItems.size() && i <= (totalCount-1) ) {
                    BucketItem item_bucket = bucketItems.get(i);
                    // The BucketItem is stored on the card as a keyed tag, so the click listener
                    // can read which item was tapped.
                    cv_full_layout.setTag(R.id.key_bucketlist_item_data_restaurant_info, item_bucket);
                    cv_full_layout.setOnClickListener(clickListener);
                    // 이미지 없으면 기본이미지
                    if ( item_bucket.getImage().equals("") ) img_item.setImageResource(R.drawable.bg_bucket_list_bottom_item);
                    // 이미지 있으면 뿌려준다
                    else {
                        // An empty image string shows the bundled drawable. Otherwise Glide loads
                        // the URL, centre-crops it, rounds the corners by 8dp and skips the memory
                        // cache. That same drawable is passed to the returned target's
                        // onLoadStarted.
                        Glide.with(context)
                                .load(item_bucket.getImage())
                                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(context, 8)))
                                .apply(new RequestOptions().skipMemoryCache(true))
                                .into(img_item)
                                .onLoadStarted(ContextCompat.getDrawable(context, R.drawable.bg_bucket_list_bottom_item));
                    }
                    tv_title.setText(item_bucket.getTitle());
                    // 버킷리스트에 추가해주기
                    bucketContainer.addView(addView);
                    // continue skips the add-card code below, so the loop goes straight to the
                    // next slot.
                    continue;
                }
                // 빈 칸에는 추가 버튼을 보여주고 종료
                View innerView = LayoutInflater.from(context)
                        .inflate(R.layout.listitem_restaurant_bucketlist, bucketContainer, false);
                LinearLayout full_layout = innerView.findViewById(R.id.layout_bucketlist_full);
                LinearLayout empty_layout = innerView.findViewById(R.id.ic_bucketlist_item_add);

                // For the add card, the message panel is hidden and the add icon is shown and
                // wired to the listener. break follows at once, so no more than one add card is
                // appended.
                full_layout.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);

                empty_layout.setOnClickListener(clickListener);

                bucketContainer.addView(innerView);
                break;
            }

        }
    }
}
