/*
 * Binds each image entry to a page that shows a blurred, darkened low-resolution copy of the image
 * behind a zoomable view while the full image loads, then hides the progress bar. Both Glide
 * requests use the same item URL. The full-size result is either center-cropped to a square or
 * copied, depending on the adapter-wide squareCrop flag, and it is dropped if the holder has since
 * been rebound to another position. A single zoomed flag is shared by every page. Tapping any
 * photo flips that flag, toggles the top/bottom clip and then notifies the caller. The clip is
 * also applied after layout, but only while the flag is not set.
 */
package com.zenrarix.android.feature.imageviewer.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrarix.android.R
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ResizeTransformation
import com.github.chrisbanes.photoview.PhotoView
import app.image.ImageInfoData
import java.util.ArrayList
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * A null list gives zero items. setItems swaps the reference without calling any notify method, so
 * refreshing the list is left to the caller.
 */
class PhotoAdapter(
    private val context: Context,
    private var items: ArrayList<ImageInfoData>?,
    private val photoClickListener: () -> Unit
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    /**
     * There is one flag for the whole adapter rather than one per page. A tap on any photo changes
     * it, and every later bind reads it during layout.
     */
    private var zoomed = false
    /**
     * This flag is read when a full image arrives, not at bind time, so changing it also affects
     * loads that are still in flight.
     */
    private var squareCrop: Boolean = true

    override fun getItemCount(): Int = items?.size ?: 0

    fun resetZoomed() {
        zoomed = false
    }
    /**
     * Holders are recycled, so clearing the drawable and showing the progress bar keeps the
     * previous item's image from appearing until the new load completes.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photoView = holder.photoView
        val progressBar = holder.progressBar
        val thumbnailView = holder.imageView

        // 이미지 초기화
        photoView.setImageDrawable(null)
        photoView.maximumScale = 4f
        progressBar.visibility = View.VISIBLE

        // 현재 항목의 위치 및 URL
        val currentPosition = holder.bindingAdapterPosition
        // The position is NO_POSITION when the holder is not tied to adapter data. In that case no
        // image load starts, but the layout listener below is still registered.
        if (currentPosition != RecyclerView.NO_POSITION) {
            val currentItem = items?.get(currentPosition)
            val url = currentItem?.imageUrl

            // 블러 썸네일 먼저 로드
            Glide.with(context)
                .load(url)
                .override(300, 300)
                .transform(
                    MultiTransformation(
                        BlurTransformation(100),
                        ColorFilterTransformation(Color.parseColor("#80000000")),
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnailView)

            // 고화질 이미지 로드
            Glide.with(context)
                .asBitmap()
                .load(url)
                .transform(ResizeTransformation())
                .placeholder(R.color.google_gray)
                .error(R.color.google_gray)
                .into(object : CustomTarget<Bitmap>() {
                    // The position captured at bind time is compared against the holder's current
                    // one. If the holder was rebound from position 2 to position 5 while position
                    // 2's image was loading, the late bitmap is ignored.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (holder.bindingAdapterPosition == currentPosition) {
                            // 조정된 비트맵으로 변경
                            val adjustedBitmap = if (squareCrop) {
                                cropToSquare(resource)
                            } else {
                                // Without square cropping, the bitmap is copied as a mutable
                                // bitmap. A null config falls back to ARGB_8888.
                                resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
                            }

                            photoView.setImageBitmap(adjustedBitmap)
                            progressBar.visibility = View.GONE
                        }
                    }

                    // When Glide releases the request, the drawable it passes is shown instead of
                    // the released bitmap, using the same stale-position guard.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (holder.bindingAdapterPosition == currentPosition) {
                            photoView.setImageDrawable(placeholder)
                            progressBar.visibility = View.GONE
                        }
                    }
                })
        }

        // 뷰가 그려진 후에 클립 설정 (뷰의 크기를 알 수 있도록)
        photoView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the clip is applied once per
                // bind, after the view has a measured height.
                photoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!zoomed) {
                    applyCropClip(photoView)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * This only updates the flag. Bitmaps already shown stay as they are, and only loads that
     * finish afterwards use the new value.
     */
    fun setSquareCrop(newCrop: Boolean, position: Int) {
        squareCrop = newCrop
    }

    // 새 데이터로 업데이트하는 메서드
    fun setItems(newItems: ArrayList<ImageInfoData>) {
        items = newItems
    }

    private fun clearClipBounds(imageView: ImageView) {
        imageView.clipBounds = null
    }

    /**
     * This keeps the centered square. For example, 400x300 gives size 300, x = 50 and y = 0.
     */
    private fun cropToSquare(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val x = (bitmap.width - size) / 2
        val y = (bitmap.height - size) / 2

        return Bitmap.createBitmap(bitmap, x, y, size, size)
    }

    /**
     * For example, with a view height of 1000 px and a clip of 300 px, only rows 300 to 700 stay
     * visible.
     */
    private fun applyCropClip(imageView: ImageView) {
        val clipHeight = CommonUtils.dpToPx(context, 127)  // 위쪽 127dp 잘라냄
        val bottomOffset = imageView.height - clipHeight // 아래쪽에서 127dp 위로

        // 위/아래 127dp 잘라낸 영역만 보이게 설정
        imageView.clipBounds = Rect(
            0,
            clipHeight,  // 위쪽에서 127dp 아래부터
            imageView.width,  // 전체 너비
            bottomOffset.toInt()  // 아래에서 127dp 위까지
        )
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.item_photo_photoview)!!
        val imageView: ImageView = itemView.findViewById(R.id.item_photo_imageview)!!
        val progressBar: ProgressBar =  itemView.findViewById(R.id.item_photo_progress_bar)!!
        init {

            // The listener is registered once per holder at creation. Each tap changes the shared
            // flag, so the next page bound reads the latest state.
            photoView.setOnClickListener { view ->
                // 줌 상태 토글
                zoomed = !zoomed

                if (!zoomed) {
                    applyCropClip(photoView)
                } else {
                    clearClipBounds(photoView)
                }

                // 클릭 리스너 호출
                photoClickListener()
            }
        }
    }
}
