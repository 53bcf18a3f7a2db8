package com.zenrarix.android.feature.intro.model

/**
 * One row of the server's config.php answer: a URL key and its value. Gson fills it by field
 * name; AndroidEnv.setAndroidUrls stores it in the zenrarix_env preferences.
 */
data class Enviroment(
    val url_type: String = "",
    val url: String = ""
)
