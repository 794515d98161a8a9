/*
 * Describes one sport event decoded by kotlinx.serialization from network data; nullable fields
 * accept null, others must be present, and dateStart stays an unparsed string.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class SportEventGameDto(
    val id: Long,
    val title: String,
    val dateStart: String,
    val status: Status,
    val live: Boolean,
    val backgroundImage: BackgroundImageDto?,
    val championship: ChampionshipEventDto?,
    val rivals: List<RivalsDto>?,
    val umaCode: Int,
    val productCodes: List<ProductCode>,
)
