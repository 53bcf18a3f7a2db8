/*
 * A full-screen dialog that cannot be cancelled and offers two actions. Each action runs a
 * Runnable supplied by the caller and then dismisses the dialog. When simpleMode is false, init
 * rewrites the title, hides the login link and relabels the join button, leaving a single
 * confirmation. The binding exists only between onCreateView and onDestroyView, and init runs
 * inside that window. onResume narrows the window to the screen width minus a fixed margin.
 */
package com.zenrarix.android.feature.userAccount.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.NoAccountBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil

/**
 * Has a no-argument constructor for the framework; a dialog it rebuilds (rotation, process
 * restore) has lost its mode and callbacks and closes itself in onCreate.
 */
class NoAccountInfoDialog(
    private val mContext: Context? = null,
    private val joinCallback: Runnable = Runnable { },
    private val loginCallback: Runnable = Runnable { },
    private val simpleMode: Boolean = true
) : DialogFragment() {
    companion object {
        const val TAG = "NoAccountInfoDialog"
    }

    // Non-null only while the view exists; onDestroyView clears it so the fragment does not hold
    // views after they are torn down.
    private var binding: NoAccountBinding? = null
    // Throws if read before onCreateView or after onDestroyView.
    private val getBinding: NoAccountBinding
        get() = binding!!

    private fun init() {
        val binding = getBinding
        if (!simpleMode) {
            binding.titleText.textSize = 16f
            binding.loginText.visibility = View.GONE
            binding.titleText.text = "다른 기기에서 로그인하여 로그아웃됩니다."
            binding.joinButton.text = "확인"
        }
        // The callback runs before dismiss, so it executes while the dialog is still attached.
        binding.joinButton.setOnClickListener {
            joinCallback.run()
            dismiss()
        }
        binding.loginText.setOnClickListener {
            loginCallback.run()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied here, before the dialog itself is built.
        setStyle(STYLE_NO_TITLE, R.style.dc_full_screen_dialog)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NoAccountBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches are both blocked, so the two click listeners in init
        // are the only way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        init()
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the fragment's own context when none was passed in.
        val context = mContext ?: requireContext()
        val displayMetrics = context.resources?.displayMetrics
        val width = displayMetrics?.widthPixels
        val horizontalMargin = ConvertUtil.DpToPixel(context, 60)
        // If displayMetrics is null, the default window width is kept. Otherwise, for example, a
        // 1080 px screen and a margin of 180 px give 900 px.
        if (width != null) {
            val params = dialog?.window?.attributes
            params?.width = width - horizontalMargin
            dialog?.window?.attributes = params
        }
    }
}
