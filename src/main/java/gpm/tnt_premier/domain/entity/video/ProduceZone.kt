/*
 * Gson model of a zone with a nullable name and ID.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class ProduceZone(
    @b("name") val name: String?,
    @b("ID") val id: String?
)
