/*
 * Public implementation of continue-watching hiding that passes the id list to the repository and
 * returns the repository's ApiCallResult unchanged, with no logic of its own.
 */
package one.premier.feature.continue_.watching.impl

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.continue_.watching.ContinueWatchingFeature
import one.premier.feature.continue_.watching.impl.domain.ContinueWatchingRepository

internal class ContinueWatchingFeatureImpl(private val continueWatchingRepository: ContinueWatchingRepository) :
    ContinueWatchingFeature {
    override suspend fun hideContinueWatchingItem(umaTvIds: List<Int>): ApiCallResult<Unit> {
        return continueWatchingRepository.hideContinueWatchingItem(umaTvIds)
    }
}
