/*
 * A full-screen bottom sheet that lets the user pick a district on up to three levels from a tree
 * of DistrictData, with a row of recently chosen addresses. onCreate reads the tree, the current
 * selection and the recent list from the arguments. onCreateView then inflates the binding and
 * runs init, which parses the selection string into pos1, pos2 and pos3; three
 * SelectAddressAdapter columns and the recent-address adapter all draw on these positions. Taps on
 * a column or a recent chip rewrite the positions, refresh every adapter and scroll the columns;
 * confirm turns the positions back into names and a SelectedDistrictData for the listener. The
 * sheet can be dragged down to close, and every dismissal, including one caused by onPause, is
 * reported through OnSelectAddressResultListener.
 */
package com.zenrarix.android.feature.recommend

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectLocationBinding
import app.search.DistrictData
import app.search.SelectedDistrictData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.recommend.custom.FullScreenBottomSheetDialog
import com.zenrarix.android.feature.totalsearchkt.adapter.AddressAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.SelectAddressAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import decoration2.HorizontalSpacingDecoration

/**
 * The fragment is the click listener for its own buttons and for both adapters, so every change to
 * the selection passes through the methods below.
 */
class RecommendSelectAddressDialogFragment : FullScreenBottomSheetDialog, View.OnClickListener,
    SelectAddressAdapter.OnAddressClickListener, AddressAdapter.OnAddressClickListener {
    /**
     * Handles a tap in one of the three columns, where depth says which column. Picking a level
     * resets every level below it to index 0, so a new first-level area opens its second and third
     * lists at their top entries. All three adapters get the same updateSelection call, with -1 in
     * the slots above the clicked level. Example: depth 2 and position 4 give pos2 = 4 and pos3 =
     * 0, and the call is updateSelection(-1, 4, 0).
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onAddressClick(view: View, depth: Int, position: Int) {
        when (depth) {
            1 -> {
                pos1 = position
                pos2 = 0
                pos3 = 0
                firstAdapter.updateSelection(position, 0, 0)
                secondAdapter.updateSelection(position, 0, 0)
                thirdAdapter.updateSelection(position, 0, 0)
            }
            2 -> {
                pos2 = position
                pos3 = 0
                firstAdapter.updateSelection(-1, position, 0)
                secondAdapter.updateSelection(-1, position, 0)
                thirdAdapter.updateSelection(-1, position, 0)
            }
            3 -> {
                pos3 = position
                firstAdapter.updateSelection(-1, -1, position)
                secondAdapter.updateSelection(-1, -1, position)
                thirdAdapter.updateSelection(-1, -1, position)
            }
            else -> ULog.e(TAG + "_onAddressItemClicked", "Unrecognized depth=$depth")
        }
        // Each call looks up the name for one level from the current positions. The three results
        // are joined with spaces, and trim removes any spaces left at the ends when a name comes
        // back empty.
        val text1 = TextUtils2.getFilterItemName(addressList, 1, pos1, pos2, pos3, pos1)
        val text2 = TextUtils2.getFilterItemName(addressList, 2, pos1, pos2, pos3, pos2)
        val text3 = TextUtils2.getFilterItemName(addressList, 3, pos1, pos2, pos3, pos3)
        "$text1 $text2 $text3".replace("", "").trim().also {
            ULog.d(TAG + "_onAddressItemClicked", "selectedAddress=$it")
            // The joined string becomes the pending selection and the recent-address adapter's
            // selectedAddress. Nothing is sent to the listener until confirm.
            selectedAddress = SelectedDistrictData(it)
            recentSelectedAddressAdapter.selectedAddress = it
            firstAdapter.notifyDataSetChanged()
            secondAdapter.notifyDataSetChanged()
            thirdAdapter.notifyDataSetChanged()
            // Only the column below the tapped one is scrolled, back to its reset index 0, because
            // its contents have changed.
            if (depth == 1) binding.depth2RecyclerView.scrollToPosition(pos2)
            if (depth == 2) binding.depth3RecyclerView.scrollToPosition(pos3)
            recentSelectedAddressAdapter.notifyDataSetChanged()
        }
    }

    // 목록에서 제거
    override fun onIconClick(view: View, address: String) {
        // Removes one recent address by value, refreshes the chip row and hides the whole recent
        // section once nothing is left. It then reports the removed string to the listener. The
        // current selection and positions stay as they were.
        recentAddressList.let { list ->
            list.remove(address)

            recentSelectedAddressAdapter.notifyDataSetChanged()

            if (list.isEmpty()) {
                binding.recentSelectLocationLayout.visibility = View.GONE
            }

            // Notify listener that an address was deleted
            onAddressSelected?.onRecentAddressDeleted(address)
        }
    }

    /**
     * Restores the column positions from selectedAddress.name and wires up the adapters and views.
     * It reads the fields set in onCreate and is called from onCreateView, so it must run after
     * both the arguments and the binding exist. The name is split on single spaces, and the word
     * count picks the parse: one word names a first-level entry, two words name a first- and
     * second-level pair, and three or four words allow a level name that itself contains a space.
     * A word that matches nothing leaves that position at its current value.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Init depth list
        if (selectedAddress.name.isNotEmpty()) {
            selectedAddress.name.trim().split(' ').apply {
                when (this.size) {
                    0 -> {
                        pos1 = 0
                        pos2 = 0
                        pos3 = 0
                    }
                    1 -> {
                        for (index in addressList.indices) {
                            if (addressList[index].name == this[0]) {
                                pos1 = index
                                break
                            }
                        }
                        pos2 = 0
                        pos3 = 0
                    }
                    2 -> {
                        for (index in addressList.indices) {
                            if (addressList[index].name == this[0]) {
                                pos1 = index
                                break
                            }
                        }
                        for (index in addressList[pos1].child.indices) {
                            if (addressList[pos1].child[index].name == this[1]) {
                                pos2 = index
                                break
                            }
                        }
                        pos3 = 0
                    }
                    // Three words: a two-word second-level name wins first. For example, "A B C"
                    // where a child of A is named "B C" sets pos2 to that child, sets pos3 to 0
                    // and stops. Otherwise pos2 takes the last child named "B", and "C" is
                    // searched among that child's children.
                    3 -> {
                        for (index in addressList.indices) {
                            if (addressList[index].name == this[0]) {
                                pos1 = index
                                break
                            }
                        }
                        for (index in addressList[pos1].child.indices) {
                            if (addressList[pos1].child[index].name == (this[1] + " " + this[2])) {
                                pos2 = index
                                pos3 = 0

                                return@apply
                            } else {
                                if (addressList[pos1].child[index].name == this[1]) {
                                    pos2 = index
                                }
                            }
                        }
                        // The third level is searched only when pos2 is not 0; otherwise pos3 is
                        // set to 0.
                        if (pos2 != 0) {
                            for (index in addressList[pos1].child[pos2].child.indices) {
                                if (addressList[pos1].child[pos2].child[index].name == this[2]) {
                                    pos3 = index
                                    break
                                }
                            }
                        } else {
                            pos3 = 0
                        }
                    }
                    // Four words: if words two and three form a second-level name, word four is
                    // the third-level name. Otherwise word two is the second-level name and words
                    // three and four together form the third-level name. Example: "A B C D" with
                    // no child named "B C" looks for a child of "B" named "C D".
                    4 -> {
                        for (index in addressList.indices) {
                            if (addressList[index].name == this[0]) {
                                pos1 = index
                                break
                            }
                        }
                        for (index in addressList[pos1].child.indices) {
                            if (addressList[pos1].child[index].name == (this[1] + " " + this[2])) {
                                pos2 = index
                                for (index_1 in addressList[pos1].child[pos2].child.indices) {
                                    if (addressList[pos1].child[pos2].child[index_1].name == this[3]) {
                                        pos3 = index_1
                                        break
                                    }
                                }
                                return@apply
                            } else {
                                if (addressList[pos1].child[index].name == this[1]) {
                                    pos2 = index
                                }
                            }
                        }
                        if (pos2 != 0) {
                            for (index in addressList[pos1].child[pos2].child.indices) {
                                if (addressList[pos1].child[pos2].child[index].name == (this[2] + " " + this[3])) {
                                    pos3 = index
                                    break
                                }
                            }
                        } else {
                            pos3 = 0
                        }
                    }
                }
            }

        }

        ULog.d(TAG + "_init", "{selectedAddress=$selectedAddress, pos1=$pos1, pos2=$pos2, pos3=$pos3}")

        // Each column adapter receives the whole tree, its own depth (1, 2 or 3) and the starting
        // positions, so all three draw from the same selection state.
        firstAdapter = SelectAddressAdapter(addressList, 1, pos1, pos2, pos3, requireContext())
        firstAdapter!!.onAddressClickListener = this

        secondAdapter = SelectAddressAdapter(addressList, 2, pos1, pos2, pos3, requireContext())
        secondAdapter!!.onAddressClickListener = this

        thirdAdapter = SelectAddressAdapter(addressList, 3, pos1, pos2, pos3, requireContext())
        thirdAdapter!!.onAddressClickListener = this

        // Init recent selected address list
        recentSelectedAddressAdapter = AddressAdapter(recentAddressList, selectedAddress.name, requireContext())
        // The recent-address adapter starts with the current selection's name. Later taps reassign
        // its selectedAddress before each refresh.
        recentSelectedAddressAdapter.onAddressClickListener = this

        binding.apply {
            // Only the bottom layout carries the drag listener, and that listener ignores views
            // with any other id.
            bottomLayout.setOnTouchListener(touchListener)

            topCloseView.setOnClickListener(this@RecommendSelectAddressDialogFragment)
            deleteAllBtn.setOnClickListener(this@RecommendSelectAddressDialogFragment)
            confirmBtn.setOnClickListener(this@RecommendSelectAddressDialogFragment)

            // All four lists use WrapContentLinearLayoutManager; the three columns scroll
            // vertically and the recent row scrolls horizontally.
            depth1RecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            depth1RecyclerView.adapter = firstAdapter

            depth2RecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            depth2RecyclerView.adapter = secondAdapter

            depth3RecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            depth3RecyclerView.adapter = thirdAdapter

            recentSelectLocationRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recentSelectLocationRecyclerView.adapter = recentSelectedAddressAdapter
            // Recent chips are spaced by ITEM_SPACING_DP, converted to pixels for the current
            // display.
            recentSelectLocationRecyclerView.addItemDecoration(HorizontalSpacingDecoration(ConvertUtil.DpToPixel(requireContext(), ITEM_SPACING_DP), 0))

            // The recent section is shown only when at least one stored address exists.
            recentSelectLocationLayout.visibility = if (recentAddressList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The no-argument form builds the dialog with no listener, so every callback turns into a
     * no-op through the safe calls on onAddressSelected.
     */
    constructor() : super(false)

    constructor(pOnSelectAddressResultListener: OnSelectAddressResultListener) : super(false) {
        onAddressSelected = pOnSelectAddressResultListener
    }

    /**
     * Current selection. It is set from the arguments in onCreate, replaced by column or recent
     * taps, and rebuilt with positions and keyword data on confirm.
     */
    private lateinit var selectedAddress: SelectedDistrictData
    /**
     * Tree of districts in which each entry's child list is the next level. The positions index
     * into addressList, addressList[pos1].child and addressList[pos1].child[pos2].child.
     */
    private lateinit var addressList: ArrayList<DistrictData>
    /**
     * Recent address strings. Entries are removed one at a time by onIconClick, or all at once by
     * delete_all_btn.
     */
    private lateinit var recentAddressList: ArrayList<String>
    private lateinit var firstAdapter: SelectAddressAdapter
    private lateinit var secondAdapter: SelectAddressAdapter
    private lateinit var thirdAdapter: SelectAddressAdapter
    /**
     * Selected index at each level. In onAddressClick, changing a higher level resets the lower
     * ones to 0.
     */
    private var pos1: Int = 0
    private var pos2: Int = 0
    private var pos3: Int = 0
    private lateinit var recentSelectedAddressAdapter: AddressAdapter
    /**
     * May be null, so every notification uses a safe call.
     */
    private var onAddressSelected: OnSelectAddressResultListener? = null
    // BINDER
    private var _binding: SelectLocationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: SelectLocationBinding
        get() = _binding!!

    companion object {
        private const val ITEM_SPACING_DP = 8
        val TAG: String = "RecommendSelectAddressDialogFragment"
    }

    // Drags the bottom sheet and dismisses it when released below its top position
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        // Distance from the finger to the view's top edge, taken on ACTION_DOWN so the sheet moves
        // without jumping to the finger. Example: a view at y 200 touched at rawY 500 stores -300,
        // and moving the finger to rawY 650 then places the view at 350.
        var touchOffsetY: Float = 0f
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null || event == null)
                return false

            return when (v.id) {
                R.id.bottom_layout -> {
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchOffsetY = v.y - event.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            var y = event.rawY + touchOffsetY
                            // The sheet is clamped so it can never be dragged above topY, its
                            // resting position. A zero duration moves it at once.
                            y = if (y < topY) topY else y
                            v.animate()
                                .y(y)
                                .setDuration(0)
                                .start()
                        }
                        // On release or cancel, a sheet left anywhere below topY is dismissed. A
                        // sheet still at topY is animated back to it over 100 ms.
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_UP -> {
                            val threshold = topY + screenHeight / 3
                            ULog.d(
                                TAG + "_onTouch",
                                "threshold=$threshold${v.y}"
                            )

                            when {
                                v.y > topY -> {
                                    dismiss()
                                }
                                v.y > threshold -> {
                                    dismiss()
                                }
                                else -> {
                                    v.animate()
                                        .y(topY)
                                        .setDuration(100)
                                        .start()
                                }
                            }
                        }
                        else -> return false
                    }

                    // Returning true keeps the gesture, so later move and up events reach this
                    // listener; actions it does not handle return false.
                    true
                }
                else -> false
            }
        }
    }
    /**
     * Gives other views the same drag behavior, but the listener responds only when the touched
     * view has the bottom_layout id.
     */
    fun getTouchListener(): View.OnTouchListener = touchListener
    /**
     * Display height in pixels, read in onViewCreated.
     */
    private var screenHeight: Int = 0
    /**
     * Resting top position of the bottom layout, captured after its first layout with a non-zero
     * height; until then it is 0.
     */
    private var topY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetDialog)

        // A restored instance dismisses itself and returns before reading any arguments.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        // The arguments must hold the three serialized values under these keys, because init reads
        // all three fields.
        arguments?.let {
            @Suppress("UNCHECKED_CAST")
            addressList = it.getSerializable("addressList") as ArrayList<DistrictData>

            selectedAddress = it.getSerializable("selectedAddress") as SelectedDistrictData

            @Suppress("UNCHECKED_CAST")
            recentAddressList = it.getSerializable("recentAddressList") as ArrayList<String>
        }
    }

    /**
     * init needs the binding, so it runs right after inflation and before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SelectLocationBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogSlideAnimationKt

        screenHeight = requireContext().resources.displayMetrics.heightPixels

        binding.apply {
            var viewTreeObserver = bottomLayout.viewTreeObserver
            // Waits for the first layout pass in which bottomLayout has a height, records its y as
            // topY, and then removes itself so later layouts do not move the drag limit.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (bottomLayout.height != 0) {
                        topY = bottomLayout.y
                        bottomLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })

            viewTreeObserver = depthRecyclerViewLayout.viewTreeObserver
            // Once the column container has a height, each column is scrolled so its selected row
            // sits half the container's height below the top. Example: an 800-pixel container
            // gives an offset of 400. The scrolls are posted so they run after the current layout
            // pass, and the listener removes itself after the first run.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (depthRecyclerViewLayout.height != 0) {
                        // Scroll to current position
                        var height = depthRecyclerViewLayout.height
                        height /= 2

                        fun scrollFirstList() {
                            (depth1RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos1, height)
                        }
                        fun scrollSecondList() {
                            (depth2RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos2, height)
                        }
                        fun scrollThirdList() {
                            (depth3RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos3, height)
                        }

                        depth1RecyclerView.post {
                            scrollFirstList()
                        }
                        depth2RecyclerView.post {
                            scrollSecondList()
                        }
                        depth3RecyclerView.post {
                            scrollThirdList()
                        }
                        depthRecyclerViewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_close_view -> dismiss()
            // Clears every recent address, hides the section and tells the listener; the current
            // selection is kept.
            R.id.delete_all_btn -> {
                recentAddressList.clear()
                recentSelectedAddressAdapter.notifyDataSetChanged()
                binding.recentSelectLocationLayout.visibility = View.GONE
                onAddressSelected?.onAddressCleared()
            }
            // Turns the positions back into names. The second-level name is used only when pos2 is
            // in range. The third-level name is used only when pos2 is not 0 and the second-level
            // entry is not a super keyword, so a super-keyword entry ends the address at the
            // second level.
            R.id.confirm_btn -> {
                val pos1D = addressList!![pos1].name

                var pos2D = ""
                if (pos2 >= 0 && pos2 < addressList!![pos1].child.size) {
                    pos2D = addressList!![pos1].child[pos2].name

                    if (pos2D == "") {
                        pos2D = ""
                    }
                }

                var pos3D = ""
                if (pos2 != 0) {
                    if (!addressList!![pos1].child[pos2].isSuperKeyword) {
                        if (pos3 >= 0 && pos3 < addressList!![pos1].child[pos2].child.size) {
                            pos3D = addressList!![pos1].child[pos2].child[pos3].name

                            if (pos3D == "") {
                                pos3D = ""
                            }
                        }
                    }
                }

                // The keyword comes from the second-level entry when that entry is flagged, and
                // otherwise from the third-level entry when that one is flagged; with pos2 at 0
                // there is no keyword. Example: with a flagged second-level entry "B", the address
                // is "A B" and the keyword is "B".
                val superKeyword = when {
                    (pos2 != 0) && addressList!![pos1].child[pos2].isSuperKeyword -> {
                        pos2D
                    }
                    (pos2 != 0) && addressList!![pos1].child[pos2].child[pos3].isSuperKeyword -> {
                        pos3D
                    }
                    else -> {
                        ""
                    }
                }
                val hasSuperKeyword = superKeyword.isNotEmpty()

                "$pos1D $pos2D $pos3D".trim().also {
                    selectedAddress = if (hasSuperKeyword) {
                        SelectedDistrictData(it, pos1, pos2, pos3, superKeyword, isSuperKeyword = true)
                    } else {
                        SelectedDistrictData(it, pos1, pos2, pos3)
                    }
                }

                ULog.d(TAG + "_onClick", "selectedAddress=$selectedAddress")
                // The listener receives the result before dismiss runs, and dismiss then leads to
                // a separate onDismiss callback.
                onAddressSelected?.onAddressSelected(selectedAddress)
                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("close", true)
    }

    /**
     * The sheet closes whenever the fragment pauses, and that path also runs onDismiss.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every way of closing (close tap, drag, confirm or pause) ends here and reaches the
     * listener's onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAddressSelected?.onDismiss()
    }

    /**
     * Handles a tap on a recent chip. Tapping the chip that is already selected clears the
     * selection and moves every column back to index 0. Any other address is parsed with the same
     * word-count rules as init and becomes the pending selection; the listener is not told until
     * confirm.
     */
    override fun onItemClick(view: View, address: String) {
        ULog.d(TAG + "_onRecentSelectedAddressClicked", "{address=$address, selectedAddress=$selectedAddress}")

        if (address == selectedAddress.name) {
            selectedAddress = SelectedDistrictData("")
            pos1 = 0
            pos2 = 0
            pos3 = 0
            recentSelectedAddressAdapter.selectedAddress = ""
        } else {
            if (address.isNotEmpty()) {
                address.trim().split(' ').apply {
                    when (this.size) {
                        0 -> {
                            pos1 = 0
                            pos2 = 0
                            pos3 = 0
                        }
                        1 -> {
                            for (index in addressList.indices) {
                                if (addressList[index].name == this[0]) {
                                    pos1 = index
                                    break
                                }
                            }
                            pos2 = 0
                            pos3 = 0
                        }
                        2 -> {
                            for (index in addressList.indices) {
                                if (addressList[index].name == this[0]) {
                                    pos1 = index
                                    break
                                }
                            }
                            for (index in addressList[pos1].child.indices) {
                                if (addressList[pos1].child[index].name == this[1]) {
                                    pos2 = index
                                    break
                                }
                            }
                            pos3 = 0
                        }
                        3 -> {
                            for (index in addressList.indices) {
                                if (addressList[index].name == this[0]) {
                                    pos1 = index
                                    break
                                }
                            }
                            for (index in addressList[pos1].child.indices) {
                                if (addressList[pos1].child[index].name == (this[1] + " " + this[2])) {
                                    pos2 = index
                                    pos3 = 0

                                    return@apply
                                } else {
                                    if (addressList[pos1].child[index].name == this[1]) {
                                        pos2 = index
                                    }
                                }
                            }
                            if (pos2 != 0) {
                                for (index in addressList[pos1].child[pos2].child.indices) {
                                    if (addressList[pos1].child[pos2].child[index].name == this[2]) {
                                        pos3 = index
                                        break
                                    }
                                }
                            } else {
                                pos3 = 0
                            }
                        }
                        4 -> {
                            for (index in addressList.indices) {
                                if (addressList[index].name == this[0]) {
                                    pos1 = index
                                    break
                                }
                            }
                            for (index in addressList[pos1].child.indices) {
                                if (addressList[pos1].child[index].name == (this[1] + " " + this[2])) {
                                    pos2 = index
                                    for (index_1 in addressList[pos1].child[pos2].child.indices) {
                                        if (addressList[pos1].child[pos2].child[index_1].name == this[3]) {
                                            pos3 = index_1
                                            break
                                        }
                                    }
                                    return@apply
                                } else {
                                    if (addressList[pos1].child[index].name == this[1]) {
                                        pos2 = index
                                    }
                                }
                            }
                            if (pos2 != 0) {
                                for (index in addressList[pos1].child[pos2].child.indices) {
                                    if (addressList[pos1].child[pos2].child[index].name == (this[2] + " " + this[3])) {
                                        pos3 = index
                                        break
                                    }
                                }
                            } else {
                                pos3 = 0
                            }
                        }
                    }
                }

                // Here only the third-level entry is checked for the keyword flag, and only when
                // both pos2 and pos3 are non-zero. The keyword is then the third word of the
                // tapped address.
                val hasSuperKeyword = if ((pos2 != 0) && (pos3 != 0)) {
                    addressList[pos1].child[pos2].child[pos3].isSuperKeyword
                } else {
                    false
                }

                if (hasSuperKeyword) {
                    selectedAddress = SelectedDistrictData(address, pos1, pos2, pos3, address.trim().split(' ')[2], isSuperKeyword = hasSuperKeyword)
                } else {
                    selectedAddress = SelectedDistrictData(address, pos1, pos2, pos3)
                }
            }
            recentSelectedAddressAdapter.selectedAddress = selectedAddress.name
        }

        ULog.d(TAG + "_onRecentSelectedAddressClicked", "pos1=$pos1, pos2=$pos2, pos3=$pos3")

        // Unlike onAddressClick, all three adapters get the full positions, since any level may
        // have changed.
        firstAdapter.updateSelection(pos1, pos2, pos3)
        secondAdapter.updateSelection(pos1, pos2, pos3)
        thirdAdapter.updateSelection(pos1, pos2, pos3)

        firstAdapter.notifyDataSetChanged()
        secondAdapter.notifyDataSetChanged()
        thirdAdapter.notifyDataSetChanged()

        recentSelectedAddressAdapter.notifyDataSetChanged()

        // The layout is already measured by now, so the columns are scrolled directly with the
        // same half-height offset used in onViewCreated.
        binding.apply {
            fun getY(): Int {
                var height = depthRecyclerViewLayout.height
                height /= 2

                return height
            }
            val y = getY()

            (depth1RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos1, y)
            (depth2RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos2, y)
            (depth3RecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos3, y)
        }
    }

    /**
     * Callbacks to the host for a single recent removal, a confirmed selection, a cleared recent
     * list, and any dismissal.
     */
    interface OnSelectAddressResultListener {
        fun onRecentAddressDeleted(address: String)
        fun onAddressSelected(selection: SelectedDistrictData)
        fun onAddressCleared()
        fun onDismiss()
    }
}
