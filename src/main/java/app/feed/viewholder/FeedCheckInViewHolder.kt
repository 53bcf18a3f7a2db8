/*
 * Binds one check-in card in a feed list: a photo grid whose cells are chosen by photo count, the
 * place name, area and date, a memo view supplied from outside, a favorite button with a liked-by
 * line, and a bucket button. Every clickable view reports to the one listener given to the
 * constructor. bind stores the item, its adapter position and sometimes a view in tags so that
 * listener can tell what was tapped. With more than five photos a "+N" overlay appears; tapping it
 * reshapes corners, reveals a container holding the RecyclerView passed to bind, and reports the
 * expand to FeedCallback.
 */
package app.feed.viewholder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CheckInItemBinding
import app.image.ReviewImageData
import feed.FeedCallback
import com.bumptech.glide.Glide
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import feed.FeedCheckInData
import java.util.ArrayList

class FeedCheckInViewHolder(val binding: CheckInItemBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 20dp in pixels, computed once in init and used as the card's bottom padding when the
     * favorite area shows.
     */
    private val cornerRadius: Int

    companion object {
        /**
         * Forwards a photo15 tap to the shared listener only when the "+N" overlay is hidden, that
         * is with exactly five photos or after expanding; while the overlay shows, the tap does
         * nothing here.
         */
        private fun onCheckInClick(binding: CheckInItemBinding, holder: FeedCheckInViewHolder, v: View) {
            if (binding.tvPhotoPlus.visibility == View.GONE) {
                holder.onClickListener.onClick(binding.photo15)
            }
        }

        /**
         * Passes a tap on the memo container on to the memo text view as its own click.
         */
        private fun clickReadMore(view: ReadMoreTextView, clickedView: View) {
            view.performClick()
        }

        /**
         * Reshapes the grid and hides the overlay before telling the callback, using the adapter
         * position captured when the card was bound.
         */
        private fun onMorePhotosClick(holder: FeedCheckInViewHolder, arrImg: ArrayList<ReviewImageData>, callback: FeedCallback, position: Int, v: View) {
            holder.setRadiusWhenExpended(arrImg.size)
            callback.onPhotoExpandClick(position)
        }
    }

    init {
        val corner = 20 // dp
        // Converted here because the padding APIs used in bind take pixels, not dp.
        cornerRadius = ConvertUtil.DpToPixel(mContext, corner)

        // Listeners are attached once per holder, not per bind; which item a tap belongs to comes
        // from the tags bind sets. photo15 and tvPhotoPlus are left out here and get their
        // listeners in bindPhotos.
        binding.checkInRestNameView.setOnClickListener(onClickListener)
        binding.checkInFavoriteImgView.setOnClickListener(onClickListener)
        binding.checkInFavoriteView.setOnClickListener(onClickListener)
        binding.checkInFavoriteLastNameView.setOnClickListener(onClickListener)
        binding.checkInFavoriteCntView.setOnClickListener(onClickListener)

        binding.checkInBucketAdd.setOnClickListener(onClickListener)
        binding.photo1.setOnClickListener(onClickListener)
        binding.photo2.setOnClickListener(onClickListener)
        binding.photo3.setOnClickListener(onClickListener)
        binding.photo4.setOnClickListener(onClickListener)
        binding.photo5.setOnClickListener(onClickListener)
        binding.photo6.setOnClickListener(onClickListener)
        binding.photo7.setOnClickListener(onClickListener)
        binding.photo8.setOnClickListener(onClickListener)
        binding.photo9.setOnClickListener(onClickListener)
        binding.photo10.setOnClickListener(onClickListener)
        binding.photo11.setOnClickListener(onClickListener)
        binding.photo12.setOnClickListener(onClickListener)
        binding.photo13.setOnClickListener(onClickListener)
        binding.photo14.setOnClickListener(onClickListener)
    }

    /**
     * Squares the corners of photo13, and of photo15's top-right corner when there are more than
     * seven images, then swaps the overlay for the extra-photos container.
     */
    private fun setRadiusWhenExpended(maxSize: Int) {
        val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 0.0f).build()
        binding.photo13.shapeAppearanceModel = shapeAppearanceModel

        // Example: 8 images passes (8 > 7) and reshapes photo15; 6 or 7 images leave photo15 as it
        // is.
        if (maxSize > 7) {
            val shapeAppearanceModel2 = ShapeAppearanceModel.builder().setTopRightCorner(CornerFamily.ROUNDED, 0.0f).build()
            binding.photo15.shapeAppearanceModel = shapeAppearanceModel2
        }

        binding.tvPhotoPlus.visibility = View.GONE
        binding.checkInImgRecyclerViewLayout.visibility = View.VISIBLE
    }

    private fun loadPhoto(b: FeedCheckInData, view: ImageView, position: Int) {
        // larger cells of the 3- and 5-photo layouts get the middle-size image, all others the thumbnail
        val thumbnailFlag = !(if (b.checkInImg.size == 3) position == 1 || position == 2
                else b.checkInImg.size == 5 && (position == 3 || position == 4 || position == 5))
        // Cells start hidden in bindPhotos, so each loaded cell must be made visible here.
        view.visibility = View.VISIBLE
        // Example: with 3 images, position 0 loads thumb and positions 1 and 2 load middle; with 6
        // or more images every cell loads thumb, since the check needs exactly 5.
        Glide.with(mContext).load(if (thumbnailFlag) b.checkInImg[position].thumb else b.checkInImg[position].middle)
                .placeholder(ContextCompat.getDrawable(mContext, R.color.colorImgPlaceHolder))
                .thumbnail(0.5f).centerCrop().into(view)
        // The shared listener reads these tags to know which image, item and place name a tapped
        // cell stands for.
        view.setTag(R.id.tag_key_position, position)
        view.setTag(R.id.tag_key_data, b)
        view.setTag(R.id.tag_key_restNm, b.restNm)
    }

    /**
     * All cells and the overlay are hidden first because the holder is recycled; a card that had
     * four photos would otherwise keep photo7 to photo10 showing under a two-photo item. Only
     * called with at least one image, so the else branch means five or more.
     */
    private fun bindPhotos(b: FeedCheckInData, view: RecyclerView?, a: FeedCallback, position: Int) {
        for (elem in listOf<View>(binding.photo1, binding.photo2, binding.photo3, binding.photo4,
            binding.photo5, binding.photo6, binding.photo7, binding.photo8, binding.photo9, binding.photo10,
            binding.photo11, binding.photo12, binding.photo13, binding.photo14,binding.photo15, binding.tvPhotoPlus,
            binding.checkInImgRecyclerViewLayout)) {
            elem.visibility = View.GONE
        }

        binding.clCheckInPhoto.visibility = View.VISIBLE

        when (b.checkInImg.size) {
            1 -> {
                loadPhoto(b, binding.photo1, 0)
            }

            2 -> {
                loadPhoto(b, binding.photo2, 0)
                loadPhoto(b, binding.photo3, 1)
            }

            3 -> {
                loadPhoto(b, binding.photo4, 0)
                loadPhoto(b, binding.photo5, 1)
                loadPhoto(b, binding.photo6, 2)
            }

            4 -> {
                loadPhoto(b, binding.photo7, 0)
                loadPhoto(b, binding.photo8, 1)
                loadPhoto(b, binding.photo9, 2)
                loadPhoto(b, binding.photo10, 3)
            }

            else -> {
                // Example: 8 images shows "+3"; the overlay carries position 4, the image under it
                // in photo15.
                if (b.checkInImg.size > 5) {
                    binding.tvPhotoPlus.visibility = View.VISIBLE
                    binding.tvPhotoPlus.text = "+${b.checkInImg.size-5}"
                    binding.tvPhotoPlus.setTag(R.id.tag_key_position, 4)
                    binding.tvPhotoPlus.setTag(R.id.tag_key_data, b)
                    binding.tvPhotoPlus.setTag(R.id.tag_key_restNm, b.restNm)

                    // A View can have only one parent, and addView throws if it already has one,
                    // so the shared RecyclerView is detached from its old card and this container
                    // is emptied first.
                    if (view != null) {
                        if (binding.checkInImgRecyclerViewLayout.childCount > 0)
                            binding.checkInImgRecyclerViewLayout.removeAllViews()
                        if (view.parent != null)
                            (view.parent as ViewGroup).removeView(view)
                        binding.checkInImgRecyclerViewLayout.addView(view)
                    }
                } else {
                    binding.tvPhotoPlus.visibility = View.GONE
                }

                // this can be set only in 5+ case
                binding.photo15.setOnClickListener { v -> onCheckInClick(binding, this, v) }
                // Captures this bind's item and position, so each rebind replaces the lambda with
                // current values.
                binding.tvPhotoPlus.setOnClickListener { v -> onMorePhotosClick(this, b.checkInImg, a, position, v) }

                // Only the first five images are loaded into cells; the rest are reached through
                // the expanded container.
                loadPhoto(b, binding.photo11, 0)
                loadPhoto(b, binding.photo12, 1)
                loadPhoto(b, binding.photo13, 2)
                loadPhoto(b, binding.photo14, 3)
                loadPhoto(b, binding.photo15, 4)
            }
        }
    }

    /**
     * view is the RecyclerView moved into this card for more than five photos;
     * pCheckInContTextView is the memo view, likewise moved in on every bind.
     */
    fun bind(pData: FeedCheckInData, view: RecyclerView?, pCheckInContTextView: ReadMoreTextView, callback: FeedCallback) {
        val position = bindingAdapterPosition

        if (pData.checkInImg.isNotEmpty()) {
            bindPhotos(pData, view, callback,position)
        } else {
            binding.clCheckInPhoto.visibility = View.GONE
        }

        // Together with the next line this keeps the name on one line that can scroll sideways
        // instead of wrapping.
        binding.checkInRestNameView.movementMethod = ScrollingMovementMethod()
        binding.checkInRestNameView.setHorizontallyScrolling(true)
        binding.checkInRestNameView.text = pData.restNm
        binding.checkInRestNameView.setTag(R.id.tag_key_data, pData)
        binding.checkInRestNameView.setTag(R.id.tag_view_position, position)

        val params = binding.clCheckInRestName.layoutParams as ConstraintLayout.LayoutParams
        // The name gets a 14dp top gap only when the photo block above it is shown.
        val imgMargin = if (pData.checkInImg.isNotEmpty()) ConvertUtil.DpToPixel(mContext, 14) else 0
        params.setMargins(0, imgMargin, 0, 0)
        binding.clCheckInRestName.layoutParams = params

        if (pData.restArea.isEmpty()) binding.checkInRestAreaView.visibility = View.GONE
        else {
            binding.checkInRestAreaView.text = pData.restArea
            binding.checkInRestAreaView.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the date's space, so the row layout does not shift when
        // the date is empty.
        if (pData.checkInDt.isEmpty()) binding.checkInRegDtView.visibility = View.INVISIBLE
        else {
            binding.checkInRegDtView.text = pData.checkInDt
            binding.checkInRegDtView.visibility = View.VISIBLE
        }

        // Same one-parent rule as for the photo RecyclerView: empty this container and detach the
        // memo view from any earlier card before adding it.
        if (binding.checkInContLayout.childCount > 0) binding.checkInContLayout.removeAllViews()
        if (pCheckInContTextView.parent != null) (pCheckInContTextView.parent as ViewGroup).removeView(pCheckInContTextView)
        binding.checkInContLayout.addView(pCheckInContTextView)
        // The memo view is added even when the memo is empty; only the container is hidden.
        if (pData.checkInMemo.isEmpty()) binding.checkInContLayout.visibility = View.GONE
        else {
            binding.checkInContLayout.setOnClickListener { v -> clickReadMore(pCheckInContTextView, v) }
            binding.checkInContLayout.visibility = View.VISIBLE
        }

        // The favorite button shows only on other users' check-ins; on the session user's own
        // check-ins both favorite views are hidden.
        if (DiningSession.getInstance(mContext).getV_UID() != pData.vUid) {
            binding.checkInFavoriteImgView.visibility = View.VISIBLE
            binding.checkInFavoriteView.visibility = View.VISIBLE

            if (pData.myFavorites == "Y") binding.checkInFavoriteImgView.setImageResource(R.drawable.ic_feed_favorite_check)
            else binding.checkInFavoriteImgView.setImageResource(R.drawable.ic_feed_favorite)

            binding.checkInFavoriteImgView.setTag(R.id.tag_view_position, position)
            binding.checkInFavoriteImgView.setTag(R.id.tag_view_data, pData)
            // Both favorite views store the icon view under tag_key_View, so the listener can
            // change the icon whichever of the two was tapped.
            binding.checkInFavoriteImgView.setTag(R.id.tag_key_View, binding.checkInFavoriteImgView)

            binding.checkInFavoriteView.setTag(R.id.tag_view_position, position)
            binding.checkInFavoriteView.setTag(R.id.tag_view_data, pData)
            binding.checkInFavoriteView.setTag(R.id.tag_key_View, binding.checkInFavoriteImgView)
        } else {
            binding.checkInFavoriteImgView.visibility = View.GONE
            binding.checkInFavoriteView.visibility = View.GONE
        }

        // A count of zero or less hides the liked-by line.
        if (pData.checkInFavoriteCnt <= 0) binding.checkInFavoriteLayout.visibility = View.GONE
        else {
            binding.checkInFavoriteLayout.visibility = View.VISIBLE
            binding.dividerFavorite.visibility = View.VISIBLE
            // Overrides the line above: the divider shows only when the favorite button is visible
            // too.
            binding.dividerFavorite.visibility = if (binding.checkInFavoriteView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            binding.reviewFavoriteInfoView2.visibility = View.VISIBLE
            binding.checkInFavoriteLastNameView.text = pData.checkInFavoriteLastNm
            // The last liker's id is kept in the name view's tag for the shared listener.
            binding.checkInFavoriteLastNameView.tag = pData.checkInFavoriteLastVUid

            // Example: a count of 1 shows just the last name and suffix; a count of 4 shows the
            // name, the longer suffix and 3 in the count view.
            if (pData.checkInFavoriteCnt == 1) {
                binding.checkInFavoriteInfoView1.text = "님"
                binding.checkInFavoriteCntView.visibility = View.GONE
            } else {
                binding.checkInFavoriteInfoView1.text = "님 외 "
                binding.checkInFavoriteCntView.visibility = View.VISIBLE
                binding.checkInFavoriteCntView.text = (pData.checkInFavoriteCnt - 1).toString() + "명"
                binding.checkInFavoriteCntView.tag = pData
            }
        }

        // Bottom padding of cornerRadius is added only when the liked-by line or the favorite
        // button is showing.
        if (binding.checkInFavoriteLayout.visibility == View.GONE && binding.checkInFavoriteView.visibility == View.GONE) binding.checkInfoLayout.setPadding(0, 0, 0, 0)
        else binding.checkInfoLayout.setPadding(0, 0, 0, cornerRadius)

        // The bucket state is a string compared with "1"; any other value, empty included, shows
        // the unchecked icon.
        if (pData.hasBucketFlag == "1") binding.checkInBucketAdd.setImageResource(R.drawable.ic_feed_bucket_check)
        else binding.checkInBucketAdd.setImageResource(R.drawable.ic_feed_bucket)

        // Set on every bind because the holder is reused; the listener needs the current item,
        // position and the icon view to update.
        binding.checkInBucketAdd.setTag(R.id.tag_view_position, position)
        binding.checkInBucketAdd.setTag(R.id.tag_view_data, pData)
        binding.checkInBucketAdd.setTag(R.id.tag_key_View, binding.checkInBucketAdd)
    }
}
