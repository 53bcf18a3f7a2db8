package R

import java.util.Locale

/**
 * A locale as LocaleInfo reads it: its code (e.g. ko_KR), region, language and BCP 47 tag.
 */
class LocaleData(private val locale: Locale) {
    val code: String get() = locale.toString()
    val region: String get() = locale.country
    val languageCode: String get() = locale.language
    val tag: String get() = locale.toLanguageTag()
}
