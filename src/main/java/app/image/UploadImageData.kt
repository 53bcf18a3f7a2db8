/*
 * Describes one image in an upload flow. It is either a local file (FILE) or an image already on
 * the server (URL), and carries its size, location, order, rotation and blurred-copy details.
 * Three constructors fill it for each source: a full one, a server-image one and a local-file one.
 * The Parcel constructor and writeToParcel let an instance pass between Android components, and
 * they must handle the same fields in the same order. photoType, file and bitmap are not parceled,
 * so a rebuilt instance has photoType set to "" and file and bitmap set to null.
 */
package app.image

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

open class UploadImageData : Parcelable, Cloneable {
    /**
     * The server-image constructor fixes fileType to URL and the local-file constructor fixes it
     * to FILE, while the full constructor accepts either.
     */
    enum class FileType { FILE, URL }
    enum class ImageType { FOOD, MENU }

    val fileType: FileType
    val imgType: ImageType
    var fileName: String
    var filePath: String
    /**
     * Built from a local file, this holds the pUri argument, and originImg, thumbImg, middleImg
     * and imgId are set to empty strings.
     */
    val urlImg: String
    val originImg: String
    val thumbImg: String
    val middleImg: String
    val photoId: String
    val imgId: String
    var originImgWidth: Int
    var originImgHeight: Int
    var imgWidth: Int
    var imgHeight: Int
    /**
     * Latitude, longitude and creation date may be null, and writeValue/readValue and
     * writeString/readString carry that null through a parcel round trip.
     */
    var imgLat: Float?
    var imgLng: Float?
    var imgCreateDate: String?
    var imgOrder: Int = 0
    var isMainImg = false
    var rotateValue = 0
    /**
     * Keeps the Java getter named isBlurFlag() instead of the default getBlurFlag().
     */
    @get:JvmName("isBlurFlag")
    var blurFlag = false
    var blurFileName = ""
    var blurFilePath = ""
    var photoType = ""
    /**
     * Neither file nor bitmap is written to the parcel, so both are null after unparceling.
     */
    var file: File? = null
    var bitmap: Bitmap? = null

    /**
     * Checks only the two strings and ignores blurFlag, so blurFlag can be true while this returns
     * false.
     */
    fun hasBlurFile(): Boolean {
        return blurFileName.isNotEmpty() && blurFilePath.isNotEmpty()
    }

    /**
     * Sets every field, including file, bitmap and photoType. With the defaults the result has
     * order 0, is not the main image, has no rotation and has no blur.
     */
    constructor(
        fileType: FileType,
        imgType: ImageType,
        fileName: String,
        filePath: String,
        urlImg: String,
        originImg: String,
        thumbImg: String,
        middleImg: String,
        imgId: String,
        photoId: String,
        originImgWidth: Int,
        originImgHeight: Int,
        imgWidth: Int,
        imgHeight: Int,
        imgLat: Float?,
        imgLng: Float?,
        imgCreateDate: String?,
        imgOrder: Int = 0,
        isMainImg: Boolean = false,
        rotateValue: Int = 0,
        blurFlag: Boolean = false,
        blurFileName: String = "",
        blurFilePath: String = "",
        file: File? = null,
        bitmap: Bitmap? = null,
        photoType: String = ""
    ) {
        this.fileType = fileType
        this.imgType = imgType
        this.fileName = fileName
        this.filePath = filePath
        this.urlImg = urlImg
        this.originImg = originImg
        this.thumbImg = thumbImg
        this.middleImg = middleImg
        this.imgId = imgId
        this.photoId = photoId
        this.originImgWidth = originImgWidth
        this.originImgHeight = originImgHeight
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        this.imgLat = imgLat
        this.imgLng = imgLng
        this.imgCreateDate = imgCreateDate
        this.imgOrder = imgOrder
        this.isMainImg = isMainImg
        this.rotateValue = rotateValue
        this.blurFlag = blurFlag
        this.blurFileName = blurFileName
        this.blurFilePath = blurFilePath
        this.file = file
        this.bitmap = bitmap
        this.photoType = photoType
    }

    /**
     * Fixes fileType to URL. rotateValue, blurFlag, the blur strings, photoType, file and bitmap
     * keep their initializers (0, false, "", null).
     */
    constructor(
        pImgType: ImageType,
        pFileName: String,
        pFilePath: String,
        pUrlImg: String,
        pOriginImg: String,
        pThumbImg: String,
        pMiddleImg: String,
        pImgId: String,
        pPhotoId: String,
        originImgWidth: Int,
        originImgHeight: Int,
        imgWidth: Int,
        imgHeight: Int,
        imgLat: Float?,
        imgLng: Float?,
        imgCreateDate: String?,
        imgOrder: Int,
        isMainImg: Boolean
    ) {
        fileType = FileType.URL
        imgType = pImgType
        fileName = pFileName
        filePath = pFilePath
        urlImg = pUrlImg
        originImg = pOriginImg
        thumbImg = pThumbImg
        middleImg = pMiddleImg
        imgId = pImgId
        photoId = pPhotoId
        this.originImgWidth = originImgWidth
        this.originImgHeight = originImgHeight
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        this.imgLat = imgLat
        this.imgLng = imgLng
        this.imgCreateDate = imgCreateDate
        this.imgOrder = imgOrder
        this.isMainImg = isMainImg
    }

    /**
     * Fixes fileType to FILE. imgOrder stays 0, isMainImg stays false, and the server URL fields
     * and imgId become "".
     */
    constructor(
        pImgType: ImageType,
        pFileName: String,
        pFilePath: String,
        pUri: String,
        pPhotoId: String,
        originImgWidth: Int,
        originImgHeight: Int,
        imgWidth: Int,
        imgHeight: Int,
        imgLat: Float?,
        imgLng: Float?,
        imgCreateDate: String?,
        pPhotoType: String = ""
    ) {
        fileType = FileType.FILE
        imgType = pImgType
        fileName = pFileName
        filePath = pFilePath
        urlImg = pUri
        originImg = ""
        thumbImg = ""
        middleImg = ""
        imgId = ""
        photoId = pPhotoId
        this.originImgWidth = originImgWidth
        this.originImgHeight = originImgHeight
        this.imgWidth = imgWidth
        this.imgHeight = imgHeight
        this.imgLat = imgLat
        this.imgLng = imgLng
        this.imgCreateDate = imgCreateDate
        this.photoType = pPhotoType
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same File and Bitmap objects, and
     * callers must cast the Any result.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Leaves out photoId, file and bitmap.
     */
    override fun toString(): String {
        return ("UploadImageData" + "{fileType=" + fileType + ", fileName=" + fileName
                + ", filePath=" + filePath + ", urlImg=" + urlImg + ", originImg="
                + originImg + ", thumbImg=" + thumbImg + ", middleImg="
                + middleImg + ", imgId=" + imgId + ", imgType=" + imgType
                + ", originImgWidth=" + originImgWidth + ", originImgHeight="
                + originImgHeight + ", imgWidth=" + imgWidth + ", imgHeight="
                + imgHeight + ", imgLat=" + imgLat + ", imgLng=" + imgLng
                + ", imgCreateDate=" + imgCreateDate + ", imgOrder=" + imgOrder
                + ", isMainImg=" + isMainImg + ", rotateValue=" + rotateValue + ", blurFlag=" + blurFlag
                + ", blurFileName=" + blurFileName + ", blurFilePath=" + blurFilePath
                + ", photoType=" + photoType + "}")
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one side but not the other
     * shifts every later read onto the wrong value. Strings that come back null become "", except
     * imgCreateDate, which stays nullable.
     */
    constructor(parcel: Parcel) {
        // The enums go through writeValue, so they are read back with readValue and cast to the
        // enum type.
        fileType = parcel.readValue(FileType::class.java.classLoader) as FileType
        imgType = parcel.readValue(ImageType::class.java.classLoader) as ImageType
        fileName = parcel.readString() ?: ""
        filePath = parcel.readString() ?: ""
        urlImg = parcel.readString() ?: ""
        originImg = parcel.readString() ?: ""
        thumbImg = parcel.readString() ?: ""
        middleImg = parcel.readString() ?: ""
        imgId = parcel.readString() ?: ""
        photoId = parcel.readString()?: ""
        originImgWidth = parcel.readInt()
        originImgHeight = parcel.readInt()
        imgWidth = parcel.readInt()
        imgHeight = parcel.readInt()
        imgLat = parcel.readValue(Float::class.java.classLoader) as Float?
        imgLng = parcel.readValue(Float::class.java.classLoader) as Float?
        imgCreateDate = parcel.readString()
        imgOrder = parcel.readInt()
        // isMainImg and blurFlag were written as boxed values with writeValue, so they are read
        // back with readValue and cast rather than with readInt.
        isMainImg = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        rotateValue = parcel.readInt()
        blurFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        blurFileName = parcel.readString() ?: ""
        blurFilePath = parcel.readString() ?: ""
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument i is not used.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeValue(fileType)
        parcel.writeValue(imgType)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(urlImg)
        parcel.writeString(originImg)
        parcel.writeString(thumbImg)
        parcel.writeString(middleImg)
        parcel.writeString(imgId)
        parcel.writeString(photoId)
        parcel.writeInt(originImgWidth)
        parcel.writeInt(originImgHeight)
        parcel.writeInt(imgWidth)
        parcel.writeInt(imgHeight)
        parcel.writeValue(imgLat)
        parcel.writeValue(imgLng)
        parcel.writeString(imgCreateDate)
        parcel.writeInt(imgOrder)
        parcel.writeValue(isMainImg)
        parcel.writeInt(rotateValue)
        parcel.writeValue(blurFlag)
        parcel.writeString(blurFileName)
        parcel.writeString(blurFilePath)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UploadImageData> {
        override fun createFromParcel(parcel: Parcel): UploadImageData {
            return UploadImageData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the caller then fills.
         */
        override fun newArray(size: Int): Array<UploadImageData?> {
            return arrayOfNulls(size)
        }
    }
}
