package valvovia

import kotlin.jvm.internal.Ref
import yads.RefCanceller

/**
 * ## Назначение
 * — при [type] 0 вызывает лямбду отмены из [ref], иначе передаёт [ref] в [RefCanceller.cancel]
 */
class SeekCancelRunnable(val type: Int, val ref: Ref.ObjectRef<(() -> Unit)?>) : Runnable {

    override fun run() {
        when(type) {
            // When ref holds null, type 0 does nothing. Any nonzero type goes to RefCanceller.
            0 -> ref.element?.invoke()
            else -> RefCanceller.cancel(ref)
        }
    }
}
