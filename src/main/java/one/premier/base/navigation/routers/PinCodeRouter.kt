/*
 * Declares pin-code navigation: two suspending calls that each return a Boolean, and one plain
 * call with no result.
 */
package one.premier.base.navigation.routers

import one.premier.base.navigation.args.CreatePinCodeScreenArgs
import one.premier.base.navigation.args.RequestPinCodeScreenArgs

interface PinCodeRouter {

    /**
     * Kotlin evaluates default arguments on each call, so omitting args builds a fresh args
     * object.
     */
    suspend fun toCreatePinCodeScreen(args: CreatePinCodeScreenArgs = CreatePinCodeScreenArgs()): Boolean

    suspend fun toRequestPinCodeScreen(args: RequestPinCodeScreenArgs = RequestPinCodeScreenArgs()): Boolean

    fun toProfileRestrictScreen()
}
