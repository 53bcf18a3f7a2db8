/*
 * Shows a user's profile header in a RecyclerView: photo, level badge, name, intro, memo,
 * follower, follow and sympathy counts, and a follow button. The constructor wires every clickable
 * view to one shared listener. bindData then tags each of those views with the current UserProfile
 * under R.id.list_data, so the shared listener can read the item back from whichever view was
 * tapped. Bind-time state is reset on each call because ViewHolders are recycled, and a stale
 * value would otherwise carry over from the previous item. The follow button depends on the
 * logged-in user's id from DiningSession.
 */
package com.zenrarix.android.userprofile.viewholder;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.R;
import com.zenrarix.android.binding.UserProfileProfile;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.user.profile.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileViewHolder2 extends RecyclerView.ViewHolder {
    private final Context context;
    private final UserProfileProfile binding;
    private final View.OnClickListener clickListener;

    public UserProfileViewHolder2(UserProfileProfile binding, Context mContext, View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = mContext;
        this.clickListener = onClickListener;
        // Only the views listed here respond to clicks. Each of them also gets its tag set in
        // bindData.
        binding.clUserProfileProfileImg.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileUserLevel.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileFollowerCnt.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileFollowerTitle.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileFollowCnt.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileFollowTitle.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileSympathyCnt.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileSympathyTitle.setOnClickListener(this.getOnClickListener());
        binding.tvUserProfileFollowBtn.setOnClickListener(this.getOnClickListener());
    }

    public final void bindData(UserProfile pData) {
        this.getBindingAdapterPosition();
        UserProfileProfile binding = this.binding;
        // An empty photo string shows the rounded placeholder drawable instead of a load. A null
        // string would throw here.
        if (pData.getUserPhoto().length() == 0) {
            binding.ivUserProfileProfileImg.setImageResource(R.drawable.back_color5_round12);
        } else {
            // The image is first resized with ResizeTransformation, then center-cropped and turned
            // into a circle by CircleTransform.
            Glide.with(this.getMContext()).load(pData.getUserPhoto()).transform(new ResizeTransformation()).apply(new RequestOptions().centerCrop().transform(new CircleTransform(this.getMContext()))).into(binding.ivUserProfileProfileImg);
        }

        // Tags must be written on every bind. A recycled holder would otherwise hand the listener
        // the previous item's profile.
        binding.clUserProfileProfileImg.setTag(R.id.list_data, pData);
        binding.tvUserProfileUserLevel.setTag(R.id.list_data, pData);
        // Only the exact level "GOOD_TASTER" shows the badge. getLevel() itself must not be null.
        binding.tvUserProfileUserLevel.setVisibility(Intrinsics.areEqual(pData.getLevel().getLevel(), "GOOD_TASTER") ? View.VISIBLE : View.GONE);
        binding.tvUserProfileUserName.setText(pData.getUserName());

        if (pData.getIntro().length() > 0) {
            binding.tvUserProfileLineIntro.setText(pData.getIntro());
            binding.tvUserProfileLineIntro.setVisibility(View.VISIBLE);
        } else {
            binding.tvUserProfileLineIntro.setVisibility(View.GONE);
        }

        if (pData.getUserMemo().length() > 0) {
            // The memo view may still be expanded from the item this holder showed before. It is
            // collapsed so each new memo starts collapsed.
            if (binding.cvUserProfileIntro.isExpanded()) {
                binding.cvUserProfileIntro.collapse();
            }

            binding.cvUserProfileIntro.setText(pData.getUserMemo());
            binding.cvUserProfileIntro.setVisibility(View.VISIBLE);
            // When a memo is shown, both divider lines are hidden. When there is none, only the
            // top line is shown, so the bottom line stays hidden in both cases.
            binding.viewUserProfileIntroTopLine.setVisibility(View.GONE);
            binding.viewUserProfileIntroBottomLine.setVisibility(View.GONE);
        } else {
            binding.cvUserProfileIntro.setVisibility(View.GONE);
            binding.viewUserProfileIntroTopLine.setVisibility(View.VISIBLE);
            binding.viewUserProfileIntroBottomLine.setVisibility(View.GONE);
        }

        // Counts are plain numbers with no formatting; for example, 1200 followers shows as
        // "1200".
        binding.tvUserProfileFollowerCnt.setText(String.valueOf(pData.getFollowerCount()));
        binding.tvUserProfileFollowerCnt.setTag(R.id.list_data, pData);
        binding.tvUserProfileFollowerTitle.setTag(R.id.list_data, pData);
        binding.tvUserProfileFollowCnt.setText(String.valueOf(pData.getFollowCount()));
        binding.tvUserProfileFollowCnt.setTag(R.id.list_data, pData);
        binding.tvUserProfileFollowTitle.setTag(R.id.list_data, pData);
        binding.tvUserProfileSympathyCnt.setText(String.valueOf(pData.getSympathyCount()));
        binding.tvUserProfileSympathyCnt.setTag(R.id.list_data, pData);
        binding.tvUserProfileSympathyTitle.setTag(R.id.list_data, pData);
        // Intrinsics.areEqual compares the ids null-safely. When the profile's VUID equals the
        // session's id, the profile is the viewer's own and the follow button is hidden.
        String vUid = DiningSession.getInstance(this.getMContext()).getV_UID();
        if (Intrinsics.areEqual(pData.getVUID(), vUid)) {
            binding.tvUserProfileFollowBtn.setVisibility(View.GONE);
        } else {
            // Following uses the outlined background with common_color_18 text. Not following uses
            // the filled background with white text. Both branches set the background, text colour
            // and label, so no style from a recycled holder carries over.
            if (pData.getIsFollow()) {
                binding.tvUserProfileFollowBtn.setBackgroundResource(R.drawable.back_color18_line_round);
                binding.tvUserProfileFollowBtn.setTextColor(ContextCompat.getColor(this.getMContext(), R.color.common_color_18));
                binding.tvUserProfileFollowBtn.setText("팔로잉");
            } else {
                binding.tvUserProfileFollowBtn.setBackgroundResource(R.drawable.back_19b7c2_round8);
                binding.tvUserProfileFollowBtn.setTextColor(ContextCompat.getColor(this.getMContext(), R.color.c_ffffff));
                binding.tvUserProfileFollowBtn.setText("팔로우");
            }

            binding.tvUserProfileFollowBtn.setVisibility(View.VISIBLE);
        }

        // The tag is set even when the button is hidden, so it never keeps a stale profile.
        binding.tvUserProfileFollowBtn.setTag(R.id.list_data, pData);
    }

    public final UserProfileProfile getBinding() {
        return this.binding;
    }

    public final Context getMContext() {
        return this.context;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }
}
