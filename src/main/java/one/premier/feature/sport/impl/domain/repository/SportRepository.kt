/*
 * Declares suspending lookups that load a sport group header, a championship header or a sport
 * event from a URL, each wrapped in ApiCallResult.
 */
package one.premier.feature.sport.impl.domain.repository

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.entity.SportHeader

internal interface SportRepository {

    suspend fun getSportGroup(url: String): ApiCallResult<SportHeader>
    suspend fun getChampionship(url: String): ApiCallResult<SportHeader>
    suspend fun getSportEvent(url: String): ApiCallResult<SportEvent>
}
