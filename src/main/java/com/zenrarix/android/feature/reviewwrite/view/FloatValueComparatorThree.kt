/*
 * Orders values by casting each to Number and comparing them as floats; a non-Number argument
 * throws ClassCastException.
 */
package com.zenrarix.android.feature.reviewwrite.view

import java.util.Comparator

class FloatValueComparatorThree<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as Number).toFloat(),
            (o2 as Number).toFloat()
        )
    }
}
