/*
 * Sends each LoginEnter command to its executor and returns the action that executor produces,
 * with EnterIdentifierCommand as the only handled type.
 */
package ru.evtatia.sdk.auth.api.login.impl

import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.auth.api.login.commands.CommandExecutor
import ru.evtatia.sdk.auth.api.login.commands.EnterIdentifierCommand
import ru.evtatia.sdk.march.Command

class LoginEnterCommandProcessor(
    private val enterIdentifierCommandExecutor: CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>>
) : LoginEnter.CommandProcessor {

    /**
     * Any other command makes error throw IllegalStateException, so each new command type needs
     * its own branch here.
     */
    override suspend operator fun invoke(command: Command<*, LoginEnter.Action>): LoginEnter.Action =
        when (command) {
            is EnterIdentifierCommand<*> -> {
                enterIdentifierCommandExecutor.execute(command)
            }
            else ->
                error("can't execute command $command")
        }
}
