/*
 * Picks the pay handler for a payment action. An exact class match wins; otherwise the first
 * registered supertype in the map's iteration order is used. An IllegalStateException is thrown
 * when nothing fits.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.handler.base.PayHandler
import kotlin.jvm.java
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class PaymentHandlerRegistry(
    handlers: Map<KClass<out PaymentFeatureAction.Pay>, PayHandler<out PaymentFeatureAction.Pay>>,
) {
    private val map: Map<KClass<out PaymentFeatureAction.Pay>, PayHandler<out PaymentFeatureAction.Pay>> = handlers

    fun <A : PaymentFeatureAction.Pay> findFor(action: A): PayHandler<A> {
        val key = action::class
        val handler = map[key]
        // The unchecked casts rely on each key being registered with a handler for that same
        // action type.
        if (handler != null) return handler as PayHandler<A>

        // fall back to a handler registered for a supertype of the action
        for ((cls, h) in map) {
            if (cls.java.isAssignableFrom(key.java)) {
                return h as PayHandler<A>
            }
        }
        error("No handler for $key")
    }
}
