/*
 * Adapts a suspending two-argument call into a bound reference. invoke casts the first argument to
 * a UserRateStore state and the second to a continuation, then passes both, with the
 * ContentCardComponent held as receiver, to that component's state-rendering accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.handheld.presentationlayer.components.ContentCardComponent

// Suspending reference that renders a user rate store state on the bound ContentCardComponent.
class ContentCardUserRateStateFunction(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, SuspendFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast is to a nullable type, so a null state passes through, while any other type
        // throws ClassCastException.
        val state = p1 as UserRateStore.State?
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<Unit>
        // The accessor's return value goes back unchanged, so a suspension marker or a finished
        // result reaches the caller as is.
        return ContentCardComponent.`_access$showTabletMoreInfoPopupDialog$renderUserRateStoreState`(
            this.receiver as ContentCardComponent,
            state,
            continuation
        )
    }
}
