/*
 * Suspending function object that collects every interaction emitted by an interaction source into
 * a snapshot list. The collector type is chosen by kind. Any kind outside 0 to 4 uses
 * InteractionRecorder.
 */
package valvovia

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** Collects the interactions of [source] into [list] with the collector chosen by [kind]. */
class InteractionStateCollector(
    val source: MutableInteractionSource,
    val list: SnapshotStateList<Interaction>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends this coroutine until the interactions flow ends or the coroutine is
     * cancelled. Cancelling the scope that launched it stops the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> source.interactions.collect(PressCollector(list))
            1 -> source.interactions.collect(DragCollector(list))
            2 -> source.interactions.collect(FocusCollector(list))
            3 -> source.interactions.collect(InteractionListCollector(list))
            4 -> source.interactions.collect(InteractionTracker(list))
            else -> source.interactions.collect(InteractionRecorder(list))
        }
    }
}
