/*
 * Fills the shop detail card: address, distance, phone, tag, facility, business hours and review
 * visibility, hiding each row whose data is empty. setShopProfileInfoDetailView is the entry
 * point. It sets texts and visibility at once, and leaves the placement of the address label to
 * global-layout callbacks, because that needs measured widths. The first business-hours entry is
 * shown in the header through setDetailTime. The remaining entries go to a
 * ShopProfileDetailItemAdapter in detailList, which a shared click listener expands and collapses.
 * Clicks on the address, phone, action button, distance and review areas go to the listener passed
 * at construction.
 */
package com.zenrarix.android.feature.shopprofile.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShopProfileInfoDetailBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.base.BaseViewHolder
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileDetailItemAdapter
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetailData
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetail_BHOur
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import kotlin.math.roundToInt

class ShopProfileInfoDetailViewHolder: BaseViewHolder {
    val binding: ShopProfileInfoDetailBinding
    /**
     * May be null; the five areas wired in the constructor then get no click handler.
     */
    val listener: View.OnClickListener?
    private var adapter: ShopProfileDetailItemAdapter? = null
    /**
     * Height of timeLayout, taken on the first expand while the hours list is still collapsed; it
     * stays 0 until then.
     */
    private var firstHeight: Int = 0
    constructor(itemView: View, listener: View.OnClickListener?) : this(ShopProfileInfoDetailBinding.bind(itemView), listener)

    constructor(binding: ShopProfileInfoDetailBinding, listener: View.OnClickListener?) : super(binding.root) {
        this.binding = binding
        this.listener = listener

        binding.addressLayout.setOnClickListener(listener)
        binding.phoneLayout.setOnClickListener(listener)
        binding.actionButton.setOnClickListener(listener)
        binding.distanceContainer.setOnClickListener(listener)
        binding.reviewLayout.setOnClickListener(listener)
    }

    /**
     * Shows one business-hours entry in the header row. Each optional text is hidden when empty,
     * so a recycled holder does not keep text from an earlier bind.
     */
    private fun setDetailTime(our: ShopProfileInfoDetail_BHOur) {
        binding.timeText.text = our.time

        if (our.ourText.isEmpty()) {
            binding.ourText.setVisibility(View.GONE)
        } else {
            binding.ourText.visibility = View.VISIBLE
            binding.ourText.text = our.ourText
        }
        if (our.breakTime.isEmpty()) {
            binding.breakTimeText.visibility = View.GONE
        } else {
            binding.breakTimeText.visibility = View.VISIBLE
            binding.breakTimeText.text = our.breakTime
        }
        if (our.lastTime.isEmpty()) {
            binding.lastTimeText.visibility = View.GONE
        } else {
            binding.lastTimeText.visibility = View.VISIBLE
            binding.lastTimeText.text = our.lastTime
        }
        // Comparing with true treats a null today the same as false, so the duration is shown
        // without the prefix.
        if (our.today == true) {
            binding.durationText.text = "[오늘] " + our.duration
        } else {
            binding.durationText.text = our.duration
        }
        if (our.strIsOpen.isEmpty()) {
            binding.openStatusText.visibility = View.GONE
        } else {
            // The status text is trimmed and made bold over its full length, and the color span
            // covers the same trimmed range. Color.parseColor throws IllegalArgumentException if
            // the trimmed color is not a color string it can parse.
            val spannableString = SpannableString(our.strIsOpen.trim())
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(our.color.trim())),
                0,
                our.strIsOpen.trim().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.openStatusText.visibility = View.VISIBLE
            binding.openStatusText.text = spannableString
        }
    }

    /**
     * context is used for dp conversion, text measuring and screen width. reviewCount must parse
     * as an Int.
     */
    fun setShopProfileInfoDetailView(context: Context, reviewCount: String, data: ShopProfileInfoDetailData) {
        val binding = this.binding
        if (data.address.isEmpty() && data.roadAddress.isEmpty()) {
            binding.addressLayout.visibility = View.GONE
        } else {
            val roadAddress = data.roadAddress
            val address = data.address

            // With both addresses, the road address is shown and the other address waits behind
            // two expand buttons. The buttons appear only while addressText is still GONE, so an
            // address that was already expanded stays expanded on rebind.
            if (roadAddress.isNotEmpty() && address.isNotEmpty()) {
                if (binding.addressText.visibility == View.GONE) {
                    binding.addressButton.visibility = View.VISIBLE
                    binding.addressMoreButton.visibility = View.VISIBLE
                }

                binding.roadAddressText.text = roadAddress
                binding.addressText.text = address

                // Expands only, with no way back: it reveals addressText and its icon and hides
                // both buttons.
                val listener = View.OnClickListener {
                    if (binding.addressText.visibility == View.GONE) {
                        binding.addressText.visibility = View.VISIBLE
                        binding.addressIcon.visibility = View.VISIBLE
                        binding.addressButton.visibility = View.GONE
                        binding.addressMoreButton.visibility = View.GONE
                    }
                }
                binding.addressButton.setOnClickListener(listener)
                binding.addressMoreButton.setOnClickListener(listener)
            } else {
                // With a single address, every view for the second address is hidden, and
                // whichever address is non-empty goes into roadAddressText.
                binding.addressButton.visibility = View.GONE
                binding.addressMoreButton.visibility = View.GONE
                binding.addressText.visibility = View.GONE
                binding.addressIcon.visibility = View.GONE

                if (roadAddress.isNotEmpty()) {
                    binding.roadAddressText.text = roadAddress
                } else {
                    binding.roadAddressText.text = address
                }
            }

            binding.addressLayout.visibility = View.VISIBLE

            // Places the address label next to the address if it fits on the row, otherwise below it
            binding.addressRow.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val addressText = if (roadAddress.isEmpty()) data.address else data.roadAddress

                        // The first measured width, rounded, is taken as the label's width; the
                        // second, plus 24dp, is added to it. Their sum is the space the label
                        // needs beside the address.
                        val widths = TextUtils2.measureAddressWidths(addressText, context)
                        val addressLabelWidth = widths.get(0).roundToInt()
                        val addrLabel2Width = widths.get(1).roundToInt() + ConvertUtil.DpToPixel(context, 24)
                        val screenWidth = context.resources.displayMetrics.widthPixels
                        // Space in dp kept free on the right: 120 when distanceText is hidden, 50
                        // when it is shown.
                        val w = if (binding.distanceText.visibility == View.GONE) 120 else 50

                        // Free width is the screen width minus the row width minus the reserved
                        // space. Example: screen 1080px, row 700px, w=50dp at density 3 gives
                        // 150px, so 230px are free; if the two label widths sum to 230 or less,
                        // the label goes beside the address.
                        if (screenWidth - (binding.addressRow.width + ConvertUtil.DpToPixel(context, w)) >= addressLabelWidth + addrLabel2Width) {
                            val labelParams = binding.addressLabel.layoutParams as ConstraintLayout.LayoutParams
                            val defaultParams = binding.roadAddressText.layoutParams as ConstraintLayout.LayoutParams

                            // Clears the constraints of the stacked layout, whether from the XML
                            // or an earlier bind, before attaching the label to the right of
                            // roadAddressText.
                            labelParams.leftMargin = 0
                            labelParams.leftToLeft = ConstraintSet.UNSET
                            labelParams.topToBottom = ConstraintSet.UNSET
                            labelParams.bottomToBottom = ConstraintSet.UNSET
                            defaultParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

                            labelParams.leftToRight = R.id.roadAddressText
                            labelParams.topToTop = R.id.roadAddressText

                            // With no distance, the label ends at the left edge of
                            // distanceContainer; otherwise it lines up with its right edge.
                            if (data.distance.isEmpty()) {
                                labelParams.rightToLeft = R.id.distanceContainer
                            } else {
                                labelParams.rightToRight = R.id.distanceContainer
                            }

                            binding.addressLabel.layoutParams = labelParams

                            defaultParams.rightToLeft = R.id.addressLabel
                            binding.roadAddressText.layoutParams = defaultParams
                        } else {
                            val labelParams = binding.addressLabel.layoutParams as ConstraintLayout.LayoutParams
                            val defaultParams = binding.roadAddressText.layoutParams as ConstraintLayout.LayoutParams

                            labelParams.leftToLeft = R.id.roadAddressText
                            labelParams.leftToRight = ConstraintSet.UNSET

                            binding.addressLabel.layoutParams = labelParams

                            if (binding.distanceText.visibility == View.GONE) {
                                defaultParams.rightToLeft = R.id.distanceContainer
                            } else {
                                defaultParams.rightToRight = R.id.distanceContainer
                            }

                            defaultParams.width = screenWidth - (binding.addressRow.width + ConvertUtil.DpToPixel(context, w))
                            defaultParams.rightMargin = ConvertUtil.DpToPixel(context, 16)

                            binding.roadAddressText.layoutParams = defaultParams

                            // Once the wrapped address is laid out, attach the label to the end of its last line
                            binding.roadAddressText.viewTreeObserver.addOnGlobalLayoutListener(
                                object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // layout is null before the text has been laid out.
                                        // lineCount and lastLineWidth are then 0, which takes the
                                        // multi-line branch with a left margin of 0.
                                        val lineCount = if (binding.roadAddressText.layout != null) binding.roadAddressText.layout.lineCount else 0
                                        val lastLineWidth = if (lineCount > 0) {
                                            if (binding.roadAddressText.layout != null) binding.roadAddressText.layout.getLineWidth(lineCount - 1).toInt() else 0
                                        } else 0

                                        if (lineCount == 1) {
                                            labelParams.topToBottom = R.id.roadAddressText
                                            labelParams.topToTop = ConstraintSet.UNSET
                                            labelParams.rightToLeft = ConstraintSet.UNSET

                                            binding.addressLabel.layoutParams = labelParams
                                            binding.addressLabel.setPadding(0, 0, 0, 0)
                                        } else {
                                            labelParams.topToTop = ConstraintSet.UNSET
                                            labelParams.rightToLeft = ConstraintSet.UNSET
                                            labelParams.bottomToBottom = R.id.roadAddressText
                                            labelParams.leftMargin = lastLineWidth

                                            binding.addressLabel.layoutParams = labelParams
                                        }

                                        // addressText is chained below the label so that the
                                        // expanded second address does not overlap it.
                                        val addressParams = binding.addressText.layoutParams as ConstraintLayout.LayoutParams
                                        addressParams.topToBottom = R.id.addressLabel
                                        binding.addressText.layoutParams = addressParams
                                        binding.addressRow.viewTreeObserver
                                            .removeOnGlobalLayoutListener(this)
                                    }
                                }
                            )
                        }
                        // Removed after one pass, so the measuring and constraint changes run once
                        // per bind and not on every layout.
                        binding.addressRow.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
        // distanceText visibility is set here, after the address callback was registered. The
        // callback reads it only at layout time, so it sees the value set here. With no distance,
        // the container is pinned to the parent's top with a 9dp margin; otherwise it is aligned
        // to view_7f0a09e3 with no margin.
        if (data.distance.isEmpty()) {
            binding.distanceText.visibility = View.GONE
            var params = binding.distanceContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintSet.PARENT_ID
            params.topMargin = ConvertUtil.DpToPixel(context, 9)
            binding.distanceContainer.layoutParams = params
        } else {
            binding.distanceText.text = TextUtils2.buildDistanceText(data.distance, context)
            binding.distanceText.visibility = View.VISIBLE
            var params = binding.distanceContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = R.id.view_7f0a09e3
            params.topMargin = 0
            binding.distanceContainer.layoutParams = params
        }
        if (data.phoneNum.isEmpty()) {
            binding.phoneLayout.visibility = View.GONE
        } else {
            binding.phoneText.text = data.phoneNum
            binding.phoneLayout.visibility = View.VISIBLE
        }
        if (data.tag.isEmpty()) {
            binding.tagLayout.visibility = View.GONE
        } else {
            binding.tagLayout.visibility = View.VISIBLE
            binding.tagText.text = data.tag
        }
        if (data.facility.isEmpty()) {
            binding.facilityLayout.visibility = View.GONE
        } else {
            binding.facilityLayout.visibility = View.VISIBLE
            binding.facilityText.text = data.facility
        }

        val mShopProfileInfoDetailData = data

        // Gets every hours entry after the first, because the first one is shown in the header.
        val timeList = ArrayList<ShopProfileInfoDetail_BHOur?>()
        // A null or empty arrBHOur hides the whole hours block.
        if (mShopProfileInfoDetailData.arrBHOur != null && mShopProfileInfoDetailData.arrBHOur!!.isNotEmpty()) {
            binding.timeLayout.visibility = View.VISIBLE
            setDetailTime(mShopProfileInfoDetailData.arrBHOur!!.get(0))
            for (i in 1 until mShopProfileInfoDetailData.arrBHOur!!.size) {
                timeList.add(mShopProfileInfoDetailData.arrBHOur!!.get(i))
            }

            // Shows or hides detailList, turning the arrow to 180 degrees when shown and 0 when
            // hidden. With only one entry it does nothing, since the list would be empty. It is
            // set on timeLayout and also passed to the adapter.
            val rotationListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mShopProfileInfoDetailData.arrBHOur!!.size > 1) {
                        if (binding.detailList.visibility == View.GONE) {
                            if (firstHeight == 0) {
                                firstHeight = binding.timeLayout.height
                            }

                            binding.detailList.visibility = View.VISIBLE
                            binding.expandArrow.rotation = 180F
                        } else if (binding.detailList.visibility == View.VISIBLE) {
                            binding.detailList.visibility = View.GONE
                            binding.expandArrow.rotation = 0F
                        }
                    }
                }
            }

            binding.timeLayout.setOnClickListener(rotationListener)

            //어댑터 생성
            adapter = ShopProfileDetailItemAdapter(context, timeList, rotationListener)
            // A new adapter is built on every bind and replaces the one held in the field.
            binding.detailList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The qualified this is needed because, inside apply, a plain adapter would mean
                // the RecyclerView's own adapter property.
                adapter = this@ShopProfileInfoDetailViewHolder.adapter
            }
        } else {
            //영업시간 없음
            binding.timeLayout.visibility = View.GONE
        }

        // reviewCount must be a plain integer string, since toInt throws NumberFormatException
        // otherwise, including on empty input. Zero hides the review areas; any other count shows them.
        val reviewCountNum = reviewCount.toInt()

        // Zero hides both review areas; any other count shows them.
        if (reviewCountNum == 0) {
            binding.reviewCountLayout.visibility = View.GONE
            binding.reviewLayout.visibility = View.GONE
        } else {
            binding.reviewCountLayout.visibility = View.VISIBLE
            binding.reviewLayout.visibility = View.VISIBLE
        }
    }
}
