/*
 * Builds full-screen, pinch-zoomable image pages for a ViewPager from a list of shop profile
 * review photos, loading each photo's origin URL with Glide. instantiateItem inflates the page,
 * wires a PhotoViewAttacher for zoom and taps, and stores the Glide target in the page's tag.
 * destroyItem uses that stored target to cancel the load before it removes the view. A null photo
 * entry gets a "#label" view in place of the image. The file also defines FullScreenTapListener,
 * the tap callback that both pager adapters call.
 */
package com.zenrarix.android.feature.imageviewer.fullscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrarix.R;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileReviewItems;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.common.util.ULog;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class OriginImagePagerAdapter extends PagerAdapter {

    private final String tag = OriginImagePagerAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<ShopProfileReviewItems.ShopProfileReviewPhotos> items;
    private LayoutInflater inflater;
    private FullScreenTapListener listener;
    private String label;
    private OnClickListener clickListener;

    public OriginImagePagerAdapter(Context context, ArrayList<ShopProfileReviewItems.ShopProfileReviewPhotos> items, FullScreenTapListener listener, String label, OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.label = label;
        this.clickListener = clickListener;


        context.getResources().getDisplayMetrics();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag holds the target that instantiateItem stored; pages built for a null entry have
        // no tag and skip the clear.
        Object target = ((View) object).getTag();
        if (target instanceof CustomTarget) {
            // Clearing cancels an unfinished request and calls onLoadCleared, so a page being
            // removed gets no late drawable.
            Glide.with(this.context).clear((CustomTarget<?>) target);
        }
        // This cast requires the root of item_profile_fullscreen to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked to read it.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // Not attached here, because addView below adds the page to the container once.
        View v = inflater.inflate(R.layout.item_profile_fullscreen, container, false);
        ImageView imageView = v.findViewById(R.id.iv_fullscreen_fragment_item);
        ProgressBar pb = v.findViewById(R.id.pb_fullscreen_fragment_item);
        RelativeLayout rl_list_item_image = v.findViewById(R.id.rl_list_item_image);
        TextView textview_list_item_image = v.findViewById(R.id.textview_list_item_image);


        rl_list_item_image.setOnClickListener(clickListener);
        PhotoViewAttacher photoAttacher = new PhotoViewAttacher(imageView);
        // Pinch zoom stops at three times the fitted size.
        photoAttacher.setMaximumScale(3);

        // Any single tap on the image is forwarded to the listener, whatever its coordinates.
        photoAttacher.setOnViewTapListener((view, x, y) -> listener.onFullScreenViewTab());

        // A null photo is allowed and takes the label branch instead of a load.
        if (this.items.get(position) != null) {
            pb.setVisibility(View.VISIBLE);
            String url = this.items.get(position).getOriginUrl();
            RequestBuilder<Drawable> builder = Glide.with(this.context)
                    .load(url)
                    .transform(new FitCenter(), new ResizeTransformation());

            // Both a failed load and a null URL show the same color drawable.
            builder = builder.error(ContextCompat.getDrawable(this.context, R.color.common_color_6));
            builder = builder.fallback(ContextCompat.getDrawable(this.context, R.color.common_color_6));
            // The target returned by into is kept as the page tag, which is how destroyItem finds
            // this request.
            v.setTag(builder.into(new CustomTarget<Drawable>() {

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // No placeholder is configured on this request, so the view is reset to
                    // whatever drawable Glide passes in on clear.
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                    ULog.d(tag + "onResourceReady", "width=" + resource.getIntrinsicWidth() + ", height=" + resource.getIntrinsicHeight());
                    imageView.setImageDrawable(resource);
                    pb.setVisibility(View.GONE);
                    // The attacher must re-measure after the drawable changes, or zoom limits
                    // would still match the previous image.
                    photoAttacher.update();
                }
            }));

        } else {
            pb.setVisibility(View.GONE);
            rl_list_item_image.setVisibility(View.VISIBLE);
            // For example, a label of "cafe" is shown as "#cafe".
            textview_list_item_image.setText("#" + label);
        }
        container.addView(v);
        return v;
    }

    /**
     * Replaces the list only; call notifyDataSetChanged afterwards so the pager picks up the new
     * count.
     */
    public void setListUpdate(ArrayList<ShopProfileReviewItems.ShopProfileReviewPhotos> imageInfos) {
        this.items = imageInfos;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is its own root view, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Receives single taps on a page's image, forwarded by the PhotoViewAttacher that
     * instantiateItem sets up in either adapter.
     */
    public interface FullScreenTapListener {
        void onFullScreenViewTab();
    }
}
