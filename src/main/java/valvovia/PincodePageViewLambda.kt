/*
 * Sends one PageViewEvent for the page path "me/new-profile/pincode_18" as a two-argument suspend
 * lambda. invoke builds a fresh copy for the given continuation, ignoring the scope, and runs its
 * body once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

final class PincodePageViewLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PincodePageViewLambda(2, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PincodePageViewLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // The body has no suspension point, so it sends the event and finishes in this call.
        value.getOrThrow()
        PageViewEvent("me/new-profile/pincode_18").send()
        return Unit
    }
}
