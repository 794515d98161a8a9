/*
 * Declares suspending loads of a sport header per group type and of one event.
 */
package one.premier.feature.sport

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportGroupType
import one.premier.feature.sport.entity.SportHeader

interface SportFeature {
    suspend fun getSportHeader(sportGroupType: SportGroupType): ApiCallResult<SportHeader>
    /**
     * Takes a URL string rather than the event id.
     */
    suspend fun getSportEvent(url: String): ApiCallResult<SportEvent>
}
