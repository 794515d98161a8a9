/*
 * Collects Compose interactions from a flow into a snapshot list that holds only presses and drags
 * still in progress. Start events are added as themselves, while end and cancel events remove the
 * start event they carry, so the list shrinks back as gestures finish. Interaction types not
 * handled here leave the list unchanged.
 */
package valvovia;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * This implementation tracks {@link PressInteraction.Press}, {@link PressInteraction.Release},
 * {@link PressInteraction.Cancel}, {@link DragInteraction.Start}, {@link DragInteraction.Stop}, and
 * {@link DragInteraction.Cancel} interactions, and adds or removes them to/from an {@link
 * SnapshotStateList} as the interactions are emitted from the source flow.
 */
public final class InteractionListCollector implements FlowCollector {
    public final SnapshotStateList interactions;

    public InteractionListCollector(SnapshotStateList snapshotStateList) {
        this.interactions = snapshotStateList;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Throws ClassCastException if the flow emits anything that is not an Interaction.
        Interaction interaction = (Interaction) obj;
        boolean isPress = interaction instanceof PressInteraction.Press;
        SnapshotStateList snapshotStateList = this.interactions;
        if (isPress) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof PressInteraction.Release) {
            // Removes the original Press, not the Release: Press p added gives [p], then
            // Release(p) leaves []; if p was never added, remove changes nothing.
            snapshotStateList.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            snapshotStateList.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof DragInteraction.Start) {
            snapshotStateList.add(interaction);
        } else if (interaction instanceof DragInteraction.Stop) {
            snapshotStateList.remove(((DragInteraction.Stop) interaction).getStart());
        } else if (interaction instanceof DragInteraction.Cancel) {
            snapshotStateList.remove(((DragInteraction.Cancel) interaction).getStart());
        }
        // Returns Unit directly, so emit never suspends and the continuation is not used.
        return Unit.INSTANCE;
    }
}
