/*
 * Tap callback that launches a new coroutine in scope on each call. Index 0 launches
 * TapStartCoroutine and any other index launches TapEndCoroutine, both given the shared ref and
 * interaction source; the tap offset is not used.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapLaunchHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val source: MutableInteractionSource,
    @JvmField val index: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        when (index) {
            0 -> scope.launch(block = TapStartCoroutine(ref, source, null))
            else -> scope.launch(block = TapEndCoroutine(ref, source, null))
        }
    }
}
