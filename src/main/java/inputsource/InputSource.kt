/*
 * Inline Int wrapper naming input sources: Touch is 1 and Keyboard 2.
 */
package inputsource

@JvmInline
value class InputSource(
    val value: Int
) {
    override fun toString(): String {
        // Other values print as Error.
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val Touch: InputSource = InputSource(1)
        val Keyboard: InputSource = InputSource(2)
    }
}
