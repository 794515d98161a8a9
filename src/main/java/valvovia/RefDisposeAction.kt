/*
 * Disposes the Disposable held in the ref at call time; a null element is skipped.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.rustore.sdk.reactive.core.Disposable

class RefDisposeAction(
    private val ref: Ref.ObjectRef<Disposable?>,
) {
    operator fun invoke() {
        ref.element?.dispose()
    }
}
