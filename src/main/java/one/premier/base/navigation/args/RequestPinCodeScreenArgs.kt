/*
 * Args for requesting a PIN code. They carry only an identifier, which defaults to a new random
 * UUID.
 */
package one.premier.base.navigation.args

import java.io.Serializable
import java.util.UUID
import one.premier.base.navigation.ScreenTransactionIdentifier

data class RequestPinCodeScreenArgs(
    override val identifier: Serializable = UUID.randomUUID()
) : ScreenTransactionIdentifier, Serializable
