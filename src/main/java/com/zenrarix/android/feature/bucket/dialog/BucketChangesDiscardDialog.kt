/*
 * Shows a confirm dialog with a styled message and a confirm button labelled by the caller; each
 * button runs its callback and then dismisses the dialog. The view binding exists only between
 * onCreateView and onDestroyView, so init must run after inflation. The window width is set to 334
 * dp each time the dialog resumes.
 */
package com.zenrarix.android.feature.bucket.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import app.binding.BucketChangesDiscardBinding

/**
 * The defaults give the no-argument constructor that the system uses to rebuild the dialog (after
 * rotation, say); rebuilt so, it has lost its message and callbacks and closes in onCreate.
 */
class BucketChangesDiscardDialog(
    private val discardContent: SpannableStringBuilder = SpannableStringBuilder(),
    private val confirmCallback: (() -> Unit)? = null,
    private val cancelCallback: () -> Unit = {},
    private val buttonStr: String = ""
) : DialogFragment(){

    // Cleared in onDestroyView; the binding getter throws if it is read while this is null.
    private var _binding: BucketChangesDiscardBinding? = null
    private val binding: BucketChangesDiscardBinding
        get() = _binding!!


    private fun init() = with(binding){
        with(content){
            text = discardContent
        }
        with(confirm) {
            text = buttonStr
            setOnClickListener {
                confirmCallback?.invoke()
                dismiss()
            }
        }
        with(cancel){
            setOnClickListener {
                cancelCallback.invoke()
                dismiss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.DCThemeDialog)
        if (confirmCallback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BucketChangesDiscardBinding.inflate(inflater, container, false)
        // The no-title feature must be requested before the dialog's content is set, so it is
        // requested while the view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With setCancelable(false), neither outside taps nor the back key close the dialog; the
        // buttons do.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ConvertUtil.DpToPixel(context,334)

        // Assigning the attributes back is what applies the new width to the window.
        dialog?.window?.attributes = params
    }

    companion object {
        const val TAG = "BucketChangesDiscardDialog"
    }
}
