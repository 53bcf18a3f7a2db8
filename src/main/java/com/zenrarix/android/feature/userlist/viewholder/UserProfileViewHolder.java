/*
 * Binds one ReviewUserData into a profile row of a user list. The constructor keeps the context
 * and a shared click listener, and init looks up the views once. bind is called for each position:
 * it fills the photo, name, intro, counts and follow button. It also tags the root, the photo and
 * the follow button with the user data and the position, so the single listener can tell which
 * user and row was tapped.
 */
package com.zenrarix.android.feature.userlist.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.common.review.data.ReviewUserData;
import com.zenrarix.android.R;

public class UserProfileViewHolder extends RecyclerView.ViewHolder {

    ConstraintLayout rootLayout;

    Context context;

    ImageView profileImage;
    LinearLayout badgeLayout;
    TextView tasterBadgeText;
    TextView nameText;
    TextView introText;

    TextView placeCountText;
    TextView reviewCountText;
    TextView followerCountText;

    Button followButton;

    View.OnClickListener clickListener;

    public UserProfileViewHolder(Context context, @NonNull View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = clickListener;

        init(itemView);
    }


    /**
     * Runs once from the constructor. It anchors the badge row to the right of the name text in
     * code, and leaves the badge row shown, so bind toggles only the taster text.
     */
    private void init(View itemView) {
        rootLayout = itemView.findViewById(R.id.user_profile_view_holder_root_layout);

        profileImage = itemView.findViewById(R.id.user_profile_view_holder_profile_image);
        tasterBadgeText = itemView.findViewById(R.id.tasterBadgeText);
        nameText = itemView.findViewById(R.id.user_profile_view_holder_name_text);
        introText = itemView.findViewById(R.id.introText);

        placeCountText = itemView.findViewById(R.id.placeCountText);
        reviewCountText = itemView.findViewById(R.id.reviewCountText);
        followerCountText = itemView.findViewById(R.id.followerCountText);

        followButton  = itemView.findViewById(R.id.user_profile_view_holder_follow_button);

        badgeLayout = itemView.findViewById(R.id.badgeLayout);

        // Constrain the badge row relative to the name text
        ((ConstraintLayout.LayoutParams) badgeLayout.getLayoutParams()).leftToRight = R.id.user_profile_view_holder_name_text;
        badgeLayout.setVisibility(View.VISIBLE);
    }


    public void bind(ReviewUserData userProfileData, int position) {
        rootLayout.setOnClickListener(clickListener);

        // Stores the user data and the position under two tag ids. The profile image and the
        // follow button get the same pair.
        rootLayout.setTag(R.id.tag_7f0a0d2c, userProfileData);
        rootLayout.setTag(R.id.tag_7f0a0d2d, position);

        // The badge shows only when the level code is GOOD_TASTER. Its listener is set only in
        // that case, and the badge carries no tags.
        if(userProfileData.getLevel().getCode().equals("GOOD_TASTER")) {
            tasterBadgeText.setVisibility(View.VISIBLE);
            tasterBadgeText.setOnClickListener(clickListener);
        }
        else tasterBadgeText.setVisibility(View.GONE);

        // An empty photo string loads the placeholder color instead of a URL, and a null photo
        // would throw here. Both paths skip Glide's memory cache and call onLoadStarted on the
        // returned target, so the placeholder shows at once.
        if(userProfileData.getPhoto().equals(""))
            Glide.with(context).load(ContextCompat.getDrawable(context, R.color.profile_placeholder)).apply(new RequestOptions().skipMemoryCache(true)).into(profileImage).onLoadStarted(ContextCompat.getDrawable(context, R.color.profile_placeholder));
        else
            Glide.with(context).load(userProfileData.getPhoto()).apply(new RequestOptions().skipMemoryCache(true)).into(profileImage).onLoadStarted(ContextCompat.getDrawable(context, R.color.profile_placeholder));
        profileImage.setTag(R.id.tag_7f0a0d2c, userProfileData);
        profileImage.setTag(R.id.tag_7f0a0d2d, position);

        nameText.setText(userProfileData.getName3());

        if(userProfileData.getIntro().equals("")) introText.setVisibility(View.GONE);
        else {
            // This is made visible again because a recycled row may have hidden it.
            introText.setVisibility(View.VISIBLE);
            introText.setText(userProfileData.getIntro());
        }

        // Each count goes through CommonUtils.toKFormat and then gets a Korean counter suffix.
        placeCountText.setText(CommonUtils.toKFormat(userProfileData.getPostCount()) + "곳");
        reviewCountText.setText(CommonUtils.toKFormat(userProfileData.getFollowingCount()) + "개");
        followerCountText.setText(CommonUtils.toKFormat(userProfileData.getFollowerCount()) + "명");

        Typeface roboto_bold = Typeface.create("noto_sans_bold", Typeface.BOLD);
        Typeface roboto = Typeface.create("noto_sans", Typeface.NORMAL);

        // Hides the follow button on the row whose vuid matches the global
        // CommonCodes.gStrUserVUID.
        if(userProfileData.getUserVuid().equals(CommonCodes.gStrUserVUID))
            followButton.setVisibility(View.GONE);
        else
            followButton.setVisibility(View.VISIBLE);

        // True gives the following label, background, color and bold face. False gives the follow
        // label with the normal face.
        if(userProfileData.getFollower()) {
            followButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_button_follow));
            followButton.setText("팔로잉");
            followButton.setTextColor(ContextCompat.getColor(context, R.color.follow_button_following_text));
            followButton.setTypeface(roboto_bold);
        }
        else {
            followButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_follow_button_following));
            followButton.setText("팔로우");
            followButton.setTextColor(ContextCompat.getColor(context, R.color.follow_button_follow_text));
            followButton.setTypeface(roboto);
        }

        // The tags and listener are reapplied on every bind, so a recycled button reports the
        // current user and position.
        followButton.setTag(R.id.tag_7f0a0d2c, userProfileData);
        followButton.setTag(R.id.tag_7f0a0d2d, position);
        followButton.setOnClickListener(clickListener);
    }


}
