package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

/**
 * Each call POSTs to a relative path built from the QR process id.
 */
class SignInApiImpl(
    private val httpClient: HttpClient
) : SignInApi {
    override suspend fun accept(signinQrProcessId: String): Unit {
        return httpClient.post("signin/qr/$signinQrProcessId/accept")
    }

    override suspend fun check(signinQrProcessId: String): SigninQrCheckResponse {
        // Ktor infers the body type from the return type and decodes it into
        // SigninQrCheckResponse.
        return httpClient.post("signin/qr/$signinQrProcessId/check")
    }

    override suspend fun decline(signinQrProcessId: String): Unit {
        return httpClient.post("signin/qr/$signinQrProcessId/decline")
    }
}
