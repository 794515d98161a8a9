/*
 * Replays a previous- or next-track button composable from captured arguments. type 0 casts the
 * shared viewModel field to NextViewModel and calls the next button, and any other type casts it
 * to PrevViewModel and calls the previous button. The Integer passed to invoke is unboxed but
 * ignored. changed gets bit 0 set before normalization, while changed1 passes through unchanged.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel;
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel;
import ru.renritec.player.ui.next.renritec.RenritecNextButtonKt;
import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel;
import ru.renritec.player.ui.prev.renritec.RenritecPrevButtonKt;

public final class PlaybackButtonLambda implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final int size;
    /**
     * Typed as the common base so one field serves both branches. The caller must supply a
     * NextViewModel for type 0 and a PrevViewModel otherwise, or the cast in invoke fails.
     */
    public final PlaybackComponentWithListenerViewModel viewModel;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int changed1;

    public PlaybackButtonLambda(Modifier modifier, float startPadding, float endPadding, int size, PlaybackComponentWithListenerViewModel viewModel, MutableInteractionSource interactionSource, int changed, int changed1, int type) {
        this.type = type;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.size = size;
        this.viewModel = viewModel;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.type) {
            case 0:
                NextViewModel nextViewModel = (NextViewModel) this.viewModel;
                Composer nextComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                RenritecNextButtonKt.RenritecNextButton_RfXq3Jk(this.modifier, this.startPadding, this.endPadding, this.size, nextViewModel, this.interactionSource, nextComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            // Every type other than 0 takes this previous-button branch.
            default:
                PrevViewModel prevViewModel = (PrevViewModel) this.viewModel;
                Composer prevComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                RenritecPrevButtonKt.RenritecPrevButton_RfXq3Jk(this.modifier, this.startPadding, this.endPadding, this.size, prevViewModel, this.interactionSource, prevComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
