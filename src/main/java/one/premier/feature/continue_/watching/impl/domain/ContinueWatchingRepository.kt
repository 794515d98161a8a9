/*
 * Domain contract for hiding continue-watching entries given as a list of umaTvIds, through a
 * suspending call returning ApiCallResult<Unit>.
 */
package one.premier.feature.continue_.watching.impl.domain

import one.premier.core.network.entity.ApiCallResult

internal interface ContinueWatchingRepository {

    suspend fun hideContinueWatchingItem(umaTvIds: List<Int>): ApiCallResult<Unit>
}
