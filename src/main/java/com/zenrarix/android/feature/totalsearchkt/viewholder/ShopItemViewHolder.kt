/*
 * Binds one restaurant search result: numbered name, thumbnail, distance, category, keywords,
 * score badge, user rating and open status. Each optional part is hidden when its data is empty or
 * below a threshold, and because holders are reused, both branches set visibility. The score label
 * and status divider depend on several fields at once, so the score, rating and status blocks
 * settle them in that order. The row container and the name both carry the restaurant and its
 * position as tags for the shared click listener.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding.SearchResultItemBinding
import app.search.RestaurantData

class ShopItemViewHolder(
    val binding: SearchResultItemBinding,
    val mContext: Context,
    val onClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 4dp converted to pixels once per holder. It is used as bottom padding under the category
     * when no keyword line follows.
     */
    private val bottomPadding: Int

    init {
        bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, mContext.resources.displayMetrics
        ).toInt()

        // Rounds all thumbnail corners to the card radius, building on the view's existing shape
        // model.
        val radius: Float = mContext.resources.getDimension(R.dimen.card_radius)
        var shapeAppearanceModel: ShapeAppearanceModel = binding.thumbnail.shapeAppearanceModel
        binding.thumbnail.setShapeAppearanceModel(
            shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, radius).build()
        )
        binding.nameView.movementMethod = ScrollingMovementMethod()
        binding.nameView.setHorizontallyScrolling(true)
        // Parent interception is requested on every touch event, not only on down. Returning false
        // leaves scrolling and clicks to the TextView.
        binding.nameView.setOnTouchListener { view: View, event: MotionEvent ->
            preventParentIntercept(view, event)
        }
        binding.container.setOnClickListener(onClickListener)
        binding.nameView.setOnClickListener(onClickListener)
    }

    private fun preventParentIntercept(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    fun bind(pData: RestaurantData) {
        val adapterPosition = bindingAdapterPosition

        // Tags give the click listener the restaurant and its row. The name view gets the same
        // tags below because it has its own click listener and takes taps itself.
        binding.container.setTag(R.id.poi, pData)
        binding.container.setTag(R.id.position, adapterPosition)

        // An image URL containing noimage means there is no picture, so the thumbnail is hidden
        // rather than loaded.
        if (pData.image.contains("noimage")) {
            binding.thumbnail.visibility = View.GONE
        } else {
            binding.thumbnail.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(pData.image)
                .transform(ResizeTransformation())
                .placeholder(ContextCompat.getDrawable(mContext, R.color.bg_empty))
                .into(binding.thumbnail)
        }

        // 상호명
        val prefix = "${adapterPosition + 1}. "
        // Branch takes priority over area, and only the first area entry is used. For example,
        // position 0, nm "A", empty branch and area ["B","C"] gives "1. A B".
        binding.nameView.text = when {
            pData.branch.isNotEmpty() -> "$prefix${pData.nm} ${pData.branch}".trim()
            pData.area.isNotEmpty() -> "$prefix${pData.nm} ${pData.area[0]}".trim()
            else -> "$prefix${pData.nm}".trim()
        }
        // Resets the horizontal scroll left over from a previous item shown in this reused view.
        binding.nameView.scrollX = 0

        binding.nameView.setTag(R.id.poi, pData)
        binding.nameView.setTag(R.id.position, adapterPosition)


        if (pData.distance.isEmpty()) {
            binding.distanceView.visibility = View.GONE
            binding.distanceDivider.visibility = View.GONE
        } else {
            binding.distanceView.text = pData.distance
            binding.distanceView.visibility = View.VISIBLE
            binding.distanceDivider.visibility = View.VISIBLE
        }

        if (pData.category.isEmpty()) {
            binding.descriptionView.visibility = View.GONE
        } else {
            // category is parsed as HTML, so any markup in it is rendered rather than shown as
            // text.
            binding.descriptionView.text = Html.fromHtml(pData.category, Html.FROM_HTML_MODE_LEGACY)
            binding.descriptionView.visibility = View.VISIBLE
        }

        if (pData.keyword.isEmpty()) {
            binding.keywordView.visibility = View.GONE
            // Without a keyword line, the category gets the 4dp bottom padding; with one, the
            // padding is removed.
            binding.descriptionView.setPadding(0, 0, 0, bottomPadding)
        } else {
            binding.keywordView.text = TextUtils2.buildKeywordList(pData.keyword)
            binding.keywordView.visibility = View.VISIBLE
            binding.descriptionView.setPadding(0, 0, 0, 0)
        }

        // Score badge
        if (pData.score >= 40) {
            // Scores of 40 or more show the badge; below that, the badge and the score label are
            // both hidden.
            binding.scoreBadge.visibility = View.VISIBLE
            binding.scoreBadge.text = TextUtils2.buildScoreLabel(
                "${pData.score}점", pData.score.toString(),
                mContext, TextUtils2.FontType.BOLD, R.color.score_text
            )
        } else {
            binding.scoreBadge.visibility = View.GONE
            binding.scoreLabel.visibility = View.GONE
        }

        if (pData.userScore > 0) {
            // Drops a trailing ".0" so whole ratings read cleanly: 4.0 becomes "4" while 4.5 stays
            // 4.5.
            val userScore = if (pData.userScore.toString().endsWith(".0")) {
                pData.userScore.toString().removeSuffix(".0")
            } else {
                pData.userScore
            }

            // The score label is shown only when both a badge score and a user rating exist.
            if (pData.score >= 40) {
                binding.scoreLabel.visibility = View.VISIBLE
            }
            binding.ratingIcon.visibility = View.VISIBLE
            binding.ratingText.visibility = View.VISIBLE
            binding.ratingText.text = "$userScore (${pData.reviewCnt}명)"
        } else {
            // With no rating, statusDivider is hidden here; the status block below turns it back
            // on if the badge score is 40 or more.
            binding.scoreLabel.visibility = View.GONE
            binding.statusDivider.visibility = View.GONE
            binding.ratingIcon.visibility = View.GONE
            binding.ratingText.visibility = View.GONE
        }

        // A missing status or the value 확인필요 hides the status and its divider. Otherwise the
        // divider appears only when a rating or badge comes before the status.
        if (pData.openStatus.isEmpty() || pData.openStatus == "확인필요") {
            binding.statusText.visibility = View.GONE
            binding.statusDivider.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
            if (pData.userScore > 0 || pData.score >= 40) {
                binding.statusDivider.visibility = View.VISIBLE
            }
            binding.statusText.text = pData.openStatus
        }
    }
}
