/*
 * Holds a support link and its description; either one is null when absent from the JSON.
 */
package one.premier.feature.support.info.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class SupportInfoDto(
    val url: String? = null,
    val description: String? = null,
)
