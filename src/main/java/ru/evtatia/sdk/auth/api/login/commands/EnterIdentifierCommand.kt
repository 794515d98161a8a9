/*
 * Describes a step that sends an entered identifier for a login process and maps the outcome to
 * the caller's action.
 */
package ru.evtatia.sdk.auth.api.login.commands

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.march.Command

class EnterIdentifierCommand<ACTION>(
    val value: String,
    val processId: String,
    override val transform: (Result<LoginEnterIdentifierResponse>) -> ACTION
) : Command<Result<LoginEnterIdentifierResponse>, ACTION>
