/*
 * Runs an identifier-entry command against the login repository and retries while the server
 * reports the request as still processing. It hands the final result to the command's transform.
 */
package ru.evtatia.sdk.auth.api.login.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class EnterIdentifierCommandExecutor<ACTION>(
    private val loginRepository: LoginRepository
) : CommandExecutor<ACTION, EnterIdentifierCommand<ACTION>> {

    override suspend fun execute(command: EnterIdentifierCommand<ACTION>): ACTION {
        var attempt = 1
        val maxAttempts = 5
        var result: Result<LoginEnterIdentifierResponse>
        // Runs attempts 1 to 5. A processing error before the fifth attempt waits and loops, and
        // any other result returns at once.
        while (attempt < maxAttempts + 1) {
            result = loginRepository.enterIdentifier(
                processId = command.processId,
                request = LoginEnterIdentifierRequest(value = command.value)
            )
            val errorResponse = result.value() as? LoginEnterIdentifierErrorResponse
            if (errorResponse?.error is ErrorProcessingRequest) {
                // On the fifth processing error, that error result is returned instead of being
                // retried.
                if (attempt >= maxAttempts) {
                    return command.transform(result)
                }
                val errorProcessingRequest = errorResponse.error as ErrorProcessingRequest
                // Waits retryAfter milliseconds, or not at all when it is null. For example, 1500
                // pauses 1.5 s before the next call.
                delay((errorProcessingRequest.retryAfter ?: 0).toLong())
                attempt++
            } else {
                return command.transform(result)
            }
        }
        return command.transform(Result.Fail(TechnicalFailure()))
    }
}
