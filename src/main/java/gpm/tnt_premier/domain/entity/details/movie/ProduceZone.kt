/*
 * Gson maps the JSON keys name and ID onto these nullable strings.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class ProduceZone(
    @b("name")
    var name: String? = null,
    @b("ID")
    var id: String? = null
)
