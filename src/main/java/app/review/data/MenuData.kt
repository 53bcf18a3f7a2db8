/*
 * Holds a menu name with a mutable selection flag and an input flag. Equality and hashing use a
 * normalised name, while ordering uses the raw name.
 */
package app.review.data

data class MenuData(
    val menuName: String,
    var isSelected: Boolean,
    val inputFlag: Boolean
) : Comparable<MenuData> {

    /**
     * Compares raw names, so "Ice Tea" and "icetea" are equal, yet compareTo between them is not
     * zero.
     */
    override fun compareTo(other: MenuData) = compareValues(this.menuName, other.menuName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) {
            return false
        }

        if (this.javaClass != other.javaClass) {
            return false
        }

        if (other is MenuData) {
            // Menu names are compared ignoring spaces and case
            val menuName = menuName.replace(" ", "").lowercase()
            val menuNameOther = other.menuName.replace(" ", "").lowercase()
            return menuName == menuNameOther
        }

        return false
    }

    /**
     * Uses the same normalisation as equals, so equal items hash alike in sets and maps.
     */
    override fun hashCode() = menuName.replace(" ", "").lowercase().hashCode()

    override fun toString(): String {
        return "ReviewWriteMenuData{menuName=$menuName, isSelected=$isSelected, inputFlag=$inputFlag}"
    }
}
