package navigation

/**
 * The screen the home tab currently shows: 0 for the home list itself, 9 for the search list.
 */
object NavigationState {
    var currentScreen: Int = 0
        private set

    @JvmStatic
    fun setScreen(screen: Int) {
        currentScreen = screen
    }
}
