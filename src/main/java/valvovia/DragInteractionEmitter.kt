/*
 * Callback that sends a drag Stop or Cancel interaction to a MutableInteractionSource, built from
 * the Start held in startRef, with kind choosing which interaction and how it is sent.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.composeatomic.tv.widgets.emitInteractionSource
import kotlin.jvm.internal.Ref

class DragInteractionEmitter(
    val scope: CoroutineScope,
    val startRef: Ref.ObjectRef<DragInteraction.Start?>,
    val channel: MutableInteractionSource,
    private val kind: Int,
) : () -> Unit {

    /**
     * Works like the primary constructor, with startRef and scope taking each other's places in
     * the argument list.
     */
    constructor(
        startRef: Ref.ObjectRef<DragInteraction.Start?>,
        scope: CoroutineScope,
        channel: MutableInteractionSource,
        kind: Int,
    ) : this(scope, startRef, channel, kind)

    override fun invoke() {
        // startRef is read when invoke runs, not at construction. With no Start, kinds 0 and 1
        // still call emitInteractionSource, passing a null interaction, while kinds 2 and up
        // launch and return without emitting. Any kind above 2 sends Cancel.
        when (kind) {
            0 -> emitInteractionSource(
                scope,
                channel,
                startRef.element?.let { start -> DragInteraction.Stop(start) },
            )
            1 -> emitInteractionSource(
                scope,
                channel,
                startRef.element?.let { start -> DragInteraction.Cancel(start) },
            )
            2 -> scope.launch { channel.emit(DragInteraction.Stop(startRef.element ?: return@launch)) }
            else -> scope.launch { channel.emit(DragInteraction.Cancel(startRef.element ?: return@launch)) }
        }
    }
}
