/*
 * Cancels a recorded drag by emitting a Cancel interaction tied to the shared start reference.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

internal class DragCancelEmitter(
    private val startRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val source: MutableInteractionSource
) {

    suspend fun emitCancel() {
        // When no start is recorded, nothing is emitted.
        startRef.element?.let {
            val cancel = DragInteraction.Cancel(/* start = */ it)
            source.emit(cancel)
        }
    }
}
