/*
 * Shows a bottom sheet dialog fragment whose sheet is stretched to full parent height and opened
 * expanded once the dialog appears. The fullScreen flag comes from the constructor and is saved to
 * and restored from the instance state under one key. It decides whether the sheet may skip its
 * collapsed state. Because the class is open, subclasses get this setup by extending it.
 */
package com.zenrarix.android.feature.recommend.custom

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class FullScreenBottomSheetDialog(fullScreen: Boolean = false) : BottomSheetDialogFragment() {
    /**
     * Kept mutable so a saved value can replace the default false after the fragment is rebuilt
     * through the no-argument constructor.
     */
    private var isFullScreen: Boolean = fullScreen

    val fullScreen: Boolean
        get() = isFullScreen

    // window manager를 사용해 디바이스 화면 높이를 구함
    private val screenHeight: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
            requireActivity().windowManager.defaultDisplay.getRealMetrics(displayMetrics)

            val realHeight = displayMetrics.heightPixels
            // realHeight is read first because getMetrics fills the same DisplayMetrics object
            // again with the app-area values.
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            realHeight
        }

    private val statusBarHeight: Int
        get() {
            val resourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
            var result = 0
            if (resourceId > 0) {
                try {
                    result = requireContext().resources.getDimensionPixelSize(resourceId)
                } catch (ignore: Resources.NotFoundException) {
                }
            }
            return result
        }

    private val navigationBarHeight: Int
        get() {
            val resourceId = requireContext().resources.getIdentifier("navigation_bar_height", "dimen", "android")
            var result = 0
            if (resourceId > 0) {
                try {
                    result = requireContext().resources.getDimensionPixelSize(resourceId)
                } catch (ignore: Resources.NotFoundException) {
                }
            }
            return result
        }

    private val displayHeight: Int
        get() = requireContext().resources.displayMetrics.heightPixels

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // If the key is missing, the value from the constructor is kept.
            isFullScreen = savedInstanceState.getBoolean(KEY_FULL_SCREEN, isFullScreen)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads, so the choice survives recreation.
        outState.putBoolean(KEY_FULL_SCREEN, isFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sheet layout is changed only once the dialog is showing, when the sheet view can be
        // found.
        dialog.setOnShowListener { dialogInterface -> onDialogShow(dialogInterface) }
        return dialog
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        setupBottomSheet(dialogInterface as BottomSheetDialog)
    }

    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container id inside BottomSheetDialog, and the
        // non-null assertion below throws if it is absent.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill the dialog instead of wrapping its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Reassigning the params makes the view apply the new height.
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED    // 초기 상태 설정
        // When fullScreen is true, a sheet dragged down from expanded goes straight to hidden
        // instead of stopping at collapsed.
        behavior.skipCollapsed = fullScreen
    }

    private companion object {
        const val KEY_FULL_SCREEN = "full_screen"
    }
}
