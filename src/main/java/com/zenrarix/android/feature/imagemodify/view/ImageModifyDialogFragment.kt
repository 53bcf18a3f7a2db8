/*
 * A full-screen bottom sheet for editing a list of upload images passed in arguments: the user can
 * move an image to the front, delete it, rotate it, or blur detected faces, and the edited list,
 * the removed entries and a confirmation flag go back through the listener on every dismiss.
 * onCreate fills imageList and onCreateView builds the adapter over it. The adapter's
 * ImageActionListener callbacks change imageList and removedImageList in place, then notify the
 * adapter for the affected positions. Before rotate or blur, URL-backed images are copied to cache
 * and swapped into the same slot by identity. Dragging the content more than a third of the screen
 * down dismisses the sheet.
 */
package com.zenrarix.android.feature.imagemodify.view

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageModifyBinding
import app.image.UploadImageData
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.imagemodify.adapter.ImageModifyAdapter
import com.zenrarix.android.feature.imagemodify.repository.ImageModifyRepository
import com.zenrarix.android.feature.recommend.custom.FullScreenBottomSheetDialog
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import kotlinx.coroutines.launch
import listener.ImageActionListener

class ImageModifyDialogFragment : FullScreenBottomSheetDialog(), ImageActionListener, View.OnClickListener {

    /**
     * Of these callbacks, only onResult is invoked in this class, from onDismiss.
     */
    interface ImageModifyListener {
        fun onDismissed()
        fun onCancel()
        fun onResult(imageList: ArrayList<UploadImageData>, removedImageList: ArrayList<UploadImageData>, isConfirmed: Boolean)
    }

    /**
     * Lazy, so requireContext is first called in a callback, after the fragment is attached.
     */
    private val repository by lazy { ImageModifyRepository(requireContext()) }
    /**
     * Screen height in pixels, used only for the drag-to-dismiss threshold.
     */
    private val screenHeight by lazy { resources.displayMetrics.heightPixels }

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws while it is null.
     */
    private var binding: ImageModifyBinding? = null
    private lateinit var imageModifyAdapter: ImageModifyAdapter

    /**
     * The title, maxImgCnt and vRid defaults are replaced by arguments in onCreate when arguments
     * exist.
     */
    private var title = "사진 편집"
    private var maxImgCnt = 100
    private var vRid = ""
    /**
     * The images being edited, in display order; index 0 is the main image. Every change below is
     * followed by an adapter notify for the touched positions.
     */
    private val imageList = ArrayList<UploadImageData>()
    /**
     * Collects the URL-typed entries that were deleted or replaced by a cached copy, so the caller
     * can tell which originals were dropped.
     */
    private val removedImageList = ArrayList<UploadImageData>()

    /**
     * Becomes true only through the complete button, so onResult reports false when the sheet is
     * dragged down or dismissed any other way.
     */
    private var isConfirmed = false
    /**
     * Resting y of layoutContent, captured once after layout. The drag never moves the view above
     * it, and the view snaps back to it.
     */
    private var dialogTopY = 0f
    var listener: ImageModifyListener? = null
        private set

    companion object {
        const val TAG = "ImageModifyDialogFragment"
        const val PHOTO_KEY = "photo"

        const val DEFAULT_MAX_IMG_CNT = 100
        const val MAX_IMG_CNT_LIMIT = 100

        const val LIST_ORIENTATION = LinearLayoutManager.VERTICAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ImageModifyDialogFragment)

        arguments?.let {
            title = it.getString("title", "사진 편집")
            maxImgCnt = it.getInt("max_img_cnt", MAX_IMG_CNT_LIMIT)
            vRid = it.getString("v_rid", "")
            // The arguments must carry an image_list; an empty list is logged and the dialog
            // dismisses itself instead of showing.
            val imgDataList = it.getSerializable("image_list") as ArrayList<UploadImageData>
            if (imgDataList.isNotEmpty()) {
                imageList.addAll(imgDataList)
            } else {
                ULog.e("ImageModifyDialogFragment_onCreate", "imgDataList is Empty!")
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImageModifyBinding.inflate(inflater, container, false)

        // init runs here rather than in onViewCreated because it needs the binding that was just
        // inflated, and it also fills the title.
        init()

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dialog의 windowAnimations 속성을 변경
        dialog?.window?.attributes?.windowAnimations = R.style.ImageModifyDialogFragment_CustomAnimation

        // Waits for the first layout pass that gives layoutContent a non-zero height, then records
        // its y and unregisters, so later layouts during a drag can't overwrite the resting
        // position.
        requireBinding().layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (requireBinding().layoutContent.height != 0) {
                    dialogTopY = requireBinding().layoutContent.y
                    requireBinding().layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Fires for every dismiss path; isConfirmed is what tells a confirmed result from a
        // cancelled one.
        listener?.onResult(imageList, removedImageList, isConfirmed)
    }

    fun setOnImageModifyListener(listener: ImageModifyListener?) {
        this.listener = listener
    }

    /**
     * Bolds only the current count. With a 4-character title, the text reads title, space, "(",
     * count, so the count starts at index 4 + 2 = 6; for 12 images the inclusive range is 6..7.
     */
    private fun updateTitle() {
        // 텍스트 길이를 계산하고 굵게 처리할 범위 설정
        val startBoldIndex = title.length + 2  // 시작 위치
        val endBoldIndex = startBoldIndex + imageList.size.toString().length - 1  // 끝 위치
        requireBinding().tvTitle.text = TextUtils2.buildHighlightedText(
            text = "$title (${imageList.size}/$maxImgCnt)",
            highlightRanges = listOf(startBoldIndex..endBoldIndex),
            context = requireContext(),
            fontType = TextUtils2.FontType.BOLD,
            highlightColor = R.color.main_pink
        )
    }

    /**
     * The isAdded check matters because this is called from async face-detection callbacks that
     * may finish after the fragment is detached, when requireContext would throw.
     */
    private fun showToast(msg: String) {
        if (isAdded) {
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }
    private fun init() {
        // The fragment itself receives the adapter's move, blur, rotate and delete callbacks.
        imageModifyAdapter = ImageModifyAdapter(imageList, requireContext(), this, vRid)

        // Touching the content area drives the drag-to-dismiss gesture in touchListener.
        requireBinding().layoutContent.setOnTouchListener(touchListener)
        requireBinding().btnComplete.setOnClickListener(this)

        updateTitle()

        requireBinding().rvImage.run {
            layoutManager = WrapContentLinearLayoutManager(context, LIST_ORIENTATION, false)
            adapter = imageModifyAdapter

            itemAnimator = null  // 아이템 추가/삭제 시 기본적으로 사용되는 애니메이션을 비활성화시킨다.

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // 10dp is converted to pixels once, when the decoration is created, and added
                // below every row.
                val spacing = ConvertUtil.DpToPixel(requireContext(), 10)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 각 아이템의 아래쪽에 spacing 값만큼 공간을 추가
                    outRect.bottom = spacing
                }
            })
        }
    }

    private fun showErrorToastMessage() {
        if (isAdded) {
            Toast.makeText(requireContext(), resources.getString(R.string.msg_error_occur), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Moves the item at position to index 0 and shifts the earlier items down. For [A,B,C,D] and
     * position 2, the result is [C,A,B,D]; indices 0..2 get new imgOrder values and only C is
     * main. D is untouched, so the notify covers 3 items.
     */
    override fun onImageMoveToFirst(position: Int) {
        if (position < 0 || position >= imageList.size) return

        val curImageData = imageList[position]
        // An image that is already main is left in place.
        if (curImageData.isMainImg) return

        imageList.removeAt(position)
        imageList.add(0, curImageData)

        // 처음부터 현재 위치까지의 아이템들을 업데이트
        (0..position).forEach { index ->
            imageList[index].apply {
                isMainImg = index == 0
                imgOrder = index
            }
        }

        // 첫 번째 아이템부터 현재 위치까지의 아이템들만 변경 알림
        imageModifyAdapter.notifyItemRangeChanged(0, position + 1)
    }

    /**
     * Toggles face blur for one image. A URL image is first replaced by a cached local copy that
     * keeps its flags. An existing blur is switched off, or a saved blur file is reused. Otherwise
     * faces are detected and blurred, and the result is cached.
     */
    override fun onImageBlurClicked(position: Int) {
        if (position < 0 || position >= imageList.size) return

        var curImgData = imageList[position]

        lifecycleScope.launch {
            val cachedImgData: UploadImageData?

            if (curImgData.fileType == UploadImageData.FileType.URL) {
                cachedImgData = repository.saveUrlImageToCache(curImgData)
                cachedImgData?.apply {
                    isMainImg = curImgData.isMainImg
                    rotateValue = curImgData.rotateValue
                    blurFlag = curImgData.blurFlag
                    blurFileName = curImgData.blurFileName
                    blurFilePath = curImgData.blurFilePath
                }
                if (cachedImgData != null) {
                    // The lookup uses identity, not index, because the list may have changed while
                    // saveUrlImageToCache was suspended; if the item is gone, the swap is skipped.
                    val cachedPos = imageList.indexOfFirst { it === curImgData }
                    if (cachedPos < 0) return@launch
                    // The URL original is recorded as removed because its cached copy now takes
                    // its slot.
                    removedImageList.add(curImgData)
                    imageList.removeAt(cachedPos)
                    imageList.add(cachedPos, cachedImgData)
                    curImgData = cachedImgData
                }
            }

            // Find the item's current slot, since the list may have changed during the copy.
            val curPos = imageList.indexOfFirst { it === curImgData } // 다시 갱신
            if (curPos < 0) return@launch

            // blur 상태를 변환 하기 전에 blur 효과가 이미 추가 되었으면, 리소스 처리 없이 영역만 blur 이미지로 변환
            if (curImgData.blurFlag) {
                // Turning blur off only clears the flag and redraws the row, with no image work.
                curImgData.blurFlag = false
                imageModifyAdapter.notifyItemChanged(curPos)
                return@launch
            } else if (curImgData.hasBlurFile()) {
                // A blur file saved earlier is reused by setting the flag, skipping face
                // detection.
                curImgData.blurFlag = true
                imageModifyAdapter.notifyItemChanged(curPos)
                return@launch
            }

            // The bitmap is loaded and handed to face detection. When no detection task comes
            // back, the elvis at the end of the chain shows the error toast.
            val image = repository.requestBitmap(curImgData)

            val faceDetector = repository.requestFaceDetection(image)

            faceDetector?.addOnSuccessListener { faces ->
                ULog.d("ImageModifyDialogFragment", "Face Detection is Success!")

                // When no faces are found, a toast is shown and the image stays unchanged.
                if(faces.isEmpty()) {
                    showToast("얼굴을 인식하지 못했어요")
                    return@addOnSuccessListener
                }

                val rectList = ArrayList<Rect>(faces.size)
                for (face in faces) {
                    rectList.add(face.boundingBox)
                }

                // A new coroutine is launched because the success listener is not a suspending
                // context. A null blur bitmap ends it without touching the item.
                lifecycleScope.launch {
                    val blurImage: Bitmap = repository.requestBlurBitmap(image, rectList) ?: return@launch

                    // The blurred bitmap is saved to cache against this item before it becomes the
                    // item's displayed bitmap.
                    repository.saveBlurBitmapToCache(blurImage, curImgData)

                    curImgData.apply {
                        bitmap = blurImage
                    }
                    imageModifyAdapter.notifyItemChanged(curPos)
                }

            }
                ?.addOnFailureListener { faceDetectionError ->
                    ULog.e("ImageModifyDialogFragment", "Face Detection is Failed!", faceDetectionError)
                }
                ?.addOnCompleteListener {
                    ULog.d("ImageModifyDialogFragment", "Face Detection is Completed!")
                }
                ?.addOnCanceledListener {
                    ULog.d("ImageModifyDialogFragment", "Face Detection is Canceled!")
                }
                ?: showErrorToastMessage()
        }
    }


    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!
    override fun onImageRotateClicked(position: Int, pVRid: String) {
        if(position < 0 || position >= imageList.size) return

        var curImgData = imageList[position]
        // The angle is advanced before any caching, so a cached copy inherits the new value; 270
        // wraps to 0.
        curImgData.rotateValue = (curImgData.rotateValue + 90).mod(360)

        lifecycleScope.launch {
            var cachedImgData: UploadImageData? = null

            // The same cache-and-swap as for blur: the URL original moves to removedImageList and
            // the copy takes its slot, found by identity.
            if(curImgData.fileType == UploadImageData.FileType.URL) {
                cachedImgData = repository.saveUrlImageToCache(curImgData)
                cachedImgData?.apply {
                    isMainImg = curImgData.isMainImg
                    rotateValue = curImgData.rotateValue
                    blurFlag = curImgData.blurFlag
                    blurFileName = curImgData.blurFileName
                    blurFilePath = curImgData.blurFilePath
                }
                if (cachedImgData != null) {
                    val cachedPos = imageList.indexOfFirst { it === curImgData }
                    if (cachedPos < 0) return@launch
                    removedImageList.add(curImgData)
                    imageList.removeAt(cachedPos)
                    imageList.add(cachedPos, cachedImgData)
                    curImgData = cachedImgData
                }
            }

            val curPos = imageList.indexOfFirst { it === curImgData } // 다시 갱신
            if (curPos < 0) return@launch

            // Rotation is applied by the repository with pVRid; the row is redrawn on success,
            // otherwise an error toast is shown.
            val isSuccess = repository.requestRotateImage(curImgData, pVRid)
            if(isSuccess) imageModifyAdapter.notifyItemChanged(curPos)
            else showErrorToastMessage()
        }
    }

    override fun onImageDeleteClicked(position: Int) {
        if (position < 0 || position >= imageList.size) return

        val curImgData = imageList[position]
        when (curImgData.fileType) {
            // Only URL-typed images are reported as removed; other file types are just dropped
            // from the list.
            UploadImageData.FileType.URL -> removedImageList.add(imageList[position])
            else -> ULog.d("ImageModifyDialogFragment_onImageDeleteBtnClicked", "curImgData=$curImgData is not added to remove list")
        }

        imageList.removeAt(position)
        imageModifyAdapter.notifyItemRemoved(position)

        // 제거된 아이템 이후의 아이템들을 업데이트
        (position until imageList.size).forEach { index ->
            imageList[index].apply {
                isMainImg = index == 0  // 이제 첫 번째 아이템만 대표 이미지
                imgOrder = index
            }
        }

        // 제거된 위치부터 끝까지의 아이템들만 변경 알림
        imageModifyAdapter.notifyItemRangeChanged(position, imageList.size - position)

        updateTitle()
    }

    /** OnTouchListener를 처리하는 함수 */
    private val touchListener = object : View.OnTouchListener {
        // Offset between the view's y and the finger's raw y at press time, so the view keeps the
        // same distance from the finger while dragging.
        private var dY = 0f
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null || event == null) return false

            if(v.id == R.id.layoutContent) {
                when (event.action) {
                    // 사용자가 손가락을 스크린에 처음 대고 있는 경우(press)
                    MotionEvent.ACTION_DOWN -> {
                        dY = v.y - event.rawY  // 이동한 거리
                        return true
                    }
                    // 사용자가 손가락을 스크린에 대고 이동하고 있는 경우(drag)
                    MotionEvent.ACTION_MOVE    -> {
                        val newY = event.rawY + dY   // 이동한 Y
                        // The view is clamped so it cannot be dragged above its resting position.
                        v.y = if (newY >= dialogTopY) newY else dialogTopY
                        return true
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL   -> {
                        // 만약 화면의 3분의 1 이상 이동되었다면 다이어로그를 닫는다.
                        if (v.y > dialogTopY + screenHeight / 3) {
                            dismiss()
                        } else {
                            // A short release snaps back to the resting position in 100 ms.
                            v.animate().y(dialogTopY).setDuration(100).start()
                        }
                        return true
                    }
                    else                        -> {
                        return false
                    }
                }
            }

            return false
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btnComplete -> {
                // Set before dismiss so that onDismiss reports the result as confirmed.
                isConfirmed = true
                dismiss()
            }
        }
    }



}
