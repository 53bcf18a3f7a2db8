/*
 * Wraps a LocaleData, exposing its code, region, language code and tag; the tag alone drives
 * equality, hashing and the string form.
 */
package R

class LocaleInfo {
    private val locale: LocaleData

    constructor(localeData: LocaleData) {
        locale = localeData
    }

    val code: String
        get() = locale.code

    fun getLocale(): LocaleData {
        return locale
    }

    fun getRegionCode(): String {
        return locale.region
    }

    val languageCode: String
        get() = locale.languageCode

    val tag: String
        get() = locale.tag

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleInfo) {
            return false
        }
        if (this === other) {
            return true
        }
        // Wrappers around different LocaleData objects with the same tag count as equal.
        return tag == other.tag
    }

    override fun hashCode(): Int {
        val tag = tag
        return tag.hashCode()
    }

    override fun toString(): String {
        return tag
    }

    // Builds the locale by parsing the given language tag
    constructor(languageTag: String) : this(LocaleProvider.getInstance().parseLanguageTag(languageTag))

    companion object {
        // Read anew on every access from the first of the provider's current locales; nothing is
        // cached.
        val default: LocaleInfo
            get() = LocaleProvider.getInstance().currentLocales.get(0)
    }
}
