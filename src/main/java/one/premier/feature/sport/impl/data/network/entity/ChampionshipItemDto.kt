/*
 * Serializable championship entry; every field needs a non-null value except logo.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChampionshipItemDto(
    val title: String,
    val background: String,
    val sportName: String,
    val logo: String?
)
