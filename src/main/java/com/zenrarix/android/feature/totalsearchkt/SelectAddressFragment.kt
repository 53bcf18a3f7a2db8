/*
 * Picks a district from a three-level tree of DistrictData, in which each entry's child list holds
 * the next level, and tracks the choice as three indexes, pos1 to pos3. onCreate reads the tree,
 * the current selection and the recent names from the arguments and turns the selection's name
 * into indexes. onCreateView builds one SelectAddressAdapter per level plus the recent-name
 * adapter, and all of them call back into this fragment. Each click changes the indexes, rebuilds
 * the SelectedDistrictData from them and refreshes every column; confirm, delete and clear report
 * to the listener.
 */
package com.zenrarix.android.feature.totalsearchkt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.DistrictData
import app.search.SelectedDistrictData
import com.zenrarix.android.R
import com.zenrarix.android.binding.FragmentSelectAddressBinding
import com.zenrarix.android.feature.totalsearchkt.adapter.AddressAdapter
import com.zenrarix.android.feature.totalsearchkt.adapter.SelectAddressAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import dialog.AddressSelectListener

/**
 * District picker of the search screens (results, list, map), opened by
 * BaseFragment.showSelectAddressFragment. Three columns (시/도, 구/군, 동) and the recent districts;
 * confirm hands the chosen district to the listener, a recent district can be picked, deleted, or
 * all of them cleared.
 */
class SelectAddressFragment() : DialogFragment(), View.OnClickListener,
    SelectAddressAdapter.OnAddressClickListener, AddressAdapter.OnAddressClickListener {

    private var listener: AddressSelectListener? = null

    /**
     * Only this constructor sets the listener; an instance made with the empty constructor has
     * none and closes itself in onCreate.
     */
    constructor(listener: AddressSelectListener) : this() {
        this.listener = listener
    }

    private var _binding: FragmentSelectAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var addressList = ArrayList<DistrictData>()
    private var recentAddressList = ArrayList<String>()
    private var selectedAddress = SelectedDistrictData("")
    /**
     * Indexes into addressList, into addressList[pos1].child and into that entry's child list. A
     * pos2 of 0 counts as no second level, so levelName and buildSelection then drop levels 2 and
     * 3.
     */
    private var pos1 = 0
    private var pos2 = 0
    private var pos3 = 0
    private lateinit var adapters: List<SelectAddressAdapter>
    private lateinit var recentAdapter: AddressAdapter

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenBottomSheetDialog)
        // The listener is not kept across recreation, so a restored picker closes at once.
        if (savedInstanceState != null || listener == null) {
            dismissAllowingStateLoss()
            return
        }
        arguments?.let {
            // addressList and recentAddressList are cast without a fallback, while a missing
            // selectedAddress becomes an empty name.
            addressList = it.getSerializable("addressList") as ArrayList<DistrictData>
            selectedAddress = it.getSerializable("selectedAddress") as? SelectedDistrictData
                ?: SelectedDistrictData("")
            recentAddressList = it.getSerializable("recentAddressList") as ArrayList<String>
        }
        // Must run before onCreateView, because the adapters receive pos1 to pos3 when they are
        // built.
        findPositions(selectedAddress.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectAddressBinding.inflate(inflater, container, false)
        // Adapter i serves level i + 1, and it is matched by index to depth1, depth2 and depth3
        // below.
        adapters = (1..3).map { level ->
            SelectAddressAdapter(addressList, level, pos1, pos2, pos3, requireContext()).also {
                it.onAddressClickListener = this
            }
        }
        recentAdapter = AddressAdapter(recentAddressList, selectedAddress.name, requireContext())
        recentAdapter.onAddressClickListener = this

        binding.apply {
            listOf(depth1RecyclerView, depth2RecyclerView, depth3RecyclerView).forEachIndexed { i, rv ->
                rv.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                rv.adapter = adapters[i]
            }
            recentSelectLocationRecyclerView.layoutManager =
                WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recentSelectLocationRecyclerView.adapter = recentAdapter
            recentSelectLocationLayout.visibility = if (recentAddressList.isEmpty()) View.GONE else View.VISIBLE
            backBtn.setOnClickListener(this@SelectAddressFragment)
            topCloseView.setOnClickListener(this@SelectAddressFragment)
            confirmBtn.setOnClickListener(this@SelectAddressFragment)
            deleteAllBtn.setOnClickListener(this@SelectAddressFragment)
        }
        scrollToSelection()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Sets pos1..pos3 from a district name such as "서울 강남구 역삼동"; unknown parts stay 0. */
    private fun findPositions(name: String) {
        // Resetting first makes an empty name clear the selection; onItemClick relies on this to
        // deselect.
        pos1 = 0; pos2 = 0; pos3 = 0
        val parts = name.trim().split(" ").filter { it.isNotEmpty() }
        if (parts.isEmpty() || addressList.isEmpty()) return
        // An unknown first word still yields 0, so the search goes on in the first entry's
        // children.
        pos1 = addressList.indexOfFirst { it.name == parts[0] }.coerceAtLeast(0)
        val rest = parts.drop(1)
        if (rest.isEmpty()) return
        val level2 = addressList[pos1].child
        // A second level can be written as two words ("고양시 덕양구").
        var used = 1
        // For "경기 고양시 덕양구 화정동", rest is [고양시, 덕양구, 화정동]. If "고양시 덕양구" is a second-level name, used
        // becomes 2 and third is "화정동". Otherwise "고양시" is matched alone and third is "덕양구 화정동".
        var index = if (rest.size >= 2) level2.indexOfFirst { it.name == rest[0] + " " + rest[1] } else -1
        if (index >= 0) used = 2 else index = level2.indexOfFirst { it.name == rest[0] }
        // An unknown second level leaves both pos2 and pos3 at 0.
        if (index < 0) return
        pos2 = index
        val third = rest.drop(used).joinToString(" ")
        if (third.isNotEmpty()) {
            pos3 = level2[pos2].child.indexOfFirst { it.name == third }.coerceAtLeast(0)
        }
    }

    private fun levelName(level: Int): String = when (level) {
        1 -> addressList.getOrNull(pos1)?.name ?: ""
        2 -> if (pos2 == 0) "" else addressList[pos1].child.getOrNull(pos2)?.name ?: ""
        else -> if (pos2 == 0 || addressList[pos1].child[pos2].isSuperKeyword) ""
        else addressList[pos1].child[pos2].child.getOrNull(pos3)?.name ?: ""
    }

    /** The district built from the three columns, with its super keyword when it has one. */
    private fun buildSelection(): SelectedDistrictData {
        // Empty levels leave extra spaces that trim and the regex remove, so "서울", "" and ""
        // become "서울".
        val name = "${levelName(1)} ${levelName(2)} ${levelName(3)}".trim().replace(Regex(" +"), " ")
        val second = if (pos2 != 0) addressList[pos1].child.getOrNull(pos2) else null
        // The second level's name wins when it is a super keyword; otherwise the chosen
        // third-level entry's name is used if it is one. The final flag is true only when a name
        // was found.
        val superKeyword = when {
            second == null -> ""
            second.isSuperKeyword -> second.name
            second.child.getOrNull(pos3)?.isSuperKeyword == true -> second.child[pos3].name
            else -> ""
        }
        return SelectedDistrictData(name, pos1, pos2, pos3, superKeyword, superKeyword.isNotEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshColumns() {
        // Every column gets all three indexes, because a change at one level changes which
        // children the lower columns list.
        adapters.forEach {
            it.updateSelection(pos1, pos2, pos3)
            it.notifyDataSetChanged()
        }
        recentAdapter.notifyDataSetChanged()
    }

    private fun scrollToSelection() {
        val rvs = listOf(binding.depth1RecyclerView, binding.depth2RecyclerView, binding.depth3RecyclerView)
        listOf(pos1, pos2, pos3).forEachIndexed { i, pos ->
            (rvs[i].layoutManager as LinearLayoutManager).scrollToPosition(pos)
        }
    }

    override fun onAddressClick(view: View, level: Int, position: Int) {
        when (level) {
            // Choosing a higher level resets the lower indexes to 0, so no index from another
            // branch is carried over.
            1 -> { pos1 = position; pos2 = 0; pos3 = 0 }
            2 -> { pos2 = position; pos3 = 0 }
            3 -> pos3 = position
        }
        selectedAddress = buildSelection()
        recentAdapter.selectedAddress = selectedAddress.name
        refreshColumns()
    }

    override fun onItemClick(view: View, data: String) {
        // Tapping the recent name that is already selected deselects it. Any other name is parsed,
        // and the stored name becomes the rebuilt one, which can be shorter than data when parts
        // are not found.
        if (data == selectedAddress.name) {
            findPositions("")
            selectedAddress = SelectedDistrictData("")
        } else {
            findPositions(data)
            selectedAddress = buildSelection()
        }
        recentAdapter.selectedAddress = selectedAddress.name
        refreshColumns()
        // The parsed name can lie in another branch, so each column scrolls to its new index.
        scrollToSelection()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onIconClick(view: View, data: String) {
        // ArrayList.remove drops only the first equal name, and the listener is then told which
        // name went.
        recentAddressList.remove(data)
        recentAdapter.notifyDataSetChanged()
        if (recentAddressList.isEmpty()) binding.recentSelectLocationLayout.visibility = View.GONE
        listener?.onAddressDeleted(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backBtn, R.id.topCloseView -> dismiss()
            R.id.deleteAllBtn -> {
                recentAddressList.clear()
                recentAdapter.notifyDataSetChanged()
                binding.recentSelectLocationLayout.visibility = View.GONE
                listener?.onAddressCleared()
            }
            R.id.confirmBtn -> {
                // The result is rebuilt from the current indexes rather than taken from
                // selectedAddress. Back and close dismiss without calling the listener.
                listener?.onAddressSelected(buildSelection())
                dismiss()
            }
        }
    }

    companion object {
        val tag: String = "SelectAddressFragment"
    }
}
