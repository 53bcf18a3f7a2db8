/*
 * Holds the views of one recent-shop card and fills them from a MyDacoRestaurant. The constructor
 * looks up every child view once and hooks the shared click listener to the card body and to the
 * like, map and share rows. bind runs each time the holder is reused, so it sets the visibility of
 * every optional view on every call instead of relying on layout defaults. It also tags the
 * tappable views with the item, and the like row with the position, so one listener can tell which
 * row was tapped. The last step works out a pixel width for wrapping the menu text.
 */
package com.zenrarix.android.feature.recentshopprofile.viewholder;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DateTimeUtil;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.common.util.TextUtils;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;

public class RecentShopViewHolder extends RecyclerView.ViewHolder{

    Context context;
    ConstraintLayout itemContainer;
    ImageView thumbnailImage;
    ImageView topBadgeImage;
    ImageView ratingIcon;
    ImageView rankIcon;
    TextView nameText;
    TextView tagText;
    TextView categoryText;
    TextView extraText;
    TextView addressText;
    TextView priceText;
    LinearLayout priceRow;
    TextView menuText;
    LinearLayout reviewRow;
    TextView viewCountText;
    TextView viewCountLabel;
    LinearLayout shareRow;
    ConstraintLayout extraContainer;
    TextView bookmarkText;
    ConstraintLayout badgeContainer;
    TextView scoreText;
    TextView scoreLabel;
    LinearLayout likeRow;
    LinearLayout mapRow;
    ImageView favoriteIcon;
    TextView likeCountText;
    TextView reviewCountText;
    LinearLayout dateRow;
    TextView dateText;

    View.OnClickListener clickListener;

    /**
     * The listener may be shared by all rows, so it receives the tapped view and reads the tags
     * that bind sets on it.
     */
    public RecentShopViewHolder(Context context, @NonNull View itemView, View.OnClickListener listener) {
        super(itemView);
        this.context = context;
        clickListener = listener;
        itemContainer = itemView.findViewById(R.id.layout_item_restaurant_join);
        thumbnailImage = itemView.findViewById(R.id.img_item_restaurant_join);
        topBadgeImage = itemView.findViewById(R.id.img_item_rest_badge);
        ratingIcon = itemView.findViewById(R.id.img_item_rest_rating_star);
        rankIcon = itemView.findViewById(R.id.img_item_rest_rank);
        nameText = itemView.findViewById(R.id.txt_item_restaurant_name);
        tagText = itemView.findViewById(R.id.txt_item_restaurant_tag);
        categoryText = itemView.findViewById(R.id.txt_item_restaurant_category);
        extraText = itemView.findViewById(R.id.txt_item_restaurant_extra);
        addressText = itemView.findViewById(R.id.txt_item_bookmark_address);
        priceText = itemView.findViewById(R.id.txt_item_restaurant_item_price);
        priceRow = itemView.findViewById(R.id.lno_item_restaurant_item_price);
        menuText = itemView.findViewById(R.id.txt_item_restaurant_recommend_menu);
        reviewRow = itemView.findViewById(R.id.lno_item_restaurant_review);
        viewCountLabel = itemView.findViewById(R.id.txt_item_rest_review_first);
        viewCountText = itemView.findViewById(R.id.txt_item_rest_review);
        shareRow = itemView.findViewById(R.id.lno_item_restaurant_select);
        extraContainer = itemView.findViewById(R.id.layout_item_restaurant_extra);
        bookmarkText = itemView.findViewById(R.id.txt_item_rest_bookmark);
        badgeContainer = itemView.findViewById(R.id.layout_item_rest_info_score);
        scoreText = itemView.findViewById(R.id.txt_item_rest_total_score);
        scoreLabel = itemView.findViewById(R.id.txt_item_rest_total_score_name);
        likeRow = itemView.findViewById(R.id.lno_item_bookmark_select);
        mapRow = itemView.findViewById(R.id.lno_item_expert_map);
        favoriteIcon = itemView.findViewById(R.id.img_item_bookmark_select);
        likeCountText = itemView.findViewById(R.id.txt_item_bookmark_count);
        reviewCountText = itemView.findViewById(R.id.txt_item_rest_recommend_score);
        dateRow = itemView.findViewById(R.id.lno_item_restaurant_bookmark_info);
        dateText = itemView.findViewById(R.id.txt_item_restaurant_bookmark_info);

        // bind hides the like, map and share rows, so their listeners only take effect if those
        // rows are made visible.
        itemContainer.setOnClickListener(listener);
        likeRow.setOnClickListener(listener);
        mapRow.setOnClickListener(listener);
        shareRow.setOnClickListener(listener);
    }

    /**
     * position is used only as a tag on the like row, and context for sizing, colors and the
     * non-empty image load.
     */
    public void bind(Context context, MyDacoRestaurant item, int position) {

        // point is filled by CommonUtils.getDisplay, and its x value is read at the end as a
        // screen width in pixels.
        Point point = new Point();
        CommonUtils.getDisplay(context, point);
        CommonUtils.dpToPx(context, 155);

        // The cast requires the card body to be the row's root view inside the RecyclerView.
        // Height is forced to wrap content so a recycled card takes the height of its new content.
        RecyclerView.LayoutParams itemParam = (RecyclerView.LayoutParams) itemContainer.getLayoutParams();
        itemParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The tag_fragment tag lets the shared listener get the item from the tapped card.
        itemContainer.setTag(R.id.tag_fragment, item);
        // The share row, extra container, tag text and extra text are hidden and the score block
        // is shown on every bind, whatever the item holds.
        shareRow.setVisibility(View.GONE);

        extraContainer.setVisibility(View.GONE);

        badgeContainer.setVisibility(View.VISIBLE);
        tagText.setVisibility(View.GONE);
        // An empty URL loads a fixed placeholder image instead. Both branches center-crop, resize
        // and skip the memory cache. getImageUrl must not return null, because equals is called on
        // its result.
        if(item.getImageUrl().equals("")){
            Glide.with(this.context).load("https://cdn.example/images/web/noimage/1.jpg").transform(new CenterCrop(), new ResizeTransformation()).apply(new RequestOptions().skipMemoryCache(true)).into(thumbnailImage).onLoadStarted(ContextCompat.getDrawable(this.context, 2131100043));
        }else{
            Glide.with(context).load(item.getImageUrl()).transform(new CenterCrop(), new ResizeTransformation()).apply(new RequestOptions().skipMemoryCache(true)).into(thumbnailImage);
        }

        nameText.setText(item.getName());
        categoryText.setText(item.getCategory());

        extraText.setVisibility(View.GONE);

        String displayAddress = "";
        // The same empty-string check applies here, so getAddress must not return null either.
        if(!item.getAddress().equals("")){
            addressText.setVisibility(View.VISIBLE);
            // Example: "12 Main St, Springfield, Region, Country" shows "12 Main St, Springfield,
            // Region", which is the first three parts, trimmed and rejoined. An address with fewer
            // than three parts is shown as given, untrimmed.
            String[] addressSplits = item.getAddress().split(",");
            if(addressSplits != null && addressSplits.length >= 3){
                for(int k =0; k < 3; k+=1){

                    // The separator is added only after some text has been collected, so the
                    // result never starts with a comma.
                    if(!displayAddress.equals(""))
                        displayAddress = displayAddress + ", ";

                    displayAddress = displayAddress + addressSplits[k].trim();

                }

                addressText.setText(displayAddress);

            }else if(addressSplits != null && addressSplits.length < 3){
                addressText.setText(item.getAddress());
            }else{
                addressText.setText(item.getAddress());
            }

        }else{
            addressText.setVisibility(View.GONE);
        }

        // removePixel is a width in dp that depends on whether a price is shown: 238 with no
        // price, 193 with one. It feeds the menu wrap width at the end of bind.
        int removePixel  = 0;
        //가격정보
        if(item.getPrice().equals("")){
            removePixel = 238;
            priceText.setVisibility(View.GONE);
            priceRow.setVisibility(View.GONE);
        }else{

            removePixel = 193;
            priceText.setVisibility(View.VISIBLE);
            priceRow.setVisibility(View.VISIBLE);

            priceText.setText(item.getPrice());

        }

        //대표메뉴
        menuText.setText(item.getMenu());

        // The rating, rank, badge, review, like and map views are hidden and the date row is shown
        // on every bind. DateTimeUtil formats the item's date.
        ratingIcon.setVisibility(View.GONE);
        rankIcon.setVisibility(View.GONE);
        topBadgeImage.setVisibility(View.GONE);
        reviewRow.setVisibility(View.GONE);
        likeRow.setVisibility(View.GONE);
        mapRow.setVisibility(View.GONE);
        dateRow.setVisibility(View.VISIBLE);
        dateText.setText(new DateTimeUtil().getDateText(item.getDate()));

        // The item tag lets the shared listener identify the item behind a map tap.
        mapRow.setTag(R.id.tag_fragment, item);


        //리뷰정보
        int review = item.getReviewCount();

        // The review count goes through CommonUtils.toKFormat and is shown even when it is zero.
        reviewCountText.setText(CommonUtils.toKFormat(review));
        reviewCountText.setVisibility(View.VISIBLE);

        //점수 정보
        int score = item.getScore();

        // Scores below 20 hide both the number and its label. A score of 20 or more shows as plain
        // digits, so 85 shows "85".
        if(score < 20) {
            scoreText.setVisibility(View.GONE);
            scoreLabel.setVisibility(View.GONE);
        }else {
            scoreText.setVisibility(View.VISIBLE);
            scoreLabel.setVisibility(View.VISIBLE);
            scoreText.setText(String.valueOf(score));
        }

        //좋아요 정보
        int likeCount = item.getLikeCount();
        likeCountText.setText(CommonUtils.toKFormat(likeCount));

        // The position under tag_fragment2 and the item under tag_fragment tell the listener which
        // row and which item a like tap belongs to.
        likeRow.setTag(R.id.tag_fragment2, position);
        likeRow.setTag(R.id.tag_fragment, item);

        // The favorite flag sets both the heart icon and the count color, so each bind overwrites
        // what a recycled row showed before.
        if(item.isFavorite()) {
            favoriteIcon.setImageResource(R.drawable.allv3_like_on);
            likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_b30014));
        } else {
            favoriteIcon.setImageResource(R.drawable.allv3_like_off);
            likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_404040));
        }

        // 대표메뉴 줄바꿈 기준 폭 계산 (정수 나눗셈)
        double sampleWidth = point.x / CommonUtils.dpToPx(context, removePixel);
        // Integer division happens before the cast. For example, point.x = 1080 and dpToPx(238) =
        // 714 give 1080 / 714 = 1, so menuWidth = 238 (dp) before the dpToPx conversion.
        int menuWidth = (int) (sampleWidth * removePixel);
        // The product is a dp count, so it is converted to pixels here. A screen narrower than
        // dpToPx(removePixel) makes sampleWidth 0, so menuWidth is 0 before this conversion.
        menuWidth = CommonUtils.dpToPx(context, menuWidth);
        TextUtils.applyNewLineCharacter(menuWidth, menuText);
    }
}
