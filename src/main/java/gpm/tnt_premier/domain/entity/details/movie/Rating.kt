/*
 * Gson-mapped rating name and ID that marks restricted content by its name.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Rating(

    @b("name") var name: String? = null,
    @b("ID") var id: String? = null
) {
    /**
     * True only when name exactly equals "18+", the same text as RATING_FOR_ADULT_MEN; null gives
     * false.
     */
    fun isContentRestriction(): Boolean {
        return name == "18+"
    }

    companion object {
        const val RATING_FOR_ADULT_MEN = "18+"
    }
}
