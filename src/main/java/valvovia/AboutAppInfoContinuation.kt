/*
 * Keeps the suspended state of AboutAppProvider.getAppInfo and re-enters that function when the
 * awaited value arrives. getAppInfo reads the stored result and label back to decide where to
 * continue, so invokeSuspend must set both before calling it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.aboutApp.business.AboutAppProvider

class AboutAppInfoContinuation(
    @JvmField val provider: AboutAppProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        // Whatever getAppInfo returns goes straight back to the caller, including the suspension
        // marker if it suspends again.
        return (AboutAppProvider::getAppInfo as Function2<AboutAppProvider, Continuation<Any?>, Any?>)
            .invoke(provider, this)
    }
}
