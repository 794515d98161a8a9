/*
 * Holds every argument of a vector Group call and replays them when invoked, so a stored object
 * can emit the group inside a vector composition.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorComposable

class VectorGroupContent(
    @JvmField val name: String,
    @JvmField val rotation: Float,
    @JvmField val pivotX: Float,
    @JvmField val pivotY: Float,
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val translationX: Float,
    @JvmField val translationY: Float,
    @JvmField val clipPathData: List<PathNode>,
    @JvmField val content: @Composable @VectorComposable () -> Unit
) {

    // Recomposes the vector group with the captured arguments.
    @Composable
    operator fun invoke() {
        // The arguments follow Group's positional order. Because eight of them are Float,
        // reordering them would silently swap rotation, pivot, scale or translation without any
        // type error.
        Group(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, content)
    }
}
