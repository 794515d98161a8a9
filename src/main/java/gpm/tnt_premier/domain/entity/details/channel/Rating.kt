/*
 * Gson fills the nullable ID and name from matching JSON keys.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class Rating(
    @b("ID")
    var ID: String? = null,

    @b("name")
    var name: String? = null

)
