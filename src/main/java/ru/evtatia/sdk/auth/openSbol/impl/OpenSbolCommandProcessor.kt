/*
 * Command processor for OpenSbol that executes nothing: every command passed to invoke throws
 * IllegalStateException through error.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.march.Command

class OpenSbolCommandProcessor : OpenSbol.CommandProcessor {

    override suspend fun invoke(command: Command<*, OpenSbol.Action>): OpenSbol.Action {
        error("can't execute command $command")
    }
}
