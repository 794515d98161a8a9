/*
 * Unwraps the bound receiver as the subscriptions state converter and applies its convert to the
 * argument, which must be a List or the cast throws ClassCastException.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter

/**
 * Bound function reference to the converter's list conversion.
 */
class SubscriptionsStateConverterFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val list = p0 as List<*>
        return (receiver as SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter).convert(list)
    }
}
