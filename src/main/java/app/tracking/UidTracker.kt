/*
 * Keeps process-wide lists of string ids for types 0, 1, 2 and 9, and each type has a first list
 * and a second list. addToFirst and moveToSecond shift an id between a type's two lists, so while
 * only they change the lists, an id sits in at most one of them and appears there once. Query
 * methods pick the list by type, and any other type reads as an empty list and makes clearForType,
 * moveToSecond and addToFirst do nothing. The lists are public and mutable, so other code can
 * change them directly.
 */
package app.tracking

object UidTracker {
    /**
     * Type 0's first list, used in the same role as oneFirst, twoFirst and nineFirst.
     */
    val zeroPrimary = mutableListOf<String>()
    val zeroSecondary = mutableListOf<String>()
    val oneFirst = mutableListOf<String>()
    val oneSecond = mutableListOf<String>()
    val twoFirst = mutableListOf<String>()
    val twoSecond = mutableListOf<String>()
    val nineFirst = mutableListOf<String>()
    val nineSecond = mutableListOf<String>()

    fun containsFirstForType(type: Int, vUId: String): Boolean {
        return when (type) {
            0 -> zeroPrimary
            1 -> oneFirst
            2 -> twoFirst
            9 -> nineFirst
            else -> emptyList<String>()
        }.contains(vUId)
    }

    fun isFirstEmptyForType(type: Int): Boolean {
        return when (type) {
            0 -> zeroPrimary
            1 -> oneFirst
            2 -> twoFirst
            9 -> nineFirst
            else -> emptyList<String>()
        }.isEmpty()
    }

    /**
     * True only when both lists of the type are empty, and unknown types count as empty.
     */
    fun isTypeEmpty(type: Int): Boolean {
        return when (type) {
            0 -> zeroPrimary.isEmpty() && zeroSecondary.isEmpty()
            1 -> oneFirst.isEmpty() && oneSecond.isEmpty()
            2 -> twoFirst.isEmpty() && twoSecond.isEmpty()
            9 -> nineFirst.isEmpty() && nineSecond.isEmpty()
            else -> true
        }
    }

    fun containsSecondForType(type: Int, vUId: String): Boolean {
        return when (type) {
            0 -> zeroSecondary
            1 -> oneSecond
            2 -> twoSecond
            9 -> nineSecond
            else -> emptyList<String>()
        }.contains(vUId)
    }

    fun isSecondEmptyForType(type: Int): Boolean {
        return when (type) {
            0 -> zeroSecondary
            1 -> oneSecond
            2 -> twoSecond
            9 -> nineSecond
            else -> emptyList<String>()
        }.isEmpty()
    }

    fun clearForType(type: Int) {
        when (type) {
            0 -> {
                zeroPrimary.clear()
                zeroSecondary.clear()
            }

            1 -> {
                oneFirst.clear()
                oneSecond.clear()
            }

            2 -> {
                twoFirst.clear()
                twoSecond.clear()
            }

            9 -> {
                nineFirst.clear()
                nineSecond.clear()
            }
        }
    }

    /**
     * Removing an absent id does nothing, so this also adds an id never seen before straight to
     * the second list.
     */
    fun moveToSecond(type: Int, vUId: String) {
        when (type) {
            0 -> {
                zeroPrimary.remove(vUId)
                if (vUId !in zeroSecondary) zeroSecondary.add(vUId)
            }

            1 -> {
                oneFirst.remove(vUId)
                if (vUId !in oneSecond) oneSecond.add(vUId)
            }

            2 -> {
                twoFirst.remove(vUId)
                if (vUId !in twoSecond) twoSecond.add(vUId)
            }

            9 -> {
                nineFirst.remove(vUId)
                if (vUId !in nineSecond) nineSecond.add(vUId)
            }
        }
    }

    /**
     * Mirrors moveToSecond: the id lands once in the first list and leaves the second, so
     * moveToSecond(1, "x") then addToFirst(1, "x") leaves "x" only in oneFirst.
     */
    fun addToFirst(type: Int, vUId: String) {
        when (type) {
            0 -> {
                if (vUId !in zeroPrimary) zeroPrimary.add(vUId)
                zeroSecondary.remove(vUId)
            }

            1 -> {
                if (vUId !in oneFirst) oneFirst.add(vUId)
                oneSecond.remove(vUId)
            }

            2 -> {
                if (vUId !in twoFirst) twoFirst.add(vUId)
                twoSecond.remove(vUId)
            }

            9 -> {
                if (vUId !in nineFirst) nineFirst.add(vUId)
                nineSecond.remove(vUId)
            }
        }
    }
}
