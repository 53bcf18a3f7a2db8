/*
 * Fills one row with a sentence built from the user and restaurant names, the registration date,
 * and two images loaded with Glide. bind also puts the shared click listener and the item itself,
 * as a tag, on the row, the profile image and the restaurant image, and the fragment's onClick
 * reads that tag back.
 */
package com.zenrarix.android.feature.reviewfav.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;

public class ReviewFavViewHolder extends RecyclerView.ViewHolder {

    Context context;
    View.OnClickListener listener;
    ConstraintLayout rootLayout;
    ImageView profileImage, restImage;
    TextView contentText, dateText;

    public ReviewFavViewHolder(@NonNull View itemView, Context context, View.OnClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;

        rootLayout = itemView.findViewById(R.id.reviewLayout);
        profileImage = itemView.findViewById(R.id.profileImg);
        restImage = itemView.findViewById(R.id.restImg);
        contentText = itemView.findViewById(R.id.contentTv);
        dateText = itemView.findViewById(R.id.regDateTv);
    }

    public void bind(ReviewFavItemData data){

        // This is the default wording, kept for any type other than "check_in"; the b tags make
        // both names bold once parsed.
        String content = "<b>" + data.getUserName() + "</b>님이 <b>" + data.getRestName() + "</b> 평가를 좋아합니다.";

        // The type is matched after lowercasing, so "Review" or "CHECK_IN" select the same
        // wording; getType must be non-null.
        if(data.getType().toLowerCase().equals("review"))
            content = "<b>" + data.getUserName() + "</b>님이 <b>" + data.getRestName() + "</b> 평가를 좋아합니다.";
        else if(data.getType().toLowerCase().equals("check_in"))
            content = "<b>" + data.getUserName() + "</b>님이 <b>" + data.getRestName() + "</b> 체크인을 좋아합니다.";

        // Turns the b tags into bold spans for the TextView.
        Spanned spanned = Html.fromHtml(content);

        contentText.setText(spanned);
        dateText.setText(data.getRegDate());

        // Listeners and tags are set on every bind because holders are reused; otherwise a
        // recycled view would report the item it showed before.
        profileImage.setOnClickListener(listener);
        profileImage.setTag(R.id.tag_object, data);

        restImage.setOnClickListener(listener);
        restImage.setTag(R.id.tag_object, data);

        rootLayout.setOnClickListener(listener);
        rootLayout.setTag(R.id.tag_object, data);

        // An empty URL loads the placeholder colour directly; the URL must be non-null.
        if(data.getUserImgURL().equals("")){
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, R.color.profile_placeholder))
                    .apply(new RequestOptions().skipMemoryCache(true))
                    .into(profileImage)
                    .onLoadFailed(ContextCompat.getDrawable(context, R.color.profile_placeholder));
        }else{
            // A failed download falls back to the same placeholder, and skipMemoryCache makes
            // Glide bypass its memory cache for this request.
            Glide.with(context)
                    .load(data.getUserImgURL())
                    .apply(new RequestOptions().skipMemoryCache(true).error(ContextCompat.getDrawable(context, R.color.profile_placeholder)))
                    .into(profileImage);
        }

        // The restaurant image gets the same empty-URL handling, using the profile placeholder
        // colour.
        if(data.getRestImg().equals("")){
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, R.color.profile_placeholder))
                    .apply(new RequestOptions().skipMemoryCache(true))
                    .into(restImage)
                    .onLoadFailed(ContextCompat.getDrawable(context, R.color.profile_placeholder));
        }else{
            Glide.with(context)
                    .load(data.getRestImg())
                    .apply(new RequestOptions().skipMemoryCache(true).error(ContextCompat.getDrawable(context, R.color.profile_placeholder)))
                    .into(restImage);
        }
    }
}
