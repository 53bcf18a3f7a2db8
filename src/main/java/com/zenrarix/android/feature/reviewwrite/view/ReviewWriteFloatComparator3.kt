/*
 * Orders two numbers ascending by their float values. Passing null for either argument throws at
 * the !! check.
 */
package com.zenrarix.android.feature.reviewwrite.view

import java.util.Comparator

class ReviewWriteFloatComparator3<T> : Comparator<Number> {
    override fun compare(o1: Number?, o2: Number?): Int {
        val scoreA = o1!!.toFloat()
        val scoreB = o2!!.toFloat()
        return compareValues(scoreA, scoreB)
    }
}
