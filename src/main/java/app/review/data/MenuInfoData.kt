package app.review.data

/**
 * menuList is kept by reference, so outside edits show here.
 */
data class MenuInfoData(
    val title: String,
    val menuList : ArrayList<MenuData>
) {

    override fun toString(): String {
        return "${NAME}{title=$title, menuList=$menuList}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteMenuInfoData"
    }
}
