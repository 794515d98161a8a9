package one.premier.feature.sport.impl.data.network.converter

import one.premier.feature.sport.entity.SportHeader
import one.premier.feature.sport.impl.data.network.entity.ChampionshipDto

internal class ChampionshipDtoToSportHeaderConverter {

    /**
     * Only title, background, sport name and logo are filled; other SportHeader fields keep
     * their defaults.
     */
    fun convert(championshipDto: ChampionshipDto) = SportHeader(
        title = championshipDto.result.championship.title,
        background = championshipDto.result.championship.background,
        sportName = championshipDto.result.championship.sportName,
        logo = championshipDto.result.championship.logo
    )

}
