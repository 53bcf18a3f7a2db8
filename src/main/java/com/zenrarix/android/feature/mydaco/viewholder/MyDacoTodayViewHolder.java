/*
 * Binds the profile card at the top of the my-page list. bind reads the UserProfile from a
 * TodayPage, tags the photo, review and follower rows with it and wires the listener, then
 * branches on the session's login flag. Logged-in users see an avatar, badge, name, intro, memo,
 * counts and points; everyone else sees a single prompt. Views are found once in init and the
 * holder is reused, so bind sets the visibility of each view it shows or hides on every pass.
 */
package com.zenrarix.android.feature.mydaco.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.common.today.data.TodayPage;
import com.zenrarix.android.feature.common.user.data.UserProfile;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyDacoTodayViewHolder extends RecyclerView.ViewHolder {

    ConstraintLayout loggedInLayout, loggedOutLayout;
    LinearLayout likeRow, shareRow, photoRow, reviewRow, followerRow, pointRow, introContainer, reviewContainer, memoContainer;
    ReadMoreTextView reviewText;
    TextView loggedOutText, badgeText, nameText, introText, photoCountText, reviewCountText, followerCountText, bookmarkLink, visitLink, pointText;
    ImageView profileImage;

    /**
     * The context serves Glide, resource lookups and the session check; the one listener handles
     * every clickable row.
     */
    Context context; View.OnClickListener clickListener;

    public MyDacoTodayViewHolder(@NonNull View itemView, Context context, View.OnClickListener onClickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = onClickListener;
        init(itemView);
    }

    /**
     * Called once from the constructor. It only looks up views and sets no visibility, leaving
     * that to bind.
     */
    private void init(View itemView) {
        loggedInLayout = itemView.findViewById(R.id.layout_profile_has_login);
        loggedOutLayout = itemView.findViewById(R.id.layout_profile_no_login);
        loggedOutText = itemView.findViewById(R.id.clayout_home_dac_info_no_login_info_text);

        likeRow = itemView.findViewById(R.id.layout_daco_infos_likes);
        shareRow = itemView.findViewById(R.id.layout_profile_share);
        profileImage = itemView.findViewById(R.id.iv_daco_info_prof_main);
        badgeText = itemView.findViewById(R.id.tv_daco_info_login_info_level);
        nameText = itemView.findViewById(R.id.tv_daco_info_login_info_title);
        introText = itemView.findViewById(R.id.clayout_home_dac_info_one_liner);
        introContainer = itemView.findViewById(R.id.layout_daco_infos_intro);
        reviewText = itemView.findViewById(R.id.tv_daco_info_review);
        reviewContainer = itemView.findViewById(R.id.layout_daco_infos_review);
        memoContainer = itemView.findViewById(R.id.layout_daco_infos_memo);
        photoCountText = itemView.findViewById(R.id.tv_daco_info_count_food);
        reviewCountText = itemView.findViewById(R.id.tv_daco_info_count_reviews);
        followerCountText = itemView.findViewById(R.id.tv_daco_info_count_likes);
        bookmarkLink = itemView.findViewById(R.id.tv_daco_info_check_badge);
        visitLink = itemView.findViewById(R.id.tv_daco_info_exp_club);
        pointRow = itemView.findViewById(R.id.layout_profile_my_point);
        pointText = itemView.findViewById(R.id.tv_daco_info_my_point_values);
        photoRow = itemView.findViewById(R.id.layout_daco_info_photo);
        reviewRow = itemView.findViewById(R.id.layout_daco_info_review);
        followerRow = itemView.findViewById(R.id.layout_daco_info_likes);
    }

    /**
     * profile must be non-null, and its intro and memo must be non-null too, because they are
     * compared with equals.
     */
    public void bind(TodayPage item) {
        final UserProfile profile = item.getProfile();

        if (profile.getBadge() != null) {
            profile.getBadge().getCode();
        }

        // These rows carry the profile as a tag, so the click listener receives it with the tapped
        // view. They are wired whether or not the user is logged in.
        photoRow.setTag(R.id.key_move_more_daco_more_page_params, profile);
        reviewRow.setTag(R.id.key_move_more_daco_more_page_params, profile);
        followerRow.setTag(R.id.key_move_more_daco_more_page_params, profile);

        photoRow.setOnClickListener(clickListener);
        reviewRow.setOnClickListener(clickListener);
        followerRow.setOnClickListener(clickListener);
        likeRow.setOnClickListener(clickListener);

        // Each branch sets both layouts' visibility explicitly, so a reused holder shows the right
        // one after the login state changes.
        if (DiningSession.getInstance(context).getIS_LOGIN()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);

            // The avatar is centre-cropped and then passed through CircleTransform. Both listener
            // callbacks return false, so Glide still sets the image or the error itself.
            Glide.with(context)
                    .load(profile.getProfileImage())
                    .apply(new RequestOptions().centerCrop().transform(new CircleTransform(context)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(profileImage);
            // 공유 설정
            shareRow.setTag(R.id.key_move_more_daco_more_page_params, profile);
            shareRow.setOnClickListener(clickListener);
            // 뱃지
            if ( profile.getBadge() != null ) {
                // The badge text shows only when the badge code is GOOD_TASTER; a null badge or
                // any other code hides it.
                if ( profile.getBadge().getCode().equals("GOOD_TASTER") ) {
                    badgeText.setVisibility(View.VISIBLE);
                } else {
                    badgeText.setVisibility(View.GONE);
                }
            } else {
                badgeText.setVisibility(View.GONE);
            }
            nameText.setText(profile.getName());
            // 한마디
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) introContainer.getLayoutParams();
            // The intro container's layout params are changed in place: a 12dp top margin when
            // there is an intro, and 7dp when it is empty and the text is hidden.
            if ( !profile.getIntro().equals("") ) {
                params.setMargins(0, CommonUtils.dpToPx(context,12), 0, 0);
                introText.setText(profile.getIntro());
                introText.setVisibility(View.VISIBLE);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(context,7), 0, 0);
                introText.setVisibility(View.GONE);
            }
            // 코멘트
            if ( profile.getMemo().equals("") ) {
                // An empty memo hides both the review text and its container.
                reviewText.setVisibility(View.GONE);
                reviewContainer.setVisibility(View.GONE);
            } else {
                // For a non-empty memo, the intro container is made visible as well. A
                // ReadMoreTextView left expanded by an earlier bind is collapsed before the new
                // text goes in.
                reviewText.setVisibility(View.VISIBLE);
                introContainer.setVisibility(View.VISIBLE);
                reviewContainer.setVisibility(View.VISIBLE);
                if ( reviewText.isExpanded() )
                    reviewText.collapse();
                reviewText.setText(profile.getMemo());
            }

            // Counts are shown as plain numbers through String.valueOf, with no grouping
            // separators.
            photoCountText.setText(String.valueOf(profile.getPhotoCount()));
            reviewCountText.setText(String.valueOf(profile.getReviewCount()));
            followerCountText.setText(String.valueOf(profile.getFollowerCount()));
            // 북마크 뱃지
            bookmarkLink.setOnClickListener(clickListener);
            // 서비스 탐방
            visitLink.setOnClickListener(clickListener);
            // 나의 포인트
            NumberFormat nf = new DecimalFormat("#,###");
            // Points get grouping separators from the #,### pattern, so 1234567 becomes 1,234,567.
            pointText.setText(nf.format(profile.getPoint()));

            pointRow.setOnClickListener(clickListener);

        } else {
            // When logged out, the card shows one prompt built by TextUtils2 from a string
            // resource and a fixed phrase, with dc_blue passed as the colour. None of the profile
            // views are filled.
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedOutText.setText(TextUtils2.INSTANCE.buildMessageText(
                    context.getString(R.string.home_dac_info_no_login_top),
                    "나만의 맛집 유니버스",
                    context,
                    TextUtils2.FontType.NONE,
                    R.color.dc_blue
            ));
        }
    }
}
