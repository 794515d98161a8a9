/*
 * Gson-mapped restriction with a non-null value string and a nullable title.
 */
package gpm.tnt_premier.domain.entity.profile.profilerestriction

import com.google.gson.annotations.SerializedName

class Restriction(
    @SerializedName("value")
    val value: String,
    @SerializedName("title")
    val title: String?
)
