/*
 * Builds full-screen, pinch-zoomable image pages for a ViewPager from a list of ImageInfoData
 * entries. instantiateItem inflates a page, attaches a PhotoViewAttacher to its ImageView and
 * starts a Glide load of the entry's image URL. It keeps the returned Glide target in the page's
 * view tag, and destroyItem reads that tag back to cancel the load before removing the page. A
 * null entry produces a page that shows a "#label" view instead of an image. Taps on the image go
 * to the FullScreenTapListener, and clicks on the label view go to the supplied OnClickListener.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrarix.R;
import app.image.ImageInfoData;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.common.util.ULog;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private final String tag = OriginImagePagerAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<ImageInfoData> items;
    private LayoutInflater inflater;
    private OriginImagePagerAdapter.FullScreenTapListener listener;
    private String label;
    private OnClickListener clickListener;

    public ImagePagerAdapter(Context context, ArrayList<ImageInfoData> items, OriginImagePagerAdapter.FullScreenTapListener listener, String label, OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.label = label;
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so this cast requires the
        // item_profile_fullscreen root to be a RelativeLayout.
        RelativeLayout page = (RelativeLayout) object;
        if (page.getTag() instanceof CustomTarget) {
            // Clearing the target stored by instantiateItem cancels an unfinished load and
            // triggers onLoadCleared, so a removed page does not receive a late image.
            Glide.with(this.context).clear((CustomTarget<?>) page.getTag());
        }
        container.removeView(page);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps instantiateItem from being called on it.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // The page is inflated without attaching so that it is added exactly once, by the addView
        // at the end of this method.
        View v = inflater.inflate(R.layout.item_profile_fullscreen, container, false);
        ImageView imageView = v.findViewById(R.id.iv_fullscreen_fragment_item);
        ProgressBar pb = v.findViewById(R.id.pb_fullscreen_fragment_item);
        RelativeLayout rl_list_item_image = v.findViewById(R.id.rl_list_item_image);
        TextView textview_list_item_image = v.findViewById(R.id.textview_list_item_image);


        rl_list_item_image.setOnClickListener(clickListener);
        PhotoViewAttacher photoAttacher = new PhotoViewAttacher(imageView);
        // Limits pinch zoom to three times the fitted size.
        photoAttacher.setMaximumScale(3);
        photoAttacher.setOnViewTapListener((view, x, y) -> listener.onFullScreenViewTab());

        // A null entry in the list is allowed; it shows the label view instead of loading an
        // image.
        if (this.items.get(position) != null) {
            pb.setVisibility(View.VISIBLE);
            String url = this.items.get(position).getImageUrl();
            // FitCenter runs first, and ResizeTransformation then works on its output.
            RequestBuilder<Drawable> builder = Glide.with(this.context)
                    .load(url)
                    .transform(new FitCenter(), new ResizeTransformation());
            // The same color drawable stands in both when the load fails and when the URL is null.
            builder = builder.error(ContextCompat.getDrawable(this.context, R.color.common_color_6));
            builder = builder.fallback(ContextCompat.getDrawable(this.context, R.color.common_color_6));
            // into returns the target itself; storing it as the view tag lets destroyItem clear
            // exactly this page's request.
            v.setTag(builder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ULog.d(tag + "_onResourceReady", "width=" + resource.getIntrinsicWidth() + ", height=" + resource.getIntrinsicHeight());
                    imageView.setImageDrawable(resource);
                    pb.setVisibility(View.GONE);
                    // The drawable's size has changed, so the attacher recomputes its display
                    // matrix for the new image.
                    photoAttacher.update();
                }

                @Override
                public void onLoadCleared(@Nullable final Drawable placeholder) {
                    // Runs when the request is cleared, for example from destroyItem; no
                    // placeholder is set on this request, so the image view is reset to whatever
                    // Glide passes in.
                    imageView.setImageDrawable(placeholder);
                }
            }));
        } else {
            pb.setVisibility(View.GONE);

            rl_list_item_image.setVisibility(View.VISIBLE);
            // For example, a label of "food" shows "#food".
            textview_list_item_image.setText("#" + label);
        }
        container.addView(v);
        return v;
    }

    /**
     * Only swaps the backing list; the pager keeps its old page count until notifyDataSetChanged
     * is called on this adapter.
     */
    public void setListUpdate(ArrayList<ImageInfoData> imageInfos) {
        this.items = imageInfos;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which is what instantiateItem returns.
        return view == object;
    }
}
