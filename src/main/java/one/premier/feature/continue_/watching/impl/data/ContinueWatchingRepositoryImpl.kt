/*
 * Sends the request that hides continue-watching items through the Retrofit API, sets the current
 * profile id as a header, and runs the call through the shared ApiCallHandler to get an
 * ApiCallResult.
 */
package one.premier.feature.continue_.watching.impl.data

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.continue_.watching.impl.data.network.ContinueWatchingApi
import one.premier.feature.continue_.watching.impl.data.network.entity.VideoIdsRequestDto
import one.premier.feature.continue_.watching.impl.domain.ContinueWatchingRepository

internal class ContinueWatchingRepositoryImpl(
    private val api: ContinueWatchingApi,
    private val apiCallHandler: ApiCallHandler,
    private val credentialHolder: CredentialHolder
) : ContinueWatchingRepository {
    /**
     * The ids go into the request body as given, with no filtering, so an empty or duplicated list
     * is sent as it is.
     */
    override suspend fun hideContinueWatchingItem(umaTvIds: List<Int>): ApiCallResult<Unit> {

        // Requires a chosen profile, because the profile id is read with !! and throws when none
        // is stored.
        return apiCallHandler.invoke { api.hideViewedItems(
            request = VideoIdsRequestDto(umaTvIds),
            profileId = credentialHolder.profileID!!
        ) }
    }
}
