/*
 * Serializable wrapper that holds its payload under a single required result field.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChampionshipDto constructor(
    val result: ChampionshipResultDto,
)
