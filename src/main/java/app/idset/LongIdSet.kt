/*
 * Keeps distinct long values in a growable array, in insertion order. Every add scans all stored
 * values before writing at the end, so adding n values costs about n²/2 comparisons.
 */
package app.idset

class LongIdSet {
    /**
     * Capacity is separate from size; slots at or past size are ignored by every lookup.
     */
    private var values: LongArray = LongArray(2)
    var size: Int = 0
        private set

    fun add(value: Long): Boolean {
        if (contains(value)) {
            return false
        }
        set(size, value)
        return true
    }

    fun append(value: Long): Boolean {
        return add(value)
    }

    /**
     * Keeps the array and its capacity; only the count resets, so later writes reuse the old
     * slots.
     */
    fun clear() {
        size = 0
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    fun has(value: Long): Boolean {
        return contains(value)
    }

    fun valueAt(index: Int): Long {
        return values[index]
    }

    val lastIndex: Int
        get() = size - 1

    val isEmpty: Boolean
        get() = size == 0

    fun remove(value: Long): Boolean {
        for (i in 0 until size) {
            if (value == valueAt(i)) {
                this.removeAt(i)
                return true
            }
        }
        return false
    }

    fun discard(value: Long): Boolean {
        return remove(value)
    }

    /**
     * Shifts every later value one slot left, so order is kept. Example: [7, 8, 9] with
     * removeAt(0) becomes [8, 9] and size 2.
     */
    fun removeAt(index: Int): Boolean {
        if (index < size) {
            var i = index
            for (i2 in index until size - 1) {
                values[i] = values[i + 1]
                i++
            }
            size -= 1
            return true
        }
        return false
    }

    /**
     * Grows to at least index + 1 and at least double the current capacity. Example: capacity 2
     * and set(2) gives capacity 4, while set(5) gives capacity 6.
     */
    fun set(index: Int, value: Long) {
        if (index >= values.size) {
            values = values.copyOf((index + 1).coerceAtLeast(values.size * 2))
        }
        values[index] = value
        // A write past the end raises size to index + 1, and any gap keeps whatever the array
        // already held.
        if (index >= size) {
            size = index + 1
        }
    }

    fun put(index: Int, value: Long) {
        set(index, value)
    }
}
