/*
 * Builds a SportHeader from a sport group response, filling only its title and sport group id.
 */
package one.premier.feature.sport.impl.data.network.converter

import one.premier.feature.sport.entity.SportHeader
import one.premier.feature.sport.impl.data.network.entity.SportGroupDto

internal class SportGroupDtoToSportHeaderConverter {

    fun convert(sportGroupDto: SportGroupDto) = SportHeader(
        title = sportGroupDto.result.sportGroup.title,
        sportGroupId = sportGroupDto.result.sportGroup.id
    )
}
