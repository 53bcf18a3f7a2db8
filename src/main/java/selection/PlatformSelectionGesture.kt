package selection

/**
 * The two selection gestures of this platform.
 */
internal object PlatformSelectionGesture {
    val LongPress = SelectionGesture(1)
    val TextHandleMove = SelectionGesture(2)
}
