/*
 * Shows a dialog that cannot be cancelled from outside and offers two buttons: OK runs an optional
 * callback and then dismisses, and Cancel only dismisses. The texts and callback arrive through
 * the constructor, and the secondary constructors turn a ConfirmListener into that callback. The
 * view binding exists only between onCreateView and onDestroyView. onResume sizes the window to
 * the screen width minus a 60 dp margin.
 */
package com.zenrarix.android.feature.userAccount.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import app.binding.ConcurrentLoginBinding

/**
 * An empty title or button label keeps the layout's own text. onOkCallback may be null, in which
 * case OK only dismisses. The no-argument constructor is for the framework; a dialog it rebuilds
 * (rotation, process restore) has lost its texts and callback and closes itself in onCreate.
 */
class ConcurrentLoginDialog(private val mContext: Context? = null,
                            private val title:String = "",
                            private val cancelBtn: String = "",
                            private val okBtn: String = "",
                            private val onOkCallback : (() -> Unit)? = null
) : DialogFragment() {
    private var _binding: ConcurrentLoginBinding? = null
    /**
     * Throws if used outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Wraps the listener in a lambda so that OK calls onConfirm; this form still takes custom
     * texts.
     */
    constructor(
        mContext: Context,
        title: String,
        cancelBtn: String,
        okBtn: String,
        listener: ConfirmListener
    ) :this(mContext,title,cancelBtn,okBtn, {listener.onConfirm()})

    /**
     * Keeps all of the layout's texts and only supplies the OK action.
     */
    constructor(
        mContext: Context,
        listener: ConfirmListener
    ) :this(mContext,"","","", {listener.onConfirm()})

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_App_Dialog)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ConcurrentLoginBinding.inflate(inflater, container, false)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // Touching outside or pressing back cannot close the dialog, so it ends only through one
        // of its two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        init()
        return binding.root
    }

    /**
     * Runs from onCreateView once the binding exists; each label is replaced only when its
     * matching argument is non-empty.
     */
    fun init(){

        if(title != ""){
            binding.tvTitle.text = title
        }
        if(cancelBtn != ""){
            binding.btnCancel.text = cancelBtn
        }
        if(okBtn != ""){
            binding.btnOk.text = okBtn
        }
        binding.btnOk.setOnClickListener {
            this.onOkClick(it)
        }
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onOkClick(v: View) {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        onOkCallback?.invoke()
        dismiss()

    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the fragment's own context when none was passed. Example: if DpToPixel
        // returns 180 on a 1080-pixel-wide screen, the window width becomes 900. Reassigning
        // attributes is what applies the new width.
        val context = mContext ?: requireContext()
        val resources = context.resources
        val metrics = resources?.displayMetrics
        val width = metrics?.widthPixels
        val margin = ConvertUtil.DpToPixel(context, 60)
        if (width != null) {
            val params = dialog?.window?.attributes
            if (params != null) {
                params.width = width - margin
            }
            dialog?.window?.attributes = params
        }
    }

    companion object {
        const val TAG = "ConcurrentLoginDialog"
    }
}
