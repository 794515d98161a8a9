package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

/**
 * Emitter that emits a DragInteraction.Start on the provided MutableInteractionSource
 * and stores the created interaction into the provided ObjectRef holder.
 */
class DragStartEmitter(
    private val resultHolder: Ref.ObjectRef<DragInteraction.Start>,
    private val source: MutableInteractionSource,
) {
    suspend fun emitStart() {
        val start = DragInteraction.Start()
        source.emit(start)
        // The holder is set only after emit returns; if emit throws, it keeps its earlier value.
        resultHolder.element = start
    }
}
