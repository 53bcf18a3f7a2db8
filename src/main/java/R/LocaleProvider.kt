package R

import java.util.Locale

/**
 * Gives the device's current locales and parses language tags into LocaleData.
 */
class LocaleProvider private constructor() {
    val currentLocales: List<LocaleInfo>
        get() = listOf(LocaleInfo(LocaleData(Locale.getDefault())))

    fun parseLanguageTag(languageTag: String): LocaleData = LocaleData(Locale.forLanguageTag(languageTag))

    companion object {
        private val instance = LocaleProvider()

        @JvmStatic
        fun getInstance(): LocaleProvider = instance
    }
}
