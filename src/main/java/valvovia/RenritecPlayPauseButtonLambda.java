package valvovia;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel;
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseButtonKt;

/**
 * Restart callback for RenritecPlayPauseButton_Uww_Ezs. It holds every argument of the first call
 * and replays them unchanged each time Compose invokes it with a composer.
 */
public final class RenritecPlayPauseButtonLambda implements Function2 {

    public final Modifier modifier;
    public final float iconSize;
    /**
     * The two colors are plain ints and go in unchanged; their place after iconSize must match the
     * callee's parameter order.
     */
    public final int backgroundColor;
    public final int contentColor;
    public final PlayPauseViewModel viewModel;
    public final Indication indication;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * Only changedFlags is altered before the call; defaultFlags goes in exactly as captured on
     * every invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public RenritecPlayPauseButtonLambda(Modifier modifier, float iconSize, int backgroundColor, int contentColor, PlayPauseViewModel viewModel, Indication indication, boolean enabled, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.iconSize = iconSize;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.viewModel = viewModel;
        this.indication = indication;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        RenritecPlayPauseButtonKt.RenritecPlayPauseButton_Uww_Ezs(this.modifier, this.iconSize, this.backgroundColor, this.contentColor, this.viewModel, this.indication, this.enabled, this.interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
