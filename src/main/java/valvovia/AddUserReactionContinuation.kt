/*
 * Stores the incoming result and marks the state label, then forwards to the provider's
 * addUserReaction with the fixed arguments 0 and null, returning its value.
 */
package valvovia

import one.premier.features.userreactions.businesslayer.provider.UserReactionsProvider

class AddUserReactionContinuation(
    private val provider: UserReactionsProvider
) {
    private var result: Any? = null
    private var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return provider.addUserReaction(0, null)
    }
}
