package app.search

import java.io.Serializable

data class UserLevel(
    /**
     * Level Code
     */
    val cd: String,
    /**
     * 레벨 explain text
     */
    val text:String,
    /**
     * 회원레벨 아이콘
     */
    val icon :String
    ) : Serializable {

    /**
     * Overrides the generated data-class form, listing all three fields.
     */
    override fun toString(): String {
        return "UserLevel{cd=" + cd + ", text=" + text + ", icon=" + icon + "}"
    }
}
