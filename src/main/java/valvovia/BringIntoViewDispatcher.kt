package valvovia

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

class BringIntoViewDispatcher(
) : BringIntoViewRequester {

    val requesters = MutableVector<BringIntoViewRequesterNode>(16)

    // Asks every registered node in turn to bring the given rect into view.
    override suspend fun bringIntoView(rect: Rect) {
        // Calls run in sequence: each node's bringIntoView suspends before the next starts, and
        // every node receives the same rect.
        requesters.forEach {
            it.bringIntoView {
                rect
            }
        }
    }

}
