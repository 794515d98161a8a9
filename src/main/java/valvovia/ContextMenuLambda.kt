/*
 * Computes values for the Android text context menu toolbar, chosen by kind: the menu data, the
 * menu position, or the content bounds in root coordinates. Kinds 0 and 1 pass their builder to
 * provider.e.observeReads under the keys "dataBuilder" and "positioner". They then read the result
 * from the Ref given to ObserveResultLambda. Kind 1 uses a kind-2 instance as its builder, so the
 * menu position is the content bounds.
 */
package valvovia

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class ContextMenuLambda(
    @JvmField val provider: AndroidTextContextMenuToolbarProvider,
    @JvmField val dataProvider: TextContextMenuDataProvider,
    // 0 builds the menu data, 1 computes the menu position, anything else the content bounds
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val provider = this.provider
                val readObserver = provider.f
                val builder = DataProviderLambda(dataProvider, 11)
                val ref = Ref.ObjectRef<Any?>()
                provider.e.observeReads("dataBuilder", readObserver, ObserveResultLambda(7, ref, builder))
                val element = ref.element
                // A Ref still null after the call throws UninitializedPropertyAccessException for
                // "result" instead of returning null; the same holds for the position below.
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return element as TextContextMenuData
            }
            1 -> {
                val provider = this.provider
                val readObserver = provider.g
                // Kind 2 reaches the else branch, which supplies the Rect read back below.
                val positioner = ContextMenuLambda(provider, dataProvider, 2)
                val ref = Ref.ObjectRef<Any?>()
                provider.e.observeReads("positioner", readObserver, ObserveResultLambda(7, ref, positioner))
                val element = ref.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return element as Rect
            }
            else -> {
                val layoutCoordinates = provider.c.invoke() as LayoutCoordinates
                // Detached coordinates give Rect.Zero, so bounds are never computed from a layout
                // that is no longer attached.
                val coordinates = if (layoutCoordinates.isAttached) layoutCoordinates else null
                return if (coordinates == null) {
                    Rect.Zero
                } else {
                    // The bounds are shifted by the node's position in the root; e.g. a rect at
                    // (10, 5) on a node placed at (100, 200) becomes (110, 205).
                    dataProvider.contentBounds(coordinates).translate(coordinates.positionInRoot())
                }
            }
        }
    }
}
