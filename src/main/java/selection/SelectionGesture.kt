/*
 * Inline Int wrapper for selection gestures whose named values come from PlatformSelectionGesture,
 * read on each access through getters.
 */
package selection

@JvmInline
value class SelectionGesture(
    val value: Int
) {
    override fun toString(): String {
        return when (this) {
            LongPress -> "LongPress"
            TextHandleMove -> "TextHandleMove"
            else -> "Invalid"
        }
    }

    companion object {
        val LongPress: SelectionGesture get() = PlatformSelectionGesture.LongPress
        val TextHandleMove: SelectionGesture get() = PlatformSelectionGesture.TextHandleMove

        /**
         * Builds a new list on each access, in LongPress then TextHandleMove order.
         */
        val all: List<SelectionGesture>
            get() = listOf(
                LongPress,
                TextHandleMove,
            )
    }
}
