/*
 * Binds a feed header from FeedInfoData plus an optional item: profile image, date, content text
 * and a settings icon. Content markup goes through TextUtils2.buildMarkupText. When the item is a
 * ReviewInfo or FeedCheckInData, ellipsize first shortens that item's restNm inside the content
 * until the tag-free text fits in two lines, using countLines to measure. Tags on the header,
 * image and settings icon carry the data, position and item that the shared listener reads.
 */
package app.feed.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedHeaderBinding
import app.review.ReviewInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zenrarix.android.R
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CircleTransform
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ResizeTransformation
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import feed.FeedCheckInData
import feed.FeedInfoData

@SuppressLint("SetTextI18n")
class ReviewViewHolder(val binding: FeedHeaderBinding, val mContext: Context, val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    fun bindReview(pData: FeedInfoData, item : Any?) {
        val pos = bindingAdapterPosition

        binding.apply {
            headerLayout.setTag(R.id.header_item_data, pData)
            headerLayout.setTag(R.id.header_item_position, pos)

            if(pData.feedType == "CHECK_IN_WRITE" || pData.feedType == "REVIEW_WRITE") {
                regDateText.visibility = View.GONE
            } else {
                regDateText.isVisible = true
                regDateText.text = pData.feedDate
            }
            Glide.with(mContext)
                .load(pData.feedUserImage)
                .transform(
                    CenterCrop(),
                    CircleTransform(mContext),
                    ResizeTransformation()
                )
                .placeholder(ColorDrawable(ContextCompat.getColor(mContext, R.color.placeholder_bg)))
                .error(ColorDrawable(ContextCompat.getColor(mContext, R.color.error_view_color)))
                .fallback(ColorDrawable(ContextCompat.getColor(mContext, R.color.error_view_color)))
                .thumbnail(0.1f)
                .into(profileImage)

            // The listener reads the feed data from this tag when the image is tapped.
            profileImage.tag = pData

            // <m> tags become <btn> for buildMarkupText. Spaces become no-break spaces so the view
            // cannot wrap at them, and ellipsize converts restNm the same way so the name still
            // matches.
            val contentStr: String = pData.feedContent
                .replace("<m>", "<btn>")
                .replace("</m>", "</btn>")
                .replace(" ", "\u00A0")
            // This is the estimated text width for line counting: screen width less
            // ConvertUtil.DpToPixel(mContext, 130).
            val width = mContext.resources.displayMetrics.widthPixels - ConvertUtil.DpToPixel(mContext, 130)

            // Both item types take the same ellipsize path; any other item, including null, gets
            // markup only.
            if(item is ReviewInfo) {
                contentText.text = ellipsize(contentStr, item.restNm, 2, width, contentText.paint)
            } else if(item is FeedCheckInData) {
                contentText.text = ellipsize(contentStr, item.restNm, 2, width, contentText.paint)
            } else {
                contentText.text = TextUtils2.buildMarkupText(contentStr.replace(" ", "\u00A0"), mContext)
            }


            regDateText.text = pData.feedDate

            // The settings icon appears only on the signed-in user's own feed, tagged with the
            // position and item for the listener.
            if(DiningSession.getInstance(mContext).v_UID == pData.vUID) {
                headerSettingImage.visibility = View.VISIBLE
                headerSettingImage.setTag(R.id.header_item_position, pos)
                headerSettingImage.setTag(R.id.header_item_setting, item)
            } else headerSettingImage.visibility = View.GONE
        }
    }

    // Shortens restNm inside the text until the tag-free text fits in the given number of lines.
    private fun ellipsize(string: String, restNm: String, lines: Int, width: Int, paint: Paint): SpannableStringBuilder {
        val text: String
        var ellipsized : String
        val bound = Rect()
        var ellipsizedText : String
        // Tags are stripped so lines are measured on visible text only; the pattern removes
        // lowercase tags such as <btn> and </btn>.
        val stripped = string.replace("</?[a-z]*>".toRegex(), "")
        var truncatedNm = restNm
        ellipsized = stripped
        ellipsizedText = restNm
        // Each pass drops one character. For example, "Cafe Luna" first becomes "Cafe Lu...": the
        // name is cut to 8 characters, then one more is replaced by the dots. A name of one
        // character or none becomes plain "...". If the name never occurs in the text, the count
        // cannot change, and the loop runs the name down to empty.
        while (truncatedNm.isNotEmpty() && countLines(ellipsized, width, paint) > lines) {
            truncatedNm = truncatedNm.substring(0, truncatedNm.length - 1)
            ellipsizedText = if (truncatedNm.length > 1) truncatedNm.substring(0, truncatedNm.length - 1) + "..." else "..."
            // The replacement always starts from the untouched stripped text, so shortened names
            // never build up.
            ellipsized = stripped.replace(restNm.replace(" ", "\u00A0"), ellipsizedText)
            if (truncatedNm.isEmpty()) break
        }

        // The final name is put into the tagged string, so the markup survives.
        text = string.replace(restNm.replace(" ", "\u00A0"), ellipsizedText)

        return SpannableStringBuilder(TextUtils2.buildMarkupText(text.replace(" ", "\u00A0"), mContext))
    }

    init {
        // Set once at creation, so rebinding only changes the tags these clicks read.
        binding.headerLayout.setOnClickListener(onClickListener)
        binding.profileImage.setOnClickListener(onClickListener)
        binding.headerSettingImage.setOnClickListener(onClickListener)
    }

    companion object {
        /**
         * Greedy count: breakText returns how many characters fit in width from position. For
         * example, 100 characters at 40 per line gives 40, 40 and 20, which is 3 lines. An empty
         * sequence gives 0.
         */
        private fun countLines(charSequence: CharSequence, width: Int, workPaint: Paint): Int {
            var lines = 0
            var position = 0
            while (position < charSequence.length) {
                lines++
                position += workPaint.breakText(charSequence, position, charSequence.length, true, width.toFloat(), null)
            }
            return lines
        }
    }
}
