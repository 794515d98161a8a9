package valvovia

import android.os.Looper
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

// Lambdas for PopupLayout: parent coordinates, content size and handler dispatch
class PopupLayoutLambda(
    val layout: PopupLayout,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // parent coordinates update
                val coords = p1 as LayoutCoordinates
                // Throws if the coordinates have no parent.
                layout.updateParentLayoutCoordinates(coords.parentLayoutCoordinates!!)
                return Unit
            }
            1 -> {
                // size setter: sets popupContentSize + updatePosition
                val size = p1 as IntSize
                layout.popupContentSize = size
                // Position depends on content size, so it is recomputed after every size change.
                layout.updatePosition()
                return Unit
            }
            else -> {
                // runs the block directly on the handler's looper thread, else posts it there
                @Suppress("UNCHECKED_CAST")
                val runnable = p1 as () -> Unit
                val handler = layout.handler
                // If there is no handler and the current thread has no looper, both sides are null
                // and the block runs here. With no handler on a looper thread, the block is
                // dropped.
                if (handler?.looper == Looper.myLooper()) {
                    runnable()
                } else {
                    layout.handler?.post(DelegatingRunnable(runnable, 10))
                }
                return Unit
            }
        }
    }
}
