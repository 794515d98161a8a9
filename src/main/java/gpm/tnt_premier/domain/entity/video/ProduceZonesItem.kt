package gpm.tnt_premier.domain.entity.video

import K8.b

/**
 * Same fields as ProduceZone, yet a separate type; the two never convert implicitly.
 */
data class ProduceZonesItem(
    @b("name") val name: String?,
    @b("ID") val id: String?
)
