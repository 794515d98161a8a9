/*
 * Holds resume state for the suspending checkSmart call of an AbstractAccountProvider. When the
 * awaited work completes, invokeSuspend stores the outcome, marks the continuation as resuming and
 * calls checkSmart again with itself as the continuation. The completion passed in is the
 * continuation that receives checkSmart's final result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AlreadyAuthorisedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckSmartContinuation(
    private val provider: AbstractAccountProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var spilledValue: Any? = null
    private var result: Result<Any?> = Result.success(null)
    private var resultFlags: Int = 0

    /**
     * Declared so Java callers see that resuming may throw AlreadyAuthorisedException out of
     * checkSmart.
     */
    @Throws(AlreadyAuthorisedException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps any lower bits already in the
        // flags.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // Re-enters the suspended check with this continuation; its state is restored from here
        val checkSmart = AbstractAccountProvider::checkSmart
        // The cast exposes checkSmart's hidden continuation parameter so it can be called
        // directly. Null goes in the second argument position.
        @Suppress("UNCHECKED_CAST")
        val resume = checkSmart as (AbstractAccountProvider, Any?, Continuation<Any?>) -> Any?
        return resume(provider, null, this)
    }
}
