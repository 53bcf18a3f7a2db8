// Stand-in for PhotoView 2.x (served by no registry): PhotoView, an ImageView made zoomable by a
// PhotoViewAttacher; a new image (setImageBitmap/setImageDrawable) is fitted to the view again.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    /** Clicks come from the attacher's single taps, as it takes the view's touches. */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        if (attacher == null) super.setOnClickListener(listener); else attacher.setOnClickListener(listener);
    }
}
