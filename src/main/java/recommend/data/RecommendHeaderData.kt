/*
 * Holds what the recommendation header shows: user and location names, area and area type, the
 * selected district, background images with a chosen index, three keyword lists, a main keyword
 * and an optional styled text. Equality and hashing are written out by hand over all twelve
 * properties in the same order. clone gives a copy with its own district object and text, but it
 * shares the lists and strings with the original. Because areaType, fullLocationData,
 * backgroundImgIdx and generatedMainKeywordText are mutable, take a copy before changing them if
 * the original is still in use.
 */
package recommend.data

import android.text.SpannableString
import app.search.SelectedDistrictData

data class RecommendHeaderData @JvmOverloads constructor(
    val userName: String,
    val locationName: String,
    val area: String,
    var areaType: String = "UNCERTAIN",
    var fullLocationData: SelectedDistrictData,
    val backgroundImgList: ArrayList<String>,
    var backgroundImgIdx: Int,
    val nearKeywords: ArrayList<String>,
    val regionKeywords: ArrayList<String>,
    val nearLocation: ArrayList<String>,
    val regionMainKeyword: String,
    var generatedMainKeywordText: SpannableString? = null
) : Cloneable {

    /**
     * Compares properties in declaration order and returns false at the first mismatch;
     * fullLocationData and generatedMainKeywordText use their own equals.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is RecommendHeaderData) {
            return false
        }
        if (userName != o.userName) {
            return false
        }
        if (locationName != o.locationName) {
            return false
        }
        if (area != o.area) {
            return false
        }
        if (areaType != o.areaType) {
            return false
        }
        if (fullLocationData != o.fullLocationData) {
            return false
        }
        if (backgroundImgList != o.backgroundImgList) {
            return false
        }
        if (backgroundImgIdx != o.backgroundImgIdx) {
            return false
        }
        if (nearKeywords != o.nearKeywords) {
            return false
        }
        if (regionKeywords != o.regionKeywords) {
            return false
        }
        if (nearLocation != o.nearLocation) {
            return false
        }
        if (regionMainKeyword != o.regionMainKeyword) {
            return false
        }
        // Two null texts count as equal; a null text and a non-null text do not.
        return generatedMainKeywordText == o.generatedMainKeywordText
    }

    /**
     * Folds the same twelve properties that equals checks with a multiplier of 31, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + areaType.hashCode()
        result = 31 * result + fullLocationData.hashCode()
        result = 31 * result + backgroundImgList.hashCode()
        // Int.hashCode is the value itself, so an index of 3 adds exactly 3 at this step.
        result = 31 * result + backgroundImgIdx.hashCode()
        result = 31 * result + nearKeywords.hashCode()
        result = 31 * result + regionKeywords.hashCode()
        result = 31 * result + nearLocation.hashCode()
        result = 31 * result + regionMainKeyword.hashCode()
        // A null text adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (generatedMainKeywordText?.hashCode() ?: 0)
        return result
    }

    // Deep-copies the mutable location data and the generated text
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RecommendHeaderData {
        // super.clone copies the fields shallowly, so the three lists and all strings stay shared;
        // only the two fields reassigned below are separated.
        val obj = super.clone() as RecommendHeaderData

        // Every value of the location data is passed into the copy.
        val locData = SelectedDistrictData(
            fullLocationData.name, fullLocationData.pos1,
            fullLocationData.pos2, fullLocationData.pos3,
            fullLocationData.superKeyword, fullLocationData.isSuperKeyword
        )

        // The copy now refers to a district object distinct from the original's.
        obj.fullLocationData = locData
        // Read into a local so the null check smart-casts; a var property cannot be smart-cast
        // directly.
        val text = generatedMainKeywordText
        if (text != null) {
            // SpannableString(text) copies the characters and spans into a new object.
            obj.generatedMainKeywordText = SpannableString(text)
        } else {
            obj.generatedMainKeywordText = null
        }

        return obj
    }

    /**
     * Builds a debug string of all twelve properties; an absent text prints as "null".
     */
    override fun toString(): String {
        return "RecommendHeaderData{" +
                "userName=" + userName +
                ", area=" + area +
                ", areaType=" + areaType +
                ", locationName=" + locationName +
                ", fullLocationData=" + fullLocationData +
                ", backgroudImgList=" + backgroundImgList +
                ", backgroundImgIdx=" + backgroundImgIdx +
                "}" +
                "nearKeywords=" + nearKeywords +
                ", regionKeyword=" + regionKeywords +
                ", nearLocation=" + nearLocation +
                ", regionMainKeywords=" + regionMainKeyword +
                ", generatedMainKeywordText=" + generatedMainKeywordText
            ?.toString()
    }
}
