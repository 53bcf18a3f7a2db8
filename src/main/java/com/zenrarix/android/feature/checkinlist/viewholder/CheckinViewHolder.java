/*
 * Renders one check-in row. bind picks the headline text and thumbnail by strType, then fills the
 * favorite footer, the name-and-others line, the date, and an optional content block that holds an
 * image pager and a memo. init looks up the views once, and the adapter's single click listener
 * goes on many of them; each clickable view is tagged with the CheckinItem, and often its
 * position, so the listener can tell which row and action fired. Because holders are recycled,
 * bind resets the visibility of every view it touches. Each holder keeps one
 * ReviewImagePagerAdapter and one page listener across binds.
 */
package com.zenrarix.android.feature.checkinlist.viewholder;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.ViewPager.ScrollEnableViewPager;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.checkinlist.adapter.ReviewImagePagerAdapter;
import com.zenrarix.android.feature.checkinlist.data.CheckinInfo;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.common.base.data.UserProfile;

public class CheckinViewHolder extends RecyclerView.ViewHolder {

    Context context;
    /**
     * One click handler from the adapter, shared by all views; the views are told apart by their
     * ids and tags.
     */
    android.view.View.OnClickListener listener;
    ImageView profileImage, actionButton, favoriteIcon;
    TextView checkinMessage,dateText,memoText, currentPageText, totalPageText;
    ScrollEnableViewPager imagePager;
    ConstraintLayout rootLayout, contentLayout,memoLayout,pagerLayout;
    LinearLayout indicatorLayout ,extraLayout ;
    LinearLayout footerLayout;
    TextView nameText, suffixText, othersText, moreText;
    /**
     * Created on the first bind that has images, then reused through updateData.
     */
    ReviewImagePagerAdapter imageAdapter;
    /**
     * Kept so the next bind can remove it before adding a fresh one; otherwise listeners from
     * earlier binds would pile up on the same pager and all update the counter.
     */
    ViewPager.OnPageChangeListener pageChangeListener;


    public CheckinViewHolder(@NonNull View itemView, Context context, View.OnClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        // Runs after the fields are set because init attaches listener to views; called any
        // earlier, it would attach null.
        init(itemView);
    }

    private void init(View itemView) {
        rootLayout = itemView.findViewById(R.id.row_checkin_item_root_layout);
        profileImage = itemView.findViewById(R.id.row_checkin_image);
        profileImage.setOnClickListener(listener);

        actionButton = itemView.findViewById(R.id.row_checkin_btn_action);

        checkinMessage = itemView.findViewById(R.id.row_checkin_message_text);
        checkinMessage.setOnClickListener(listener);

        dateText = itemView.findViewById(R.id.row_checkin_date_text);

        contentLayout = itemView.findViewById(R.id.row_checkin_content_layout);

        pagerLayout = itemView.findViewById(R.id.row_checkin_pager_layout);
        memoLayout = itemView.findViewById(R.id.row_checkin_block_memo_layout);

        memoText = itemView.findViewById(R.id.row_checkin_memo_text);

        imagePager = itemView.findViewById(R.id.row_checkin_image_pager);
        indicatorLayout = itemView.findViewById(R.id.row_checkin_pager_indicator_layout);

        extraLayout = itemView.findViewById(R.id.row_checkin_pager_extra_layout);

        currentPageText = itemView.findViewById(R.id.row_checkin_pager_current_text);
        totalPageText = itemView.findViewById(R.id.row_checkin_pager_total_text);

        footerLayout = itemView.findViewById(R.id.row_checkin_footer_layout);

        favoriteIcon = itemView.findViewById(R.id.row_checkin_favorite_icon);

        nameText = itemView.findViewById(R.id.row_checkin_name_text);
        suffixText = itemView.findViewById(R.id.row_checkin_suffix_text);
        othersText = itemView.findViewById(R.id.row_checkin_others_text);
        moreText = itemView.findViewById(R.id.row_checkin_more_text);

    }

    /**
     * strType must be non-null. "user" and "my_list" show the restaurant and "rest" shows the
     * user; any other value leaves message null and does not load the thumbnail. data and its
     * CheckinInfo must be non-null.
     */
    public void bind(CheckinItem data, String strType, int position) {
        CheckinInfo checkinInfo = data.getCheckinInfo();
        UserProfile profileInfo = data.getUserInfo();

        // Hidden first and shown again only when the image pager is filled, so a recycled row
        // never keeps an old indicator.
        indicatorLayout.setVisibility(View.GONE);
        Spanned message = null;
        // The headline names the restaurant in bold through Html.fromHtml, with a different
        // wording when the check-in is anonymous.
        if(strType.equals("user") || strType.equals("my_list")){
            if(checkinInfo.isAnonymous()){
                message = Html.fromHtml("<b>" + checkinInfo.getRestNm() + "</b>에 익명으로 체크인 하였습니다.");
            }else {
                message = Html.fromHtml("<b>" + checkinInfo.getRestNm() + "</b>에 체크인 하였습니다.");
            }
            String imageUrl = checkinInfo.getRestImg();

            // Only my_list shows the action button, tagged with the item and its position. user
            // hides it explicitly because a recycled holder may have shown it.
            if(strType.equals("user")) {
                actionButton.setVisibility(View.GONE);
            }else if(strType.equals("my_list")){
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this.listener);
                actionButton.setTag(R.id.tag_data, data);
                actionButton.setTag(R.id.tag_position, position);
            }

            profileImage.setTag(R.id.tag_data, data);
            checkinMessage.setTag(R.id.tag_data, data);

            // Loads the restaurant image with 10dp rounded corners and skips the memory cache.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(imageUrl)
                    .transform(new CenterCrop(),new RoundedCorners( CommonUtils.dpToPx(context,10) ),new ResizeTransformation());
            requestBuilder.apply(new RequestOptions().skipMemoryCache(true))
                    .into(profileImage)
                    .onLoadStarted(ContextCompat.getDrawable(context, R.color.bg_layout));
        }else if(strType.equals("rest")){
            actionButton.setVisibility(View.GONE);
            if(checkinInfo.isAnonymous()){
                message = Html.fromHtml("<b>익명</b>님이 체크인 하였습니다.");
            }else {
                message = Html.fromHtml("<b>" + profileInfo.getName() + "</b>님이 체크인 하였습니다.");
            }
            String imageUrl = profileInfo.getPhoto();

            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(imageUrl)
                    .transform(new CenterCrop(),new CircleTransform(context),new ResizeTransformation());
            requestBuilder.apply(new RequestOptions().skipMemoryCache(true))
                    .into(profileImage)
                    .onLoadStarted(ContextCompat.getDrawable(context, R.color.bg_layout));
        }

        // 즐겨찾기로 사용
        footerLayout.setOnClickListener(listener);
        // The tags carry the item and its position so the listener can act on the right row. The
        // icon is set again from favorite2 on every bind.
        footerLayout.setTag(R.id.tag_data, data);
        footerLayout.setTag(R.id.tag_position, position);
        if(data.getCheckinInfo().isFavorite2()){
            favoriteIcon.setImageResource(R.drawable.ico_favorite_s);
        }else{
            favoriteIcon.setImageResource(R.drawable.ico_favorite_n);
        }

//      사용자
        nameText.setOnClickListener(listener);
        // others is count minus one. Count 0 gives -1 and hides the whole line. Count 1 gives 0
        // and shows only the name with 님. Count 4 gives 3 and shows the name, 님 외 and 3명, and
        // makes othersText tagged and clickable.
        int others = data.getCheckinInfo().getCount()-1;
        if(others <= -1){
            nameText.setVisibility(View.GONE);
            suffixText.setVisibility(View.GONE);
            othersText.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
        }else if (others == 0){
            nameText.setVisibility(View.VISIBLE);
            suffixText.setVisibility(View.VISIBLE);
            othersText.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
            nameText.setText(data.getCheckinInfo().getUserName());
            // setTag without a key stores the user id as the view's plain tag, apart from the
            // keyed tags used elsewhere.
            nameText.setTag(data.getCheckinInfo().getUserVuid());
            nameText.setOnClickListener(listener);
            suffixText.setText("님");

        }else{
            nameText.setVisibility(View.VISIBLE);
            suffixText.setVisibility(View.VISIBLE);
            othersText.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.VISIBLE);

            nameText.setText(data.getCheckinInfo().getUserName());
            nameText.setTag(data.getCheckinInfo().getUserVuid());
            nameText.setOnClickListener(listener);
            suffixText.setText("님 외 ");
            othersText.setText(others+"명");
            othersText.setTag(R.id.tag_data, data);
            othersText.setOnClickListener(listener);
        }

        // Set after the strType branches so all of them share this one call.
        checkinMessage.setText(message);
        checkinMessage.setTag(R.id.tag_data, data);

        dateText.setText(checkinInfo.getDate());
        profileImage.setOnClickListener(listener);
        profileImage.setTag(R.id.tag_data, data);

        rootLayout.setOnClickListener(listener);
        rootLayout.setTag(R.id.tag_data, data);

        // The content block hides only when there are no images, the memo is empty and the
        // check-in is not blind; memo must be non-null for equals. A blind check-in with no images
        // and no memo still shows the block.
        if ((checkinInfo.getImageList() == null || checkinInfo.getImageList().size() <= 0) && checkinInfo.getMemo().equals("") && !checkinInfo.isBlind()) {
            // 이미지, 텍스트 모두 없을경우.
            contentLayout.setVisibility(View.GONE);
        } else {

            // A blind check-in hides the images entirely and shows the block memo layout, which is
            // clickable.
            if (checkinInfo.isBlind()) {
                imagePager.setVisibility(View.GONE);
                pagerLayout.setVisibility(View.GONE);

                memoLayout.setVisibility(View.VISIBLE);
                memoLayout.setOnClickListener(listener);
            } else {
                memoLayout.setVisibility(View.GONE);

                if (checkinInfo.getImageList() != null && checkinInfo.getImageList().size() > 0) {
                    pagerLayout.setVisibility(View.VISIBLE);
                    if(imageAdapter == null){
                        imageAdapter = new ReviewImagePagerAdapter(context,checkinInfo.getImageList(), this.listener ,checkinInfo.getRestNm() );
                    }else{
                        imageAdapter.updateData(checkinInfo.getImageList(),checkinInfo.getRestNm());
                    }
                    //viewpager, indicator 비율
                    Point point = new Point();
                    CommonUtils.getDisplayPixel(point);

                    // Uses the same 278/360 screen ratio as ReviewImagePagerAdapter, so the pager
                    // height equals the size of the square page image.
                    float imageWhRate = (float)CommonUtils.dpToPx(context,278)/(float)CommonUtils.dpToPx(context,360);
                    int imageSize = Math.round(point.x*imageWhRate);


                    // The counter restarts at 1 of N on every bind; three images show 1 and /3.
                    currentPageText.setText("1");
                    totalPageText.setText("/"+String.valueOf(checkinInfo.getImageList().size()));

                    // Changes the pager's existing layout params in place to take that height.
                    ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams)imagePager.getLayoutParams();
                    param.height = imageSize;
                    // A local lookup of the same pager view; the transformer below reads this
                    // local, not the field.
                    ScrollEnableViewPager imagePager = itemView.findViewById(R.id.row_checkin_image_pager);
                    imagePager.setVisibility(View.VISIBLE);
                    imagePager.setAdapter(imageAdapter);
                    // With clipToPadding off, the 55dp left padding lets the previous page show,
                    // and the 8dp page margin separates the pages.
                    imagePager.setClipToPadding(false);
                    imagePager.setPadding( CommonUtils.dpToPx(context,55), 0, CommonUtils.dpToPx(context,-5), 0);
                    imagePager.setPageMargin(CommonUtils.dpToPx(context,8));

                    // With several images, swiping is on. While the last item is current, every
                    // page shifts 120 px left, working with the 35dp right margin the adapter
                    // gives the last page.
                    if(checkinInfo.getImageList().size() >1) {
                        imagePager.setScrollEnable(true);
                        imagePager.setPageTransformer(false, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(@NonNull View page, float position) {
                                if (imagePager.getCurrentItem() == imagePager.getAdapter().getCount() - 1) {
                                    page.setTranslationX(-120);
                                } else {
                                    page.setTranslationX(0);
                                }
                            }
                        });
                        imagePager.removeOnPageChangeListener(pageChangeListener);
                        pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The counter is 1-based: selecting the third page, position 2,
                                // shows 3.
                                currentPageText.setText(String.valueOf(position + 1));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        imagePager.addOnPageChangeListener(pageChangeListener);
                    }else if(checkinInfo.getImageList().size() ==1 ){
                        imagePager.setPageTransformer(false, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(@NonNull View page, float position) {
                                page.setTranslationX(0);
                            }
                        });
                        imagePager.setScrollEnable(false);
                        imagePager.setCurrentItem(0);
                    }
                    // The indicator shows for any non-empty image list, including a single image.
                    indicatorLayout.setVisibility(View.VISIBLE);
                } else {
                    pagerLayout.setVisibility(View.GONE);

                    imagePager.setVisibility(View.GONE);
                    indicatorLayout.setVisibility(View.GONE);
                }

                // An empty memo clears text left by an earlier bind. A non-empty memo also makes
                // pagerLayout visible, even when the no-image branch has just hidden it.
                if(checkinInfo.getMemo().equals("")){
                    memoText.setText("");
                }else{
                    pagerLayout.setVisibility(View.VISIBLE);
                    memoText.setText(checkinInfo.getMemo());
                }
            }
            // Shown again here because a recycled holder may have hidden it in the empty case.
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
