/*
 * Keeps the state of a suspended popup promo code load for the given provider. Resuming stores the
 * result, flags the label and calls the provider's access function with this object so the load
 * continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of the popup promo code loading; resuming re-enters the provider's loader.
class PopupPromoCodeContinuation(
    @JvmField val provider: UpsellPromoProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resume, so the load reads its saved value instead of
        // starting again.
        label = label or Int.MIN_VALUE
        return UpsellPromoProvider.`_access$loadPopupPromoCode`(provider, this)
    }
}
