/*
 * Serializable PIN creation args. Each instance gets a new random UUID identifier unless one is
 * passed, and flags choose warning, kids mode and success screen.
 */
package one.premier.base.navigation.args

import java.io.Serializable
import java.util.UUID
import one.premier.base.navigation.ScreenTransactionIdentifier

data class CreatePinCodeScreenArgs(
    val showWarning: Boolean = true,
    val isKidsPinCreation : Boolean = false,
    val showSuccessScreen : Boolean = false,
    override val identifier: Serializable = UUID.randomUUID()
) : ScreenTransactionIdentifier, Serializable
