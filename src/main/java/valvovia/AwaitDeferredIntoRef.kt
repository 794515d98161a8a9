/*
 * Awaits the deferred value and stores its result into the shared Ref, replacing any earlier
 * element.
 */
package valvovia

import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

internal class AwaitDeferredIntoRef(
    private val target: Ref.ObjectRef<Any?>,
    private val deferred: Deferred<Any?>
) {
    suspend operator fun invoke() {
        target
            .element = deferred
            .await()
    }
}
