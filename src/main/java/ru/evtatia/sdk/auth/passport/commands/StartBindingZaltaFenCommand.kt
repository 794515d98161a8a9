/*
 * Command holding only the callback that maps the connect-social-account result to an ACTION;
 * StartBindingZaltaFenCommandExecutor runs the request and calls it.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountResponse
import ru.evtatia.sdk.march.Command

class StartBindingZaltaFenCommand<ACTION>(
    override val transform: (Result<ConnectSocialAccountResponse>) -> ACTION
) : Command<Result<ConnectSocialAccountResponse>, ACTION>
