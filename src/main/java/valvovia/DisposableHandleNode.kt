/*
 * A linked-list node that carries a throwable handler; disposing it only unlinks the node.
 */
package valvovia

import io.ktor.util.internal.LockFreeLinkedListNode
import kotlinx.coroutines.DisposableHandle

class DisposableHandleNode(
    val handler: (Throwable?) -> Unit,
) : LockFreeLinkedListNode(), DisposableHandle {

    override fun dispose() {
        remove()
    }
}
