/*
 * Wraps a receiver so that invoking this zero-argument function calls onBackClick on it as a
 * SportEventsPage.IListener.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [SportEventsPage.IListener.onBackClick]. */
class BackClickReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * A receiver that is not an IListener makes this cast throw ClassCastException.
     */
    override fun invoke() {
        (this.receiver as SportEventsPage.IListener).onBackClick()
    }
}
