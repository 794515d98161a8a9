/*
 * Sends the social account connect request built from the application id and client id, resends it
 * while the server answers ErrorProcessingRequest, and passes the final result to the command's
 * transform.
 */
package ru.evtatia.sdk.auth.passport.commands

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ClientAppParams
import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountErrorResponse
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountSberRequest
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class StartBindingZaltaFenCommandExecutor<ACTION>(
    private val socialAccountRepository: SocialAccountRepository,
    private val applicationId: String,
    private val clientAppParams: ClientAppParams,
) : CommandExecutor<ACTION, StartBindingZaltaFenCommand<ACTION>> {

    override suspend fun execute(command: StartBindingZaltaFenCommand<ACTION>): ACTION {
        val method = SocialAccountSberRequest(
            applicationId,
            clientAppParams.clientId
        )

        // Retries while the server reports the request is still being processed
        val attempts = 5
        // Counts requests sent; the first call below is attempt 1.
        var attempt = 1
        var result = socialAccountRepository.socialAccount(method)
        while (true) {
            // A success, any other error, or a value that is not an error response ends the loop
            // unchanged.
            when (val error = (result.value() as? ConnectSocialAccountErrorResponse)?.error) {
                is ErrorProcessingRequest -> {
                    // A missing retryAfter means no wait, and delay reads the value as
                    // milliseconds.
                    delay(error.retryAfter?.toLong() ?: 0L)
                    attempt++
                    if (attempt <= attempts) {
                        result = socialAccountRepository.socialAccount(method)
                    } else {
                        // If all five requests report processing, attempt reaches 6 after the
                        // fifth delay and TechnicalFailure replaces the server's result.
                        return command.transform(Result.Fail(TechnicalFailure()))
                    }
                }
                else -> return command.transform(result)
            }
        }
    }
}
