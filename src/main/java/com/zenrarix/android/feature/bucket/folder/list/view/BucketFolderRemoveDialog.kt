/*
 * Shows a confirmation dialog in one of two modes. With an empty actionType it asks to delete the
 * named folder: the folder name is highlighted in the title and the phrase "전부 삭제" in the message.
 * With any non-empty actionType it hides the title, narrows the layout and asks whether to leave a
 * join, login, account-find or identity-check flow. newInstance must build it, because only
 * newInstance sets the folder name, mode and callback that init reads during onCreateView. Confirm
 * runs the callback and then dismisses, while cancel only dismisses.
 */
package com.zenrarix.android.feature.bucket.folder.list.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import app.binding.BucketFolderRemoveDialogBinding

/** 북마크 폴더 삭제 확인 다이얼로그 */
class BucketFolderRemoveDialog : DialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and the binding getter throws
     * if it is read outside that window.
     */
    private var _binding: BucketFolderRemoveDialogBinding? = null
    private val binding: BucketFolderRemoveDialogBinding
        get() = _binding!!

    /**
     * These are set only by newInstance and are not kept in the arguments Bundle, so a fragment
     * the system rebuilds starts from these defaults and closes itself in onCreate.
     */
    private var deleteFolderName = ""
    private var actionType = ""
    private var confirmCallback: (() -> Unit)? = null

    // -----------------------------------------------------------------------------------------------------------------
    // Override Methods
    // -----------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate; called
        // later, the no-title style and dialog_theme would not apply.
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme)
        // Rebuilt by the system (after rotation, say), it has lost its folder name, mode and
        // callback, so it closes rather than offer a confirm that does nothing.
        if (confirmCallback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BucketFolderRemoveDialogBinding.inflate(inflater, container, false)
        // requestFeature has to come before the dialog's content is set, so it is done here while
        // the view is still only being inflated. The transparent window background leaves only the
        // layout's own background visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both flags off, neither an outside touch nor the back key closes the dialog, so the
        // user has to choose one of its two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        init()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The width is applied in onResume, once the dialog's window exists and is shown. It is
        // fixed at 334 dp, and the height keeps whatever the window already has.
        val params = dialog?.window?.attributes
        params?.width = ConvertUtil.DpToPixel(context, 334)
        dialog?.window?.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance may
        // still live on.
        _binding = null
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Functions
    // -----------------------------------------------------------------------------------------------------------------
    private fun init() {

        // Any non-empty actionType selects the leave-flow layout; only the empty default shows the
        // folder-delete text.
        if(actionType != "") {
            // Shrinks the dialog body to 320 dp, inside the 334 dp window width set in onResume.
            var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ConvertUtil.DpToPixel(context, 320), LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.dialogLayout.layoutParams = params

            binding.titleText.visibility = View.GONE

            val contentMarginSize = ConvertUtil.DpToPixel(context, 40)
            val buttonHeight = ConvertUtil.DpToPixel(context, 42)
            val buttonLeftMargin = ConvertUtil.DpToPixel(context, 16)

            var message = ""
            // Only these four values produce a message, so any other non-empty actionType still
            // gets the leave layout but an empty message.
            when(actionType) {
                "join"      -> message = "회원가입을 그만하고 나갈까요?"
                "login"     -> message = "로그인을 중단하고 나갈까요?"
                "find"      -> message = "계정 찾기를 중단하고 나갈까요?"
                "nameAuth"  -> message = "본인 인증을 그만하고 나갈까요?"
            }

            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.setMargins(0, contentMarginSize, 0, contentMarginSize)

            binding.messageText.id = R.id.commonDialogMessage
            binding.messageText.text = message
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
            binding.messageText.layoutParams = params

            // The cancel button gets 8 dp above and 18 dp below, while confirm gets only side
            // margins; both are 42 dp tall and inset 16 dp on each side.
            var params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight)
            params2.setMargins(buttonLeftMargin, ConvertUtil.DpToPixel(context, 8), buttonLeftMargin, ConvertUtil.DpToPixel(context, 18))

            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            binding.cancelButton.layoutParams = params2

            var params3 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight)
            params3.setMargins(buttonLeftMargin, 0, buttonLeftMargin, 0)

            binding.confirmButton.text = "나가기"
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            binding.confirmButton.layoutParams = params3
        } else {
            // The folder name goes into the string resource and is also passed to buildTitleText
            // with the color_E3351C id, so the name can be styled inside the full sentence.
            val msg = resources.getString(R.string.bucket_folder_delete_message, deleteFolderName)
            binding.titleText.text = TextUtils2.buildTitleText(msg
                , deleteFolderName
                , context = requireContext()
                , TextUtils2.FontType.NONE
                , colorId = R.color.color_E3351C
            )

            val message = resources.getString(R.string.bucket_folder_delete_enter)
            // "전부 삭제" is passed with FontType.MEDIUM so that phrase can be set apart within the
            // delete-enter message.
            binding.messageText.text = TextUtils2.buildLabelText(message
                , "전부 삭제"
                , context = requireContext()
                , TextUtils2.FontType.MEDIUM
            )
        }

        // The callback runs before dismiss, so the caller acts while the dialog is still attached.
        // If the callback is null, confirm only closes the dialog.
        binding.confirmButton.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Companion Object
    // -----------------------------------------------------------------------------------------------------------------
    companion object {
        const val TAG = "BucketFolderDeleteDialog"

        /**
         * When both strings keep their empty defaults, the dialog is in folder-delete mode;
         * confirmCallback has no default and must always be supplied.
         */
        fun newInstance(
            deleteFolderName: String = "",
            actionType: String = "",
            confirmCallback: () -> Unit,
        ) = BucketFolderRemoveDialog().apply {
            this.deleteFolderName = deleteFolderName
            this.actionType = actionType
            this.confirmCallback = confirmCallback
        }
    }


}
