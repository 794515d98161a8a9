/*
 * Wraps the optional support info block, which is null when the JSON omits it.
 */
package one.premier.feature.support.info.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class SupportInfoConfigDto(
    val supportInfo: SupportInfoDto? = null,
)
