/*
 * Public contract for hiding continue-watching items by their ids.
 */
package one.premier.feature.continue_.watching

import one.premier.core.network.entity.ApiCallResult

interface ContinueWatchingFeature {
    suspend fun hideContinueWatchingItem(umaTvIds: List<Int>): ApiCallResult<Unit>
}
