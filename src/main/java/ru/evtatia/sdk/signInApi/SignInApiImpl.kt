/*
 * Sends the three QR sign-in actions as POSTs with no request body to signin/qr/{id}/accept, check
 * and decline through the injected Ktor HttpClient; only check decodes the reply into a model.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

class SignInApiImpl(
    private val httpClient: HttpClient
) : SignInApi {
    override suspend fun accept(signinQrProcessId: String): Unit {
        // With Unit as the target type, body() takes the response without decoding any value;
        // decline below works the same way.
        return httpClient.post("signin/qr/$signinQrProcessId/accept").body()
    }

    override suspend fun check(signinQrProcessId: String): SigninQrCheckResponse {
        // body() takes its type from the return type and decodes the response into
        // SigninQrCheckResponse.
        return httpClient.post("signin/qr/$signinQrProcessId/check").body()
    }

    override suspend fun decline(signinQrProcessId: String): Unit {
        return httpClient.post("signin/qr/$signinQrProcessId/decline").body()
    }
}
