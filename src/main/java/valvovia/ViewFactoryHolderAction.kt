/*
 * Callable whose action chooses an operation on the held view. 0 saves the view hierarchy state
 * into a new SparseArray and returns it. 1 runs releaseBlock on the view and then unregisters the
 * save-state provider. Any other value runs updateBlock.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewFactoryHolderAction(val holder: ViewFactoryHolder<View>, val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val saved = SparseArray<Parcelable>().also { this.holder.typedView.saveHierarchyState(it) }
                saved
            }
            1 -> {
                holder.releaseBlock.invoke(this.holder.typedView)
                this.holder.unregisterSaveStateProvider()
            }
            else -> holder.updateBlock.invoke(this.holder.typedView)
        }
    }
}
