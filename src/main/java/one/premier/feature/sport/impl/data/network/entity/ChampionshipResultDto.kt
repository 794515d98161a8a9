/*
 * Serializable wrapper that nests one championship entry under the championship key.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChampionshipResultDto(
    val championship: ChampionshipItemDto
)
