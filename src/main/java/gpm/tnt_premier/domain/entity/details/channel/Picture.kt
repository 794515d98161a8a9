/*
 * Holds lists of icon and poster strings that Gson reads from a picture object.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class Picture (

    @b("icons")
    var icons: List<String>?   = null,

    @b("posters")
    var posters: List<String>? = null
)
