// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AlreadyAuthorisedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for AccountManager.checkSmart. savedObject keeps one local across a suspension,
 * label is the resume point, and manager is the instance the call resumes on.
 */
public class CheckSmartContinuation2(
    manager: AccountManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedObject: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    val manager: AccountManager = manager

    /**
     * Resuming reruns checkSmart with this object so that it picks up its saved state;
     * AlreadyAuthorisedException is declared so Java callers can catch it.
     */
    @Throws(AlreadyAuthorisedException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.manager.checkSmart(null, this)
    }
}
