/*
 * Suspending QR sign-in operations keyed by process id; check returns the check response, while
 * accept and decline return Unit.
 */
package ru.evtatia.sdk.auth.api.signin

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

interface SignInRepository {

    suspend fun check(signinQrProcessId: String): Result<SigninQrCheckResponse>

    suspend fun accept(signinQrProcessId: String): Result<Unit>

    suspend fun decline(signinQrProcessId: String): Result<Unit>

}
