package ru.evtatia.sdk.signInApi

import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

/**
 * Sign-in by QR code: check the state of a QR sign-in process, then accept or decline it.
 */
interface SignInApi {
    suspend fun accept(signinQrProcessId: String)

    suspend fun check(signinQrProcessId: String): SigninQrCheckResponse

    suspend fun decline(signinQrProcessId: String)
}
