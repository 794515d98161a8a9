/*
 * Serializable championship event with a required name and a logo that may be null.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChampionshipEventDto(
    val name: String,
    val logo: String?,
)
