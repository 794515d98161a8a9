/*
 * Suspending block that switches to Dispatchers.Default and runs a ChunkedFlushLambda built from
 * both listener sets and the callback there. It suspends until that block finishes, and the given
 * scope goes unused.
 */
package valvovia

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class CollectOnDefaultDispatcherLambda(
    val listeners: CopyOnWriteArraySet<Any?>,
    val callback: (Any?) -> Any?,
    val otherListeners: CopyOnWriteArraySet<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default, ChunkedFlushLambda(listeners, callback, otherListeners, null))
    }
}
