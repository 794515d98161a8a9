/*
 * Holds the same nullable name and ID pair as ProduceZone, as its own type.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class ProduceZonesItem(
    @b("name") val name: String?,
    @b("ID") val id: String?
)
