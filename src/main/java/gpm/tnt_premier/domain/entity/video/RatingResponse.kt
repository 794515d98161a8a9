/*
 * Holds a rating's name and ID from JSON; either may be null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class RatingResponse(
    @b("name")
    val name: String?,
    @b("ID")
    val id: String?
)
