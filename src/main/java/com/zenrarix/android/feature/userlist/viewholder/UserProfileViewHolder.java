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

/**
 * One row of a user list. The root, photo and follow button each carry the row's data and adapter
 * position as tags under the same two keys. This lets the one shared listener find the row behind
 * whichever view was tapped.
 */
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


    private void init(View itemView) {
        rootLayout = (ConstraintLayout) itemView.findViewById(2131362074);

        profileImage = (ImageView) itemView.findViewById(2131362874);
        tasterBadgeText = (TextView) itemView.findViewById(2131364483);
        nameText = (TextView) itemView.findViewById(2131364485);
        introText = (TextView) itemView.findViewById(2131364484);

        placeCountText = (TextView) itemView.findViewById(2131364482);
        reviewCountText = (TextView) itemView.findViewById(2131364480);
        followerCountText = (TextView) itemView.findViewById(2131364481);

        followButton  = (Button) itemView.findViewById(2131361942);

        badgeLayout = (LinearLayout) itemView.findViewById(2131363336);

        // Constrain the badge row relative to the name text
        ((ConstraintLayout.LayoutParams) badgeLayout.getLayoutParams()).leftToRight = 2131364485;
        badgeLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on every rebind of a recycled row, so each visibility, text and style is set in both
     * branches. getLevel().getCode(), getPhoto(), getIntro() and getUserVuid() must not be null,
     * since equals is called on each result.
     */
    public void bind(ReviewUserData userProfileData, int position) {
        rootLayout.setOnClickListener(clickListener);

        rootLayout.setTag(2131365164, userProfileData);
        rootLayout.setTag(2131365165, position);

        if(userProfileData.getLevel().getCode().equals("GOOD_TASTER")) {
            tasterBadgeText.setVisibility(View.VISIBLE);
            tasterBadgeText.setOnClickListener(clickListener);
        }
        else tasterBadgeText.setVisibility(View.GONE);

        // An empty photo string loads the default drawable rather than requesting an empty URL.
        if(userProfileData.getPhoto().equals(""))
            Glide.with(context).load(ContextCompat.getDrawable(context, 2131100043)).apply(new RequestOptions().skipMemoryCache(true)).into(profileImage).onLoadStarted(ContextCompat.getDrawable(context, 2131100043));
        else
            Glide.with(context).load(userProfileData.getPhoto()).apply(new RequestOptions().skipMemoryCache(true)).into(profileImage).onLoadStarted(ContextCompat.getDrawable(context, 2131100043));
        profileImage.setTag(2131365164, userProfileData);
        profileImage.setTag(2131365165, position);

        nameText.setText(userProfileData.getName3());

        if(userProfileData.getIntro().equals("")) introText.setVisibility(View.GONE);
        else {
            introText.setVisibility(View.VISIBLE);
            introText.setText(userProfileData.getIntro());
        }

        placeCountText.setText(CommonUtils.toKFormat(userProfileData.getPostCount()) + "곳");
        reviewCountText.setText(CommonUtils.toKFormat(userProfileData.getFollowingCount()) + "개");
        followerCountText.setText(CommonUtils.toKFormat(userProfileData.getFollowerCount()) + "명");

        Typeface roboto_bold = Typeface.create("noto_sans_bold", Typeface.BOLD);
        Typeface roboto = Typeface.create("noto_sans", Typeface.NORMAL);

        // Hides the follow button on the viewer's own row, matched against the global
        // CommonCodes.gStrUserVUID.
        if(userProfileData.getUserVuid().equals(CommonCodes.gStrUserVUID))
            followButton.setVisibility(View.GONE);
        else
            followButton.setVisibility(View.VISIBLE);

        // True means this user is already followed. The button then shows the following label in
        // bold, and otherwise the follow label in the normal face.
        if(userProfileData.getFollower()) {
            followButton.setBackground(ContextCompat.getDrawable(context, 2131230923));
            followButton.setText("팔로잉");
            followButton.setTextColor(ContextCompat.getColor(context, 2131099935));
            followButton.setTypeface(roboto_bold);
        }
        else {
            followButton.setBackground(ContextCompat.getDrawable(context, 2131230917));
            followButton.setText("팔로우");
            followButton.setTextColor(ContextCompat.getColor(context, 2131099952));
            followButton.setTypeface(roboto);
        }

        followButton.setTag(2131365164, userProfileData);
        followButton.setTag(2131365165, position);
        followButton.setOnClickListener(clickListener);
    }


}
