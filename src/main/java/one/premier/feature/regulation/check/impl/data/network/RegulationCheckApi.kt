/*
 * Declares the Retrofit endpoint for the regulation check, a POST that carries client and
 * client-version headers and returns the decoded response.
 */
package one.premier.feature.regulation.check.impl.data.network

import one.premier.feature.regulation.check.impl.data.network.entity.RegulationCheckResponseDto
import retrofit2.http.Header
import retrofit2.http.POST

private const val HEADER_X_CLIENT_VALUE = "PR_ANDR"

internal interface RegulationCheckApi {

    @POST("/api/v1/los/regulation_check")
    suspend fun check(
        @Header("x-client") xClient: String = HEADER_X_CLIENT_VALUE,
        @Header("x-client-version") xClientVersion: String
    ): RegulationCheckResponseDto
}
