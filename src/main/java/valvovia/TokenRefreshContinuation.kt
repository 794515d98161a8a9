package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.auth.impl.data.AuthRepoImpl

/**
 * Keeps refreshToken's suspended state. The spilled fields hold its locals between resumptions,
 * and label marks where it stopped.
 */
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

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit tells refreshToken that it is being resumed
        label = label or Int.MIN_VALUE
        return repo.refreshToken(null, null, null, this)
    }
}
