/*
 * Turns login repository responses into LoginEnter actions for the identifier step, and checks a
 * process deadline against server time. enterIdentifier sends the identifier up to five times. It
 * pauses between tries only while the server reports the request as still processing, and any
 * other outcome ends the loop at once. checkExpiration compares against the time from the server
 * time repository.
 */
package ru.evtatia.sdk.auth.api.login.impl

import kotlinx.coroutines.delay

import org.threeten.bp.OffsetDateTime

import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository

/**
 * Implementation of [LoginEnterInteractor]
 *
 * @param loginRepository  Implementation of [LoginRepository]
 * @param serverTimeRepository  Implementation of [ServerTimeRepository]
 */
class LoginEnterInteractorImpl(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository,
) : LoginEnterInteractor {

    override suspend fun enterIdentifier(value: String, processId: String): LoginEnter.Action {
        // Attempts 1 to 4 may retry. On attempt 5 a processing error falls through and is mapped
        // like any other error response.
        for (attempt in 1..5) {
            val result = loginRepository.enterIdentifier(processId, LoginEnterIdentifierRequest(value))
            // This is null when the call failed or returned a success response, so only an error
            // body can trigger a retry.
            val processError = (result.getOrNull() as? LoginEnterIdentifierErrorResponse)?.error
            if (processError is ErrorProcessingRequest && attempt < 5) {
                // The request is still being processed: wait as long as the server asks and retry
                delay((processError.retryAfter ?: 0).toLong())
                // With no retryAfter the delay is zero, so the next attempt follows at once.
                continue
            }
            val error = result.exceptionOrNull()
            return if (error == null) {
                when (val response = result.getOrThrow()) {
                    is LoginEnterIdentifierSuccessResponse -> LoginEnter.Action.EnterIdentifierSuccess(
                        process = response.process
                    )

                    is LoginEnterIdentifierErrorResponse -> LoginEnter.Action.LoginEnterFailure(
                        failure = response.error.toFailure()
                    )
                }
            } else {
                // Exceptions from the repository are cast straight to Failure and passed on
                // unchanged.
                LoginEnter.Action.LoginEnterFailure(failure = error as Failure)
            }
        }
        // This gives the function a return on every path, since the loop itself returns by the
        // fifth attempt.
        return LoginEnter.Action.LoginEnterFailure(TechnicalFailure())
    }

    /**
     * The result is Submit only while expireAt is strictly after server time, so an equal instant
     * counts as Expired.
     */
    override suspend fun checkExpiration(
        processId: String,
        expireAt: OffsetDateTime
    ): LoginEnter.Action = if (expireAt.isAfter(serverTimeRepository.getCurrentDateTime())) {
        LoginEnter.Action.Submit(processId = processId)
    } else {
        LoginEnter.Action.Expired
    }
}
