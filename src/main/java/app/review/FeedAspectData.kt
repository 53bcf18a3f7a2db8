package app.review

import android.os.Parcel
import android.os.Parcelable

/**
 * One aspect row of a review: its question (항목별 평점, 주문한 메뉴, ...) and the answer text.
 */
data class FeedAspectData(
    val questionValue: String,
    val answerTextValue: String
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionValue)
        dest.writeString(answerTextValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedAspectData> {
        override fun createFromParcel(parcel: Parcel): FeedAspectData = FeedAspectData(parcel)

        override fun newArray(size: Int): Array<FeedAspectData?> = arrayOfNulls(size)
    }
}
