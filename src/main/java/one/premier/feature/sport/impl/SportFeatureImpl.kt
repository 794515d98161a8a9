/*
 * Implements SportFeature by handing each call to SportRepository and returning its ApiCallResult
 * unchanged. For headers, it only picks which repository method to call.
 */
package one.premier.feature.sport.impl

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.SportFeature
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportGroupType
import one.premier.feature.sport.entity.SportHeader
import one.premier.feature.sport.impl.domain.repository.SportRepository

internal class SportFeatureImpl(
    private val sportRepository: SportRepository
) : SportFeature {

    override suspend fun getSportEvent(url: String): ApiCallResult<SportEvent> {
        return sportRepository.getSportEvent(url)
    }

    override suspend fun getSportHeader(sportGroupType: SportGroupType): ApiCallResult<SportHeader> {
        // The when covers every case of the sealed type, so adding a SportGroupType variant breaks
        // compilation here until it is handled. Championship goes to getChampionship and Group to
        // getSportGroup, and both yield a SportHeader.
        return when (sportGroupType) {
            is SportGroupType.Championship -> sportRepository.getChampionship(sportGroupType.url)
            is SportGroupType.Group -> sportRepository.getSportGroup(sportGroupType.url)
        }
    }
}
