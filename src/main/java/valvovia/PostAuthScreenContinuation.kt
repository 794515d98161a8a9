package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostAuthScreenContinuation(
    val manager: AccountManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pendingValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(data: Any?): Any? {
        this.result = data
        // The sign bit marks this call as a resume.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters showPostAuthScreen with this object as its continuation.
        return manager.showPostAuthScreen(null, this)
    }
}
