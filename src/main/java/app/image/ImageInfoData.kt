/*
 * Holds one image together with the review, author and score details shown with it. An instance is
 * filled either by Gson from JSON or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor form a matched pair. They move the scalar fields in one fixed sequence, then an
 * aspect count and that many FeedAspectData entries. CREATOR gives Android an ImageInfoCreator,
 * which calls the Parcel constructor. equals and hashCode both cover every property, aspectList
 * included.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import app.review.FeedAspectData
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the Parcel constructor can call this() and then assign each
 * var. Gson fills imageUrl, thumbUrl, middleUrl and writeDate from the JSON keys "origin",
 * "thumb", "middle" and "rv_reg_dt"; other properties use their own names as keys.
 */
data class ImageInfoData(
    var title: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("origin")
    var imageUrl: String = "",
    @SerializedName("thumb")
    var thumbUrl: String = "",
    @SerializedName("middle")
    var middleUrl: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var userName: String = "",
    var userPhoto: String = "",
    @SerializedName("rv_reg_dt")
    var writeDate: String = "",
    var userIntro: String = "",
    var vuid: String = "",
    var postUrl: String = "",
    var reviewContent: String = "",
    var rating: Float = 0f,
    var likeCount : Int = 0,
    var commentCount:Int = 0,
    var avgScore : Float= 0f,
    var userLevel : String = "",
    var orderMenu : String= "",
    var reviewKeyword: String = "",
    var tasteScore : String = "",
    var priceScore : String= "",
    var serviceScore : String= "",
    var cleanScore : String= "",
    var aspectList: ArrayList<FeedAspectData> = arrayListOf(),
    var vRVID : String = "",
    var vCIID : String = "",
) : Parcelable {
    /**
     * Reads values in the exact order writeToParcel writes them, which differs from declaration
     * order. Reading one value out of place shifts every value after it. A null string read from
     * the parcel becomes "".
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        thumbUrl = parcel.readString() ?: ""
        middleUrl = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        userName = parcel.readString() ?: ""
        userPhoto = parcel.readString() ?: ""
        writeDate = parcel.readString() ?: ""
        userIntro = parcel.readString() ?: ""
        vuid = parcel.readString() ?: ""
        postUrl = parcel.readString() ?: ""
        reviewContent = parcel.readString() ?: ""
        rating = parcel.readFloat()
        likeCount = parcel.readInt()
        commentCount = parcel.readInt()
        avgScore = parcel.readFloat()
        orderMenu = parcel.readString() ?: ""
        reviewKeyword = parcel.readString() ?: ""
        tasteScore = parcel.readString() ?: ""
        priceScore = parcel.readString() ?: ""
        serviceScore = parcel.readString() ?: ""
        cleanScore = parcel.readString() ?: ""
        // userLevel is read here, after cleanScore, because writeToParcel writes it at this
        // position even though it is declared earlier.
        userLevel = parcel.readString() ?: ""
        vRVID = parcel.readString() ?: ""
        vCIID = parcel.readString() ?: ""
        // -1 marks an empty aspect list
        val arraySize: Int = parcel.readInt()
        // A count of 0 or -1 skips the loop, and aspectList keeps the empty list set by this(). A
        // count of 3 reads three parcelables.
        if (arraySize > -1) {
            aspectList = arrayListOf()
            for (i in 0 until arraySize) {
                // Passing FeedAspectData's class loader lets readParcelable instantiate that class
                // from the name stored by writeParcelable.
                val aspect = parcel.readParcelable<FeedAspectData>(
                    FeedAspectData::class.java.classLoader
                )
                // A null entry is dropped, so aspectList can end up shorter than arraySize.
                aspect?.let { aspectList.add(aspect) }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Overrides the generated equals but checks the same properties. Floats are compared with
     * compareTo, so two NaN ratings count as equal while 0.0f and -0.0f do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfoData) return false

        if (title != other.title) return false
        if (type != other.type) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbUrl != other.thumbUrl) return false
        if (middleUrl != other.middleUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (userName != other.userName) return false
        if (userPhoto != other.userPhoto) return false
        if (writeDate != other.writeDate) return false
        if (userIntro != other.userIntro) return false
        if (vuid != other.vuid) return false
        if (postUrl != other.postUrl) return false
        if (reviewContent != other.reviewContent) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (likeCount != other.likeCount) return false
        if (commentCount != other.commentCount) return false
        if (avgScore.compareTo(other.avgScore) != 0) return false
        if (userLevel != other.userLevel) return false
        if (orderMenu != other.orderMenu) return false
        if (reviewKeyword != other.reviewKeyword) return false
        if (tasteScore != other.tasteScore) return false
        if (priceScore != other.priceScore) return false
        if (serviceScore != other.serviceScore) return false
        if (cleanScore != other.cleanScore) return false
        // ArrayList equality is element by element and in order, so it depends on FeedAspectData's
        // own equals.
        if (aspectList != other.aspectList) return false
        if (vRVID != other.vRVID) return false
        if (vCIID != other.vCIID) return false

        return true
    }

    /**
     * Folds each property's hash with the usual multiplier 31 over the same properties equals
     * checks, so equal objects hash alike. Float.hashCode follows the same bit-level rules as
     * compareTo for NaN and -0.0f.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + middleUrl.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + userPhoto.hashCode()
        result = 31 * result + writeDate.hashCode()
        result = 31 * result + userIntro.hashCode()
        result = 31 * result + vuid.hashCode()
        result = 31 * result + postUrl.hashCode()
        result = 31 * result + reviewContent.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + avgScore.hashCode()
        result = 31 * result + userLevel.hashCode()
        result = 31 * result + orderMenu.hashCode()
        result = 31 * result + reviewKeyword.hashCode()
        result = 31 * result + tasteScore.hashCode()
        result = 31 * result + priceScore.hashCode()
        result = 31 * result + serviceScore.hashCode()
        result = 31 * result + cleanScore.hashCode()
        result = 31 * result + aspectList.hashCode()
        result = 31 * result + vRVID.hashCode()
        result = 31 * result + vCIID.hashCode()
        return result
    }

    /**
     * Prints only a subset of the properties. middleUrl, the review text, counts and scores are
     * left out, and width and height appear as intWidth and intHeight. trimIndent removes the
     * shared leading indentation from the template.
     */
    override fun toString(): String {
        return """
        ImageInfoData{
            title='$title', 
            type='$type', 
            imageUrl='$imageUrl', 
            thumbUrl='$thumbUrl', 
            intWidth=$width, 
            intHeight=$height, 
            userName='$userName', 
            userPhoto='$userPhoto', 
            writeDate='$writeDate', 
            userIntro='$userIntro', 
            vuid='$vuid', 
            postUrl='$postUrl', 
            aspectList=$aspectList
        }
    """.trimIndent()
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(imageUrl)
        dest.writeString(thumbUrl)
        dest.writeString(middleUrl)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(userName)
        dest.writeString(userPhoto)
        dest.writeString(writeDate)
        dest.writeString(userIntro)
        dest.writeString(vuid)
        dest.writeString(postUrl)
        dest.writeString(reviewContent)
        dest.writeFloat(rating)
        dest.writeInt(likeCount)
        dest.writeInt(commentCount)
        dest.writeFloat(avgScore)
        dest.writeString(orderMenu)
        dest.writeString(reviewKeyword)
        dest.writeString(tasteScore)
        dest.writeString(priceScore)
        dest.writeString(serviceScore)
        dest.writeString(cleanScore)
        dest.writeString(userLevel)
        dest.writeString(vRVID)
        dest.writeString(vCIID)
        // An empty list is written as -1 rather than 0; the reader treats both values the same
        // way.
        if (aspectList.isEmpty()) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(aspectList.size)
            for (aspect: FeedAspectData in aspectList) {
                // writeParcelable records the class name before the object's data, which
                // readParcelable needs to rebuild each aspect.
                dest.writeParcelable(aspect, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: ImageInfoCreator = ImageInfoCreator()
    }

    /**
     * Declared over ImageInfoData? so that newArray can hand back arrays with null slots.
     */
    class ImageInfoCreator : Parcelable.Creator<ImageInfoData?> {
        override fun createFromParcel(parcel: Parcel): ImageInfoData {
            return ImageInfoData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ImageInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
