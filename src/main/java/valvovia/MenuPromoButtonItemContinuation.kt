/*
 * Holds the state of a suspended getMenuPromoButtonItem call on one provider. On resume it stores
 * the outcome in result, marks labelBits and calls the function again with itself as the
 * continuation, so the call goes on from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.billing.businesslayer.providers.MenuPromoButtonProvider

// Continuation that re-enters getMenuPromoButtonItem when resumed.
class MenuPromoButtonItemContinuation(
    val provider: MenuPromoButtonProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res
        // The top bit is ORed in on each resume, and the lower bits are left as they were for the
        // re-entered call to read.
        labelBits = labelBits or Int.MIN_VALUE
        return (MenuPromoButtonProvider::getMenuPromoButtonItem as (MenuPromoButtonProvider, Continuation<Any?>) -> Any?)(provider, this)
    }
}
