/*
 * Gson fills this cast entry; the JSON key castID goes into the property castId.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Cast(

    @b("castCode")
    var castCode: String? = null,

    @b("castID")
    var castId: String? = null,

    @b("castName")
    var castName: String? = null,

    @b("extensionFields")
    var extensionFields: List<String>? = null

)
