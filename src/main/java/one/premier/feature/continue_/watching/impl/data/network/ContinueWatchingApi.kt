/*
 * Retrofit declaration of the PATCH call that hides viewed items, with the ids as the body and the
 * profile id as a header.
 */
package one.premier.feature.continue_.watching.impl.data.network

import one.premier.feature.continue_.watching.impl.data.network.entity.VideoIdsRequestDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

internal interface ContinueWatchingApi {
    @PATCH("v2/viewed/hide")
    suspend fun hideViewedItems(
        @Body request: VideoIdsRequestDto,
        @Header("x-user-profile-id") profileId: String?,
    )
}
