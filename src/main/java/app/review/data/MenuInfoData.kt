/*
 * Groups menu entries under a title text, and toString prints them under a fixed label.
 */
package app.review.data

data class MenuInfoData(
    val titleText: String,
    val menus : ArrayList<MenuData>
) {

    override fun toString(): String {
        return "${NAME}{title=$titleText, menuList=$menus}"
    }

    companion object {
        private const val NAME: String = "ReviewWriteMenuInfoData"
    }
}
