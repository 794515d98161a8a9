/*
 * Declares a Retrofit suspend call that fetches a Centrifugo connection token from a fixed app
 * path.
 */
package one.premier.core.websocket.impl.data.network

import one.premier.core.websocket.impl.data.network.entity.CentrifugoTokenDto

import retrofit2.http.GET

interface CentrifugoApi {

    @GET("/app/v1/centrifugo/connection-token")
    suspend fun getCentrifugoConnectionToken(): CentrifugoTokenDto
}
