/*
 * Data class that keeps title, point and code private and exposes each through a getter; equals
 * and hashCode use all three fields.
 */
package com.zenrarix.android.feature.mydaco.data

data class MyDacoReferralCode(
    private val title: String,
    private val point: String,
    private val code: String
) {
    fun getTitleText() = title
    fun getPointValue() = point
    fun getCodeValue() = code

    override fun toString(): String {
        return "MyDacoReferralCodeData(title=$title, point=$point, code=$code)"
    }
}
