/*
 * Shows a vertical list of selectable menu rows, each inflated from a layout and stacked top to
 * bottom with a fixed row height and a gap between rows. The full list lives in menuItems, and
 * only a leading slice of it, displayMenuItems, has rows; setMenuItems fills both and
 * showMoreMenuItems grows the slice. Tapping a row flips its selection and reports it, while
 * addMenuItem selects or inserts an item so it becomes the last shown row, optionally with
 * animation. Animated inserts shift every row up by translation and offset the measured height
 * through extraHeight, which clearExtraHeight resets.
 */
package com.zenrarix.android.common.customview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.MenuBinding
import app.review.data.MenuData
import com.zenrarix.android.R

/**
 * Rows are direct children in the same order as displayMenuItems, and onMeasure and onLayout cast
 * each child's params to this class's LayoutParams.
 */
class ReviewWriteMenuListView : ViewGroup {

    /**
     * Full ordered list; displayMenuItems is kept as its first displayMenuItems.size entries,
     * which addMenuItem preserves by inserting at the same index in both lists.
     */
    private val menuItems = arrayListOf<MenuData>()
    private val displayMenuItems = arrayListOf<MenuData>()

    /**
     * Default row height in pixels, replaced by the first styleable attribute when XML attributes
     * are given; every row is measured at exactly this height.
     */
    private var menuItemHeight = resources.getDimension(R.dimen.menu_item_height)
    private var menuItemMargin = resources.getDimension(R.dimen.menu_item_margin)

    /**
     * Text colours for selected and unselected rows, resolved once at construction.
     */
    private val menuItemTextColorSelected = ContextCompat.getColor(context, R.color.t_1)
    private val menuItemTextColorUnselected = ContextCompat.getColor(context, R.color.t_3)

    /**
     * Pixels added to the measured height; each animated insert subtracts one row plus gap, so the
     * view keeps its old height while the rows slide up.
     */
    private var extraHeight = 0
    /**
     * Number of animated inserts since the last reset, used to stack the upward translation on top
     * of earlier inserts.
     */
    private var addMenuItemCnt = 0

    /**
     * Receives the item and its new selection state, both after a tap and, always with true, from
     * addMenuItem.
     */
    interface OnMenuClickListener {
        fun onMenuClick(menuData: MenuData, isSelected: Boolean)
    }

    var onMenuClickListener: OnMenuClickListener? = null

    /**
     * Without attributes, the dimension resources read in the field initializers stay in effect.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupAttributes(context, attrs, defStyle)
    }

    /**
     * Reads two dimensions at indices 0 and 1 of the styleable array, falling back to the current
     * values, then recycles the typed array as the platform requires.
     */
    private fun setupAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ReviewWriteMenuListView,
            defStyle,
            0
        )
        menuItemHeight = attributes.getDimension(
            0, menuItemHeight
        )
        menuItemMargin = attributes.getDimension(
            1,
            menuItemMargin
        )
        attributes.recycle()
    }

    /**
     * Replaces all content: if items were present, it clears both lists, all rows and the
     * animation offsets, then copies the new list and shows at most DEFAULT_SIZE items. For
     * example, 25 items give 10 rows, and isMoreMenuItems then returns true.
     */
    fun setMenuItems(pMenuItems: ArrayList<MenuData>) {
        if (this.menuItems.isNotEmpty()) {
            this.menuItems.clear()
            this.displayMenuItems.clear()
            this.removeAllViews()
            this.extraHeight = 0
            this.addMenuItemCnt = 0
        }
        this.menuItems.addAll(pMenuItems)
        for (i in this.menuItems.indices) {
            if (i == DEFAULT_SIZE) break
            this.displayMenuItems.add(this.menuItems[i])
        }
        this.initMenuLayout()
    }

    private fun initMenuLayout() {
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        val layoutInflater = (context as Activity).layoutInflater
        for (i in this.displayMenuItems.indices) {
            this.addView(
                createMenuItemLayout(
                    layoutInflater,
                    this.displayMenuItems[i],
                    i
                )
            )
        }
    }

    /**
     * Appends rows for displayMenuItems[start until end] after the existing children, so the range
     * must begin where the current rows end for child order to keep matching the list.
     */
    private fun addMenuLayout(pStartPosition: Int, pEndPosition: Int) {
        if (!this.isRangeEnabled(pStartPosition, pEndPosition, displayMenuItems)) return

        val layoutInflater = (context as Activity).layoutInflater
        for (i in pStartPosition until pEndPosition) {
            this.addView(
                createMenuItemLayout(
                    layoutInflater,
                    this.displayMenuItems[i],
                    i
                )
            )
        }
    }

    /**
     * Appends the row for one shown position without animation; an out-of-range position is
     * ignored.
     */
    private fun addMenuLayout(pPosition: Int) {
        if (!this.isRangeEnabled(
                pPosition,
                pPosition + 1,
                displayMenuItems
            )
        ) return

        val layoutInflater = (context as Activity).layoutInflater
        this.addView(
            createMenuItemLayout(
                layoutInflater,
                this.displayMenuItems[pPosition],
                pPosition
            )
        )
    }

    /**
     * Appends the row for a position, then plays three animations in sequence: all rows slide up
     * by one row plus gap over 100 ms, and the new row scales to 1.1 over 200 ms and back over 100
     * ms.
     */
    private fun addMenuLayoutWithAnimation(pPosition: Int) {
        if (!this.isRangeEnabled(
                pPosition,
                pPosition + 1,
                this.displayMenuItems
            )
        ) return

        val layoutInflater = (context as Activity).layoutInflater
        val tMenuData = this.displayMenuItems[pPosition]
        // The new row adds one row plus gap to the measured height, and this subtraction cancels
        // it, so the view does not grow and the slide reveals the new row at the bottom.
        this.extraHeight -= (this.menuItemHeight + this.menuItemMargin).toInt()
        this.addMenuItemCnt++
        val tView = createMenuItemLayout(
            layoutInflater, tMenuData, pPosition
        )
        this.addView(tView)

        val vaMove = ValueAnimator.ofFloat(0f, -(this.menuItemHeight + this.menuItemMargin))
            .setDuration(100)
        vaMove.addUpdateListener {
            val fraction = it.animatedFraction
            val moveY = it.animatedValue as Float

            for (i in 0 until childCount) {
                val tChildView = getChildAt(i)
                var tMoveY = moveY
                // Earlier animated inserts already moved the rows up, so the offset grows by one
                // row per prior insert. With height 48 and gap 8, the second insert ends at -56 +
                // -56 = -112.
                if (addMenuItemCnt > 1) {
                    tMoveY += (addMenuItemCnt - 1) * -1 * (menuItemHeight + menuItemMargin)
                }
                tChildView.translationY = tMoveY
            }
        }

        val vaScaleIn = ValueAnimator.ofFloat(1f, 1.1f).setDuration(200)
        vaScaleIn.addUpdateListener {
            val scale = it.animatedValue as Float
            tView.scaleX = scale
            tView.scaleY = scale
        }

        val vaScaleOut = ValueAnimator.ofFloat(1.1f, 1f).setDuration(100)
        vaScaleOut.addUpdateListener {
            val scale = it.animatedValue as Float
            tView.scaleX = scale
            tView.scaleY = scale
        }

        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playSequentially(vaMove, vaScaleIn, vaScaleOut)
            start()
        }
    }

    /**
     * Plays the same scale-up-and-back pulse as the end of an animated insert, applied to an
     * existing row.
     */
    private fun animateAddMenuDance(pView: View) {
        val vaScaleIn = ValueAnimator.ofFloat(1f, 1.1f).setDuration(200)
        vaScaleIn.addUpdateListener {
            val scale = it.animatedValue as Float
            pView.scaleX = scale
            pView.scaleY = scale
        }

        val vaScaleOut = ValueAnimator.ofFloat(1.1f, 1f).setDuration(100)
        vaScaleOut.addUpdateListener {
            val scale = it.animatedValue as Float
            pView.scaleX = scale
            pView.scaleY = scale
        }

        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playSequentially(vaScaleIn, vaScaleOut)
            start()
        }
    }

    /**
     * Builds one row: it inflates without attaching, swaps in this group's LayoutParams so the
     * casts in onMeasure and onLayout succeed, stores the item and its position as tags for the
     * click listener, and paints the selected or unselected look.
     */
    private fun createMenuItemLayout(
        pInflater: LayoutInflater,
        pMenuData: MenuData,
        pPosition: Int
    ): ConstraintLayout {
        val layoutParams = generateDefaultLayoutParams()
        val tMenuLayout = pInflater.inflate(
            R.layout.layout_menu_item,
            this,
            false
        ) as ConstraintLayout
        tMenuLayout.layoutParams = layoutParams
        tMenuLayout.setOnClickListener(this.menuItemClickListener)

        val menuBinding = MenuBinding.bind(tMenuLayout)
        menuBinding.run {
            clMenu.setTag(R.id.tag_menu_data, pMenuData)
            clMenu.setTag(R.id.tag_menu_position, pPosition)
            tvMenu.text = pMenuData.menuName
            // A selected row jumps to the end of its background transition with zero duration, so
            // no fade is seen.
            if (pMenuData.isSelected) {
                ivMenu.setImageResource(R.drawable.icon_chk)
                tvMenu.setTextColor(this@ReviewWriteMenuListView.menuItemTextColorSelected)
                (clMenu.background as TransitionDrawable).startTransition(0)
            } else {
                ivMenu.setImageResource(R.drawable.icon_unchk)
                tvMenu.setTextColor(this@ReviewWriteMenuListView.menuItemTextColorUnselected)
            }
        }
        return tMenuLayout
    }

    /**
     * Only this class's LayoutParams count as valid for children.
     */
    protected override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    protected override fun generateDefaultLayoutParams(): LayoutParams {
        // Rows fill the width and carry the gap in whole pixels, truncated from menuItemMargin.
        return LayoutParams(this.menuItemMargin.toInt())
    }

    /**
     * Places each child at the left padding with its measured size, starting from the top padding
     * and advancing by its height plus its gap; with height 48 and gap 8, rows land at 0, 56 and
     * 112.
     */
    protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var y = this.paddingTop
        val x = this.paddingLeft
        var childView: View
        var childWidthSize: Int
        var childHeightSize: Int
        var itemMargin: Int
        for (i in 0 until this.childCount) {
            childView = this.getChildAt(i)
            childWidthSize = childView.measuredWidth
            childHeightSize = childView.measuredHeight
            itemMargin =
                (childView.layoutParams as LayoutParams).menuItemMargin
            childView.layout(x, y, x + childWidthSize, y + childHeightSize)
            y += childHeightSize + itemMargin
        }
    }

    /**
     * Measures every child at exactly the inner width and menuItemHeight, adds a gap after every
     * row except the last, and ignores the mode of the height spec. Three rows of 48 with gap 8
     * and no padding give 160 before extraHeight is added.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize =
            MeasureSpec.getSize(widthMeasureSpec) - this.paddingLeft - this.paddingRight
        var heightSize = this.paddingTop
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(this.menuItemHeight.toInt(), MeasureSpec.EXACTLY)
        val childCount = this.childCount

        for (i in 0 until childCount) {
            val childView = this.getChildAt(i)
            val params = childView.layoutParams as LayoutParams
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            var vMeasuredHeight = 0
            if (i == this.childCount - 1) {
                vMeasuredHeight = childView.measuredHeight
            } else {
                vMeasuredHeight = childView.measuredHeight + params.menuItemMargin
            }
            heightSize += vMeasuredHeight
        }

        this.setMeasuredDimension(
            widthSize + this.paddingLeft + this.paddingRight,
            heightSize + this.paddingBottom + this.extraHeight
        )
    }

    /**
     * True when 0 <= start < end <= size, so empty or reversed ranges are rejected.
     */
    private fun isRangeEnabled(
        pStartPosition: Int,
        pEndPosition: Int,
        menuItems: ArrayList<MenuData>
    ): Boolean {
        return (pStartPosition >= 0
                && pStartPosition < pEndPosition && pEndPosition <= menuItems.size)
    }

    /**
     * Moves the row at a child index to the end and gives it the selected look. A row that is
     * already last is only restyled and pulsed; any other valid row slides right by its width over
     * 200 ms, then is removed, reset, restyled and appended.
     */
    private fun moveMenuItemToLastPosition(pPosition: Int) {
        var childView: View?
        if (pPosition == childCount - 1) {
            childView = getChildAt(pPosition)
            if (childView is ConstraintLayout) {
                val menuBinding = MenuBinding.bind(childView)
                menuBinding.run {
                    ivMenu.setImageResource(R.drawable.icon_chk)
                    tvMenu.setTextColor(
                        this@ReviewWriteMenuListView.menuItemTextColorSelected
                    )
                    // switch the menu background to its selected state
                    (clMenu.background as TransitionDrawable).startTransition(0)
                }
                this.animateAddMenuDance(childView)
            }
            return
        }

        // Negative or too-large indices are ignored.
        if (pPosition < 0 || pPosition >= childCount - 1) {
            return
        }

        childView = getChildAt(pPosition)
        if (childView is ConstraintLayout) {
            val tMenuLayout = childView
            // slide the item out, then re-add it as the last child
            tMenuLayout.animate().setDuration(200)
                .translationX(tMenuLayout.width.toFloat())
                .withEndAction(Runnable {
                    // This addition and the subtraction below cancel out, so the move leaves the
                    // measured height unchanged.
                    this.extraHeight += (menuItemHeight + menuItemMargin).toInt()
                    this.removeViewAt(pPosition)
                    // The reused view keeps its translation, so it is cleared before the view is
                    // re-added.
                    tMenuLayout.translationX = 0f
                    val menuBinding = MenuBinding.bind(tMenuLayout)
                    menuBinding.run {
                        ivMenu.setImageResource(R.drawable.icon_chk)
                        tvMenu.setTextColor(
                            this@ReviewWriteMenuListView.menuItemTextColorSelected
                        )
                        // switch the menu background to its selected state
                        (clMenu.background as TransitionDrawable).startTransition(0)
                        this@ReviewWriteMenuListView.extraHeight -=
                            (this@ReviewWriteMenuListView.menuItemHeight + this@ReviewWriteMenuListView.menuItemMargin).toInt()

                        this@ReviewWriteMenuListView.addView(tMenuLayout)
                        // Posting defers the pulse to a later pass of the message queue, after the
                        // row has been re-added.
                        tMenuLayout.post(Runnable {
                            this@ReviewWriteMenuListView.animateAddMenuDance(tMenuLayout)
                        })
                    }
                })
        }
    }

    /**
     * Toggles the MenuData stored on the tapped row, which is the same object held in the lists.
     * It updates the row's direct ImageView and TextView children, fades the background over 200
     * ms and notifies the listener with the new state.
     */
    private val menuItemClickListener = OnClickListener { pView ->
        if (pView !is ConstraintLayout) return@OnClickListener

        val tMenuLayout = pView
        val menuItem = tMenuLayout.getTag(R.id.tag_menu_data) as MenuData
        val position = tMenuLayout.getTag(R.id.tag_menu_position) as Int

        val defaultMenuBg = tMenuLayout.background as TransitionDrawable
        val isChecked = menuItem.isSelected
        if (isChecked) {
            menuItem.isSelected = false
            for (i in 0 until tMenuLayout.childCount) {
                val childView = tMenuLayout.getChildAt(i)
                if (childView is ImageView) {
                    childView.setImageResource(R.drawable.icon_unchk)
                } else if (childView is TextView) {
                    childView.setTextColor(this@ReviewWriteMenuListView.menuItemTextColorUnselected)
                }
            }
            // fade the menu background back to its unselected state
            defaultMenuBg.reverseTransition(200)
            onMenuClickListener?.onMenuClick(menuItem, false)
        } else {
            menuItem.isSelected = true
            for (i in 0 until tMenuLayout.childCount) {
                val childView = tMenuLayout.getChildAt(i)
                if (childView is ImageView) {
                    childView.setImageResource(R.drawable.icon_chk)
                } else if (childView is TextView) {
                    childView.setTextColor(this@ReviewWriteMenuListView.menuItemTextColorSelected)
                }
            }
            // fade the menu background to its selected state
            defaultMenuBg.startTransition(200)
            onMenuClickListener?.onMenuClick(menuItem, true)
        }
    }

    /**
     * Makes pMenuData selected and the last shown row, matching items with equals. A shown item
     * moves within both lists and its row slides to the end; a known but hidden item is pulled
     * into the shown slice; an unknown item is inserted right after the slice. pWithAnimation
     * applies only to the last case.
     */
    fun addMenuItem(pMenuData: MenuData, pWithAnimation: Boolean) {
        if (this.menuItems.contains(pMenuData)) {
            if (this.displayMenuItems.contains(pMenuData)) {
                val tIndex = this.displayMenuItems.indexOf(pMenuData)
                val tMenuItem = this.displayMenuItems[tIndex]
                tMenuItem.isSelected = true
                // With A,B,C shown out of A..E, selecting B gives shown A,C,B and full list
                // A,C,B,D,E; the shown slice starts the full list, so tIndex is valid in both.
                this.displayMenuItems.removeAt(tIndex)
                this.displayMenuItems.add(tMenuItem)
                val position = this.displayMenuItems.size - 1
                this.menuItems.removeAt(tIndex)
                this.menuItems.add(
                    position, tMenuItem
                )
                this.moveMenuItemToLastPosition(tIndex)
                this.onMenuClickListener?.onMenuClick(tMenuItem, true)
            } else {
                // With A,B,C shown out of A..E, selecting E removes it to give A,B,C,D, appends it
                // to make shown A,B,C,E, and inserts it at index 3 to give A,B,C,E,D.
                val tIndex = this.menuItems.indexOf(pMenuData)
                val tMenuItem = this.menuItems[tIndex]
                tMenuItem.isSelected = true
                this.menuItems.removeAt(tIndex)
                this.displayMenuItems.add(tMenuItem)
                val position = this.displayMenuItems.size - 1
                this.menuItems.add(
                    position, tMenuItem
                )
                this.addMenuLayout(position)
                this.onMenuClickListener?.onMenuClick(tMenuItem, true)
            }
        } else {
            // Adding X with A,B,C shown out of A..E gives shown A,B,C,X and full list A,B,C,X,D,E.
            this.displayMenuItems.add(pMenuData)
            val position = this.displayMenuItems.size - 1
            this.menuItems.add(
                position, pMenuData
            )
            if (pWithAnimation) {
                this.addMenuLayoutWithAnimation(position)
            } else {
                this.addMenuLayout(position)
            }
            this.onMenuClickListener?.onMenuClick(pMenuData, true)
        }
    }

    /**
     * True while some items have no row yet.
     */
    fun isMoreMenuItems(): Boolean {
        return displayMenuItems.size < menuItems.size
    }

    /**
     * Appends up to pCount of the next hidden items and inflates rows for just those; with 25
     * items, 10 shown and the default count, rows 10 to 19 are added. A negative count shows all
     * remaining items, because tCount never equals it.
     */
    fun showMoreMenuItems(pCount: Int = DEFAULT_SIZE) {
        if (this.isMoreMenuItems()) {
            var tCount = 0
            val tStartPosition = displayMenuItems.size
            val tEndPosition = menuItems.size
            for (i in tStartPosition until tEndPosition) {
                if (tCount == pCount) break
                displayMenuItems.add(menuItems[i])
                tCount++
            }
            addMenuLayout(tStartPosition, displayMenuItems.size)
        }
    }

    /**
     * Undoes animated inserts: it zeroes extraHeight and the insert count, clears every row's
     * translation and requests layout, and returns false when extraHeight is already zero.
     */
    fun clearExtraHeight(): Boolean {
        return if (extraHeight != 0) {
            extraHeight = 0
            addMenuItemCnt = 0
            for (i in 0 until childCount) {
                getChildAt(i).translationY = 0f
            }
            requestLayout()
            true
        } else {
            false
        }
    }

    /**
     * Rows span the width with wrapped height and carry the gap below them in pixels.
     */
    class LayoutParams(val menuItemMargin: Int) :
        ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )

    companion object {
        /**
         * Number of rows shown at first, and the default page size for showMoreMenuItems.
         */
        private const val DEFAULT_SIZE = 10
        private const val ANIMATION_DURATION = 200
    }
}
