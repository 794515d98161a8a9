/*
 * Declares the Retrofit endpoint that posts a refresh-token request body and suspends until the
 * response is deserialized into AuthResultDto.
 */
package one.premier.core.auth.impl.data.network

import one.premier.core.auth.impl.data.network.entity.AuthResultDto
import one.premier.core.auth.impl.data.network.entity.RefreshTokenRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RefreshTokenApi {

    @POST("/app/v2/device/refresh-token")
    suspend fun refreshToken(
        @Body body: RefreshTokenRequestDto
    ): AuthResultDto
}
