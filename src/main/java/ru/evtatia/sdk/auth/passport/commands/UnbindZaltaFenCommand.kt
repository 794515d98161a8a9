/*
 * Command holding only the callback that maps the unbind result, a UserAccount, to an ACTION.
 */
package ru.evtatia.sdk.auth.passport.commands

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.march.Command

class UnbindZaltaFenCommand<ACTION>(
    override val transform: (Result<UserAccount>) -> ACTION
) : Command<Result<UserAccount>, ACTION>
