/*
 * Builds the pages of a horizontal image pager for one check-in. Each page is a LinearLayout that
 * wraps one square ImageView, which Glide loads from the image's middle URL with center crop, 16dp
 * rounded corners and a resize. Pages take 90% of the pager width so the next one peeks in, and in
 * a set of two or more images the last page gets an extra right margin. Each image view carries
 * the whole list, its position, the restaurant name and the type "review" as tags, so the shared
 * click listener can tell what was tapped.
 */
package com.zenrarix.android.feature.checkinlist.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;

import app.image.ImageInfoData;

import java.util.ArrayList;

public class ReviewImagePagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<ImageInfoData> imageList ;
    View.OnClickListener listener;
    String restName;


    public ReviewImagePagerAdapter(Context context, ArrayList<ImageInfoData> imageList, View.OnClickListener listener, String restName) {
        this.context = context;
        this.imageList=imageList;
        this.listener = listener;
        this.restName = restName;
    }

    /**
     * CheckinViewHolder calls this to reuse one adapter across rebinds. notifyDataSetChanged makes
     * the pager read getCount and its pages again.
     */
    public void updateData(ArrayList<ImageInfoData> imageList, String restName) {
        this.imageList = imageList;
        this.restName = restName;
        notifyDataSetChanged();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the same LinearLayout it adds to the container,
        // and destroyItem casts back to that type.
        return view == object;
    }

    // ViewPager에서 보여지지 않는 View는 제거한다.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        if(imageList!=null && imageList.size()>0){
            return imageList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout.LayoutParams userLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(context);
        Point point = new Point();
        CommonUtils.getDisplayPixel(point);
        CommonUtils.dpToPx(context,66);

        // Ratio of 278dp to 360dp, about 0.772; both sides scale by the same density, so the
        // result barely depends on the device. On a 1080 px wide screen the square side is
        // round(1080 × 0.772), which is about 834 px.
        float imageWhRate = (float)CommonUtils.dpToPx(context,278)/(float)CommonUtils.dpToPx(context,360);

        int imageSize = Math.round(point.x*imageWhRate);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams viewLayoutParams= new LinearLayout.LayoutParams(imageSize, imageSize);
        linearLayout.setLayoutParams(userLayoutParam);

        imageView.setId(R.id.review_image_pager_item);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imageList.get(position).getMiddleUrl())
                .transform(new CenterCrop(),new RoundedCorners( CommonUtils.dpToPx(context,16) ),new ResizeTransformation());
        // Skips the memory cache, so each time a page is built the image is requested again
        // instead of being reused from memory.
        requestBuilder.apply(new RequestOptions().skipMemoryCache(true))
                .into(imageView)
                .onLoadStarted(ContextCompat.getDrawable(context, R.color.bg_layout));
        // Only the last page of a set with two or more images gets the 35dp right margin; a single
        // image keeps zero margins.
        if(imageList.size()>1) {
            if (position == imageList.size() - 1) {
                viewLayoutParams.setMargins(0, 0, CommonUtils.dpToPx(context,35), 0);
            }
        }

        imageView.setLayoutParams(viewLayoutParams);
        linearLayout.addView(imageView);

        imageView.setTag(R.id.tag_data, imageList);
        imageView.setTag(R.id.tag_position, position);
        imageView.setTag(R.id.tag_type, "review");

        imageView.setTag(R.id.tag_data, imageList);
        imageView.setTag(R.id.tag_position, position);
        imageView.setTag(R.id.tag_name, restName);
        imageView.setTag(R.id.tag_type, "review");
        imageView.setOnClickListener(listener);

       container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills 90% of the pager width, which leaves the rest for the neighbouring page.
        return 0.9f;
    }
}
