/*
 * Retrofit endpoints that cover registration, token login and linking or unlinking of that token,
 * auth codes, subscriber creation and password reset. Most calls pass session id and host as query
 * parameters and decode the reply into a shared result wrapper. Paths without a leading slash
 * resolve under the base URL's path, while slash-led ones resolve from the host root.
 */
package gpm.tnt_premier.data.api.oc

import gpm.tnt_premier.domain.entity.api.oc.AddSubscriberRequest
import gpm.tnt_premier.domain.entity.api.oc.OcResultDataLogin
import gpm.tnt_premier.domain.entity.api.oc.OcResultDataRegister
import gpm.tnt_premier.domain.entity.api.oc.OcResultDataResponse
import gpm.tnt_premier.domain.entity.api.oc.OcResultResponse
import gpm.tnt_premier.domain.entity.api.oc.ResetPasswordRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OcAuthApi {

    @GET("users/register")
    fun getRegister(
        @Query("username") username: String,
        @Query("sessionId") sessionId: String,
        @Query("host") host: String,
    ): Single<OcResultDataResponse<OcResultDataRegister>>

    /**
     * Takes only the token, with no session id or host, and returns a wrapper typed with login
     * data instead of a bare result.
     */
    @GET("users/login/mobile/vk")
    fun getLoginByVk(@Query("token") token: String): Single<OcResultDataResponse<OcResultDataLogin>>

    @GET("users/unregister/mobile/vk")
    fun unregisterVk(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("sessionId") sessionId: String,
        @Query("host") host: String,
    ): Single<OcResultResponse>

    @GET("users/register/mobile/vk")
    fun registerVk(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("sessionId") sessionId: String,
        @Query("host") host: String,
    ): Single<OcResultResponse>

    /**
     * The code is placed in the path, so Retrofit URL-encodes it as a single path segment.
     */
    @GET("/v1.1.3/authCode/{code}")
    fun authCode(
        @Path("code") code: String,
        @Query("login") login: String,
        @Query("sessionId") sessionId: String,
        @Query("host") host: String,
    ): Single<OcResultResponse>

    /**
     * Subscriber creation and password reset send their fields as a request body instead of query
     * parameters.
     */
    @POST("/v1.1.3/add_subscriber")
    fun addSubscriber(@Body body: AddSubscriberRequest): Single<OcResultResponse>

    @POST("/v1.1.3/reset_password")
    fun resetPassword(@Body body: ResetPasswordRequest): Single<OcResultResponse>
}
