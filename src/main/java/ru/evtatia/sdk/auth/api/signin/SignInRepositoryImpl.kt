/*
 * Implements the QR sign-in repository over SignInApi and wraps each call in execute so that every
 * method returns a Result.
 */
package ru.evtatia.sdk.auth.api.signin

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.execute
import ru.evtatia.sdk.signInApi.SignInApi
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

class SignInRepositoryImpl(
    private val api: SignInApi
) : SignInRepository {

    override suspend fun check(signinQrProcessId: String): Result<SigninQrCheckResponse> = execute {
        Result.Success(api.check(signinQrProcessId))
    }

    override suspend fun accept(signinQrProcessId: String): Result<Unit> = execute {
        // Result.Success(Unit) is reached only after the API call returns normally, and whatever
        // that call returns is not kept.
        api.accept(signinQrProcessId)
        Result.Success(Unit)
    }

    override suspend fun decline(signinQrProcessId: String): Result<Unit> = execute {
        api.decline(signinQrProcessId)
        Result.Success(Unit)
    }

}
