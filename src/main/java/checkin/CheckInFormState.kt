package checkin

import app.image.UploadImageData
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the user has put into the check-in form so far: food and menu photos in their order, the
 * memo and the anonymous ("draft") flag. Photos picked from the device (or blurred) still have to
 * be uploaded before the form is saved.
 */
class CheckInFormState {

    private val foodImages = ArrayList<UploadImageData>()
    private val menuImages = ArrayList<UploadImageData>()
    private var comment = ""
    private var draftFlag = false

    fun setFoodImages(images: ArrayList<UploadImageData>) = replace(foodImages, images)

    fun setMenuImages(images: ArrayList<UploadImageData>) = replace(menuImages, images)

    fun getFoodImages(): ArrayList<UploadImageData> = ArrayList(foodImages)

    fun getMenuImages(): ArrayList<UploadImageData> = ArrayList(menuImages)

    fun addFoodImage(image: UploadImageData) {
        foodImages.add(image)
        renumber(foodImages)
    }

    fun addMenuImage(image: UploadImageData) {
        menuImages.add(image)
        renumber(menuImages)
    }

    /** The editor hands back the edited copies in their new order; they replace the list. */
    fun updateFoodImages(images: ArrayList<UploadImageData>) = replace(foodImages, images)

    fun updateMenuImages(images: ArrayList<UploadImageData>) = replace(menuImages, images)

    fun removeFoodImages(images: ArrayList<UploadImageData>) = remove(foodImages, images)

    fun removeMenuImages(images: ArrayList<UploadImageData>) = remove(menuImages, images)

    fun getPhotoCount(): Int = foodImages.size

    fun getMenuCount(): Int = menuImages.size

    fun setComment(text: String) {
        comment = text
    }

    fun getComment(): String = comment

    fun setDraftFlag(flag: Boolean) {
        draftFlag = flag
    }

    fun isModified(): Boolean = draftFlag

    fun hasImagesToUpload(): Boolean = getImagesToUpload().isNotEmpty()

    /** Device photos and blurred copies; photos already on the server need no upload. */
    fun getImagesToUpload(): List<UploadImageData> =
        (foodImages + menuImages).filter { it.blurFlag || it.fileType == UploadImageData.FileType.FILE }

    fun getFoodImagesJson(withUrls: Boolean): JSONArray = toJson(foodImages, withUrls)

    fun getMenuImagesJson(withUrls: Boolean): JSONArray = toJson(menuImages, withUrls)

    private fun replace(target: ArrayList<UploadImageData>, images: ArrayList<UploadImageData>) {
        val copy = ArrayList(images)
        target.clear()
        target.addAll(copy)
        renumber(target)
    }

    private fun remove(target: ArrayList<UploadImageData>, images: ArrayList<UploadImageData>) {
        images.forEach { removed ->
            target.removeAll { it === removed || (it.fileName.isNotEmpty() && it.fileName == removed.fileName) }
        }
        renumber(target)
    }

    private fun renumber(images: ArrayList<UploadImageData>) {
        images.forEachIndexed { index, image -> image.imgOrder = index }
    }

    /** Same keys as the form the server sends, so a saved photo reads back the same way. */
    private fun toJson(images: ArrayList<UploadImageData>, withUrls: Boolean): JSONArray {
        val array = JSONArray()
        images.forEachIndexed { index, image ->
            val item = JSONObject()
            item.put("id", image.imgId)
            item.put("file_name", if (image.blurFlag && image.blurFileName.isNotEmpty()) image.blurFileName else image.fileName)
            item.put("photo_id", image.photoId)
            item.put("origin_width", image.originImgWidth)
            item.put("origin_height", image.originImgHeight)
            item.put("width", image.imgWidth)
            item.put("height", image.imgHeight)
            item.put("lat", image.imgLat ?: 0f)
            item.put("lng", image.imgLng ?: 0f)
            item.put("createdate", image.imgCreateDate ?: "")
            item.put("main_flag", index == 0)
            item.put("order", index)
            item.put("rotate", image.rotateValue)
            if (withUrls) {
                item.put("origin", image.originImg)
                item.put("thumb", image.thumbImg)
                item.put("middle", image.middleImg)
            }
            array.put(item)
        }
        return array
    }
}
