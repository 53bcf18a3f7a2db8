/*
 * Binds one restaurant-list section: a title bar above a vertical run of rows that is rebuilt on
 * every bind. init sets the layout baseline once. bind takes the MyDacoRestaurantGroup at position
 * in the list it receives, tags the title bar, clears the container, adds an empty-state message
 * when the group has no restaurants, and then inflates one row per page count. Rows with data show
 * an image, a name, an optional date badge and an optional info button; rows past the data are
 * left blank.
 */
package com.zenrarix.android.feature.mydaco.viewholder;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DateTimeUtil;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurantGroup;

import java.util.ArrayList;

public class MyDacoSmallViewHolder extends RecyclerView.ViewHolder {

    TextView countLabel, priceLabel, nameText, emptyHint;
    ConstraintLayout headerLayout, loginLayout, guestLayout, titleLayout;
    LinearLayout footerContainer, bucketContainer, rowTwoContainer, rowThreeContainer;
    HorizontalScrollView scrollView;
    ImageView arrowIcon;
    RecyclerView recyclerList;
    Context context;
    View.OnClickListener clickListener;

    public MyDacoSmallViewHolder(@NonNull View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = onClickListener;
        init(itemView);
    }

    /**
     * Called once from the constructor. It hides the scroll view, the login and guest layouts and
     * the recycler, leaving the title bar and the container that bind fills.
     */
    private void init(View itemView) {
        headerLayout = itemView.findViewById(R.id.layout_title);
        // Unlike the bucket section, this header gets a gray background.
        headerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dc_gray_f7));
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
     * item must be an ArrayList of MyDacoRestaurantGroup, and position must be a valid index into
     * it; the group at that index drives everything below. The title bar's tags carry the total
     * count, uri, items map and SMALL list type into the click listener.
     */
    public void bind(Object item, int position) {
        titleLayout.setTag(R.id.key_profile_info_title_click_more_params, ((ArrayList<MyDacoRestaurantGroup>)item).get(position).getTotalCount());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_url, ((ArrayList<MyDacoRestaurantGroup>)item).get(position).getUri());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_items, ((ArrayList<MyDacoRestaurantGroup>)item).get(position).getItems());
        titleLayout.setTag(R.id.key_profile_info_title_click_more_listtype, "SMALL");
        titleLayout.setOnClickListener(clickListener);

        // Cleared first, so a recycled holder does not keep the rows of the section it showed
        // before.
        if ( bucketContainer.getChildCount() > 0)
            bucketContainer.removeAllViews();

        // The row count comes from the group's page value, not from the list size. Example: page 5
        // with 3 restaurants gives 3 filled rows, with the divider hidden under the third,
        // followed by 2 blank rows.
        int maxSize = ((ArrayList<MyDacoRestaurantGroup>) item).get(position).getPage();
        MyDacoRestaurantGroup mdrgItem = ((ArrayList<MyDacoRestaurantGroup>) item).get(position);

        final String profileType = mdrgItem.getType();

        // Besides the title, nameText carries the whole group and its type as keyed tags.
        if ( nameText != null ) {
            nameText.setText(mdrgItem.getTitle());
            nameText.setTag(R.id.key_profile_info_title_click_more_url, mdrgItem);
            nameText.setTag(R.id.key_profile_info_title_click_more_type, mdrgItem.getType());
        }

        ArrayList<MyDacoRestaurant> items = ((ArrayList<MyDacoRestaurantGroup>) item).get(position).getItems3();
        // Height basis for the empty message, derived from the screen width. A screen 1080 px wide
        // gives round(1080 * 0.17777777777778) = 192, and the message box is that plus 16dp.
        Point screen = new Point();
        CommonUtils.getDisplay(context, screen);
        int bucket_height = (int) ((float) Math.round(screen.x * 0.17777777777778f));
        // The catch ends the block when the LayoutParams cast fails or an item read below is not a
        // DialogInfo. In that case no empty message is added, but the row loop still runs.
        try {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bucketContainer.getLayoutParams();

            // A null list and an empty list are handled the same way here: one centred, red, bold
            // 15sp message at bucket_height plus 16dp. The row loop below still runs afterwards
            // and adds page-count blank rows in both cases.
            if ( items == null || items.size() == 0 ) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bucket_height + CommonUtils.dpToPx(context, 16));
                lp.gravity = Gravity.CENTER;
                tv.setGravity(Gravity.CENTER);
                // The message depends on login state. Logged-out users get LOGIN_PLEASE, then
                // NONE_SHOW_REST; logged-in users get NONE_REVIEW_TEMP, then NONE_SHOW_REST. The
                // first key present wins; if neither is present, result_not_empty is formatted
                // with the section title.
                if ( !DiningSession.getInstance(context).getIS_LOGIN() ) {
                    if (mdrgItem.getItems().containsKey("LOGIN_PLEASE") ) {
                        tv.setText(mdrgItem.getItems().get("LOGIN_PLEASE").getTitle());
                    } else if (mdrgItem.getItems().containsKey("NONE_SHOW_REST") ){
                        tv.setText(mdrgItem.getItems().get("NONE_SHOW_REST").getTitle());
                    } else {
                        tv.setText(context.getString(R.string.result_not_empty, mdrgItem.getTitle()));
                    }
                } else {
                    if (mdrgItem.getItems().containsKey("NONE_REVIEW_TEMP") ){
                        tv.setText(mdrgItem.getItems().get("NONE_REVIEW_TEMP").getTitle());
                    } else  if (mdrgItem.getItems().containsKey("NONE_SHOW_REST") ){
                        tv.setText(mdrgItem.getItems().get("NONE_SHOW_REST").getTitle());
                    } else {
                        tv.setText(context.getString(R.string.result_not_empty, mdrgItem.getTitle()));
                    }
                }
                tv.setTextColor(ContextCompat.getColor(context, R.color.dc_red));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTypeface(Typeface.create("noto_sans_bold", Typeface.BOLD));
                tv.setLayoutParams(lp);
                bucketContainer.addView(tv);
            }

        } catch (ClassCastException e) {
        }

        // Each bind inflates fresh rows, so visibility changes made to a row in one bind never
        // carry over to the next.
        for ( int i = 0; i < maxSize ; i ++ ) {
            final View view = LayoutInflater.from(context).inflate(R.layout.listitem_explore_bucketlist, bucketContainer, false);
            ConstraintLayout layout_main = view.findViewById(R.id.layout_main);
            ImageView imgView = view.findViewById(R.id.imgView);
            Button btnView = view.findViewById(R.id.bt_item);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_subtitle_one = view.findViewById(R.id.tv_subtitle_one);
            TextView tv_subtitle_two = view.findViewById(R.id.tv_subtitle_two);
            LinearLayout layout_badge = view.findViewById(R.id.layout_badge);
            TextView tv_badge_title = view.findViewById(R.id.tv_badge_title);
            LinearLayout layout_biho = view.findViewById(R.id.layout_biho);
            LinearLayout layout_divider = view.findViewById(R.id.layout_divider);

            // Every row's main layout gets the listener, but only rows with data also receive the
            // restaurant and type tags.
            layout_main.setOnClickListener(clickListener);

            if ( items != null ) {
                // Row i gets data only while i is below the list size. Its tags hold the SMALL
                // list type, the restaurant and the group type for the listener.
                if ( i < items.size() && i < maxSize) {
                    MyDacoRestaurant ritem = items.get(i);
                    layout_main.setTag(R.id.key_profile_info_title_click_more_listtype, "SMALL");
                    layout_main.setTag(R.id.rv_main_recyclerview_data_restaurant_info, ritem);
                    layout_main.setTag(R.id.key_profile_info_title_click_more_type, mdrgItem.getType());
                    layout_main.setOnClickListener(clickListener);
                    // A non-empty image URL is loaded centre-cropped, with 12dp rounded corners
                    // and no memory cache. An empty one loads a fixed fallback image URL with the
                    // same transforms, with a transparent colour passed to onLoadStarted.
                    if ( !ritem.getImageUrl().equals("") ) {
                        Glide.with(context)
                                .load(ritem.getImageUrl())
                                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(context, 12)))
                                .apply(new RequestOptions().skipMemoryCache(true))
                                .into(imgView);
                    }
                    else {
                        Glide.with(context)
                                .load("https://s3-ap-northeast-1.amazonaws.com/dcicons/new/images/web/noimage/1.jpg")
                                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(context, 12)))
                                .apply(new RequestOptions().skipMemoryCache(true))
                                .into(imgView)
                                .onLoadStarted(ContextCompat.getDrawable(context, R.color.dc_transparent));
                    }
                    tv_title.setText(ritem.getName());
                    // Subtitle one stays hidden on every filled row; for LATEST_SHOW_REST its text
                    // is set but the view stays gone.
                    tv_subtitle_one.setVisibility(View.GONE);

                    // Only the LATEST_SHOW_REST type shows the badge layout and the date text from
                    // DateTimeUtil. Area and category are written into views that remain hidden.
                    if ( profileType.equals("LATEST_SHOW_REST") ) {
                        layout_badge.setVisibility(View.VISIBLE);
                        tv_subtitle_one.setVisibility(View.GONE);
                        tv_subtitle_two.setVisibility(View.VISIBLE);
                        tv_badge_title.setVisibility(View.GONE);
                        layout_biho.setVisibility(View.GONE);

                        tv_subtitle_two.setText((new DateTimeUtil()).getDateText(ritem.getDate()));
                        tv_subtitle_one.setText(ritem.getCategory());
                        tv_badge_title.setText(ritem.getArea());
                    }
                    // LATEST_SHOW_REST 가 아닌 경우 날짜 영역 숨김
                    else {
                        layout_badge.setVisibility(View.GONE);
                        tv_subtitle_two.setVisibility(View.GONE);
                    }

                    // RIGHT BADGE - Button
                    if ( ritem.getInfo() != null ) {
                        // The right-hand button appears only when the restaurant has a MyDacoInfo.
                        // The button carries the info as its plain tag and the restaurant under a
                        // keyed tag.
                        btnView.setVisibility(View.VISIBLE);
                        btnView.setText(ritem.getInfo().getTitle());
                        btnView.setTag(ritem.getInfo());
                        btnView.setTag(R.id.rv_main_recyclerview_data_restaurant_info, ritem);
                        btnView.setOnClickListener(clickListener);
                    }

                    // Divider 마지막 처리
                    if ( i == maxSize -1  || i == items.size() - 1)
                        layout_divider.setVisibility(View.GONE);

                }  else {
                    // Blank rows keep the image's space (INVISIBLE) but drop the title, date,
                    // button and divider (GONE).
                    imgView.setVisibility(View.INVISIBLE);
                    tv_title.setVisibility(View.GONE);
                    tv_subtitle_two.setVisibility(View.GONE);
                    btnView.setVisibility(View.GONE);
                    layout_divider.setVisibility(View.GONE);
                }
            } else {
                // A null list leaves every row blank in this same way.
                imgView.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_subtitle_two.setVisibility(View.GONE);
                btnView.setVisibility(View.GONE);
                layout_divider.setVisibility(View.GONE);
            }

            bucketContainer.addView(view);
        }
    }
}
