/*
 * Keeps the suspended state of AuthRepoImpl.refreshToken for one repository, with three spilled
 * slots and the last result. invokeSuspend stores the result and calls refreshToken again with
 * this continuation, so the refresh continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.auth.impl.data.AuthRepoImpl

class TokenRefreshContinuation(
    val repo: AuthRepoImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(
    completion
) {
    var label = 0
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit tells refreshToken that it is being resumed
        label = label or Int.MIN_VALUE
        return (AuthRepoImpl::refreshToken as Function5<AuthRepoImpl, Any?, Any?, Any?, Continuation<Any?>, Any?>).invoke(repo, null, null, null, this)
    }
}
