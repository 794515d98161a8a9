/*
 * Unbinds the social account of a fixed OAuth provider through the repository and passes the
 * result, success or failure, straight to the command's transform, with no retry.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

class UnbindZaltaFenCommandExecutor<ACTION>(
    private val socialAccountRepository: SocialAccountRepository,
) : CommandExecutor<ACTION, UnbindZaltaFenCommand<ACTION>> {

    override suspend fun execute(command: UnbindZaltaFenCommand<ACTION>): ACTION {
        return socialAccountRepository.deleteSocialAccount(OauthServiceProvider.SBER).let { result ->
            command.transform(result)
        }
    }
}
