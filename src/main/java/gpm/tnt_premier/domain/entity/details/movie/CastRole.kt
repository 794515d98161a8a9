/*
 * Gson groups a nullable list of Cast entries under one roleType string.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class CastRole(

    @b("casts")
    var casts: List<Cast>? = null,

    @b("roleType")
    var roleType: String? = null

)
