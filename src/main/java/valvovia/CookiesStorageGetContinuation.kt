/*
 * Carries the suspended state of AcceptAllCookiesStorage.get so the lookup can continue after it
 * suspends. The storage, URL and mutex fields keep what get was working with at the suspension
 * point, and label marks that point. result receives the value or failure delivered on resumption.
 * invokeSuspend fills result and flags label before calling get again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class CookiesStorageGetContinuation(
    @JvmField val storage: AcceptAllCookiesStorage,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var savedStorage: AcceptAllCookiesStorage? = null

    @JvmField
    var savedUrl: Url? = null

    @JvmField
    var savedMutex: Mutex? = null

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        // get resumes at the recorded step, and its return value, including a fresh suspension
        // marker, passes straight back to the caller.
        return (AcceptAllCookiesStorage::get as Function3<AcceptAllCookiesStorage, Url?, Continuation<Any?>, Any?>)
            .invoke(storage, null, this)
    }
}
