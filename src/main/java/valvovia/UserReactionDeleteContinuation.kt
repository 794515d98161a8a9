/*
 * Resumes UserReactionsProvider.deleteUserReaction after it suspends. It keeps the resumed value
 * and the label, sets the label's top bit, and calls the function through a Function3 reference
 * cast, passing the provider, 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.userreactions.businesslayer.provider.UserReactionsProvider

class UserReactionDeleteContinuation(
    @JvmField val provider: UserReactionsProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var labelIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelIndex = labelIndex or Int.MIN_VALUE
        return (UserReactionsProvider::deleteUserReaction as Function3<UserReactionsProvider, Any?, Continuation<Any?>, Any?>).invoke(provider, 0, this)
    }
}
