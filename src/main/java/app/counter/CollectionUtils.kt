/*
 * Bounds checks that throw the exceptions used for list indexes, plus order-sensitive equality and
 * hashing for any two collections, all as stateless static helpers.
 */
package app.counter

object CollectionUtils {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, index may equal size, so with size 3 index 3 passes here as an
        // insertion point.
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex 2 and toIndex 1 within size 3 get
        // IllegalArgumentException, not IndexOutOfBoundsException.
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun collectionEquals(a: Collection<*>, b: Collection<*>): Boolean {
        // Equal sizes let it.next() pair each element of a with b's element at the same iteration
        // position.
        if (a.size != b.size) return false
        val it = b.iterator()
        for (elem in a) {
            if (elem != it.next()) return false
        }
        return true
    }

    @JvmStatic
    fun collectionHashCode(a: Collection<*>): Int {
        var result = 1
        // With Integer elements, [1, 2] gives (31+1)*31+2 = 994; a null element adds 0.
        for (e in a) result = 31 * result + (e?.hashCode() ?: 0)
        return result
    }
}
