/*
 * Starts a deferred coroutine with the holder view as its scope, choosing the body by kind: 0 runs
 * IndexedSuspendBlock with 21 as its first argument, and any other value runs VastHolderBlock.
 */
package valvovia

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

class AsyncVastBlock(
    val view: VASTHolderView,
    val kind: Int
): Function0<Deferred<*>> {
    override fun invoke(): Deferred<*> {
        return when(kind){
            0 -> view.async(block = IndexedSuspendBlock(21, view, null))
            else -> view.async(block = VastHolderBlock(view, null))
        }
    }
}
