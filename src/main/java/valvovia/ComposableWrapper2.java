/*
 * Holds the arguments of one composable call so that the call can be replayed later as a
 * two-argument function taking a Composer and a changed-flags Integer. The constructor fixes kind,
 * and invoke switches on it. Each branch casts first and second to the types its target expects,
 * then passes them with packedValue, the normalized flags and defaultFlags. Kind 0 calls
 * AgeRestriction, 1 calls CursorHandle, 2 calls LoadingIndicator and 3 calls
 * NoKeepContentOnPlayerResetStub; any other value calls FloatingActionButton. Each branch returns
 * Unit.
 */
package valvovia;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.ui.restriction.AgeRestrictionKt;

import ru.renritec.player.core.PlaybackProvider;
import ru.renritec.player.ui.loading.common.composable.LoadingIndicatorKt;
import ru.renritec.player.ui.loading.common.viewmodel.LoadingViewModel;
import ru.renritec.player.ui.loading.nokeepcontentstub.NoKeepContentOnPlayerResetStubKt;
import ru.evtatia.sdk.guiCompose.views.buttons.FloatingButtonKt;

// Re-invokes one of several composables with its captured arguments; kind selects which one.
public final class ComposableWrapper2 implements Function2 {
    /**
     * Selects the invoke branch. Kinds that do not match the stored objects show up as a
     * ClassCastException at the casts in invoke.
     */
    public final int kind;
    /**
     * Typed only as Object, and its real type depends on kind: a Modifier for kinds 0 to 3 and a
     * Painter for the default branch.
     */
    public final Object second;
    /**
     * Also typed as Object, holding a String, OffsetProvider, LoadingViewModel or PlaybackProvider
     * for kinds 0 to 3, and a Function0 for the default branch.
     */
    public final Object first;
    /**
     * Forwarded unchanged to the target: it is the second argument in the kind 0 call and the
     * third in every other branch.
     */
    public final long packedValue;
    /**
     * Changed bits captured with the call. invoke sets bit 0 and normalizes them on each run,
     * instead of using the Integer it receives.
     */
    public final int changedFlags;
    /**
     * Passed through untouched to every target.
     */
    public final int defaultFlags;

    /**
     * Kind 3 shortcut. The PlaybackProvider goes into first and the Modifier into second, matching
     * the casts in case 3 even though the parameters arrive in the reverse order.
     */
    public ComposableWrapper2(Modifier modifier, PlaybackProvider playbackProvider, long packedValue, int changedFlags, int defaultFlags) {
        kind = 3;
        this.second = modifier;
        this.first = playbackProvider;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * General form, used for kinds 1, 2 and the default branch and usable for any kind. The caller
     * must pair kind with objects of the types that its branch casts to.
     */
    public ComposableWrapper2(Object first, Object second, long packedValue, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 shortcut: it stores the text as first and the Modifier as second, while packedValue
     * keeps its own field.
     */
    public ComposableWrapper2(String text, long packedValue, Modifier modifier, int changedFlags, int defaultFlags) {
        kind = 0;
        this.first = text;
        this.packedValue = packedValue;
        this.second = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changedFlags;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            case 0: {
                String text = (String) firstArg;
                Modifier modifier = (Modifier) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 on the stored flags and passes them through updateChangedFlags. Every
                // branch repeats this step before calling its target.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AgeRestrictionKt.AgeRestriction_5fiNW4Q(text, this.packedValue, modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                OffsetProvider offsetProvider = (OffsetProvider) firstArg;
                Modifier modifier = (Modifier) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float handleDimension = AndroidCursorHandle_androidKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AndroidCursorHandle_androidKt.CursorHandle_USBMPiE(offsetProvider, modifier, this.packedValue, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                LoadingViewModel loadingViewModel = (LoadingViewModel) firstArg;
                Modifier modifier = (Modifier) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LoadingIndicatorKt.LoadingIndicator_FNF3uiM(loadingViewModel, modifier, this.packedValue, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) secondArg;
                PlaybackProvider playbackProvider = (PlaybackProvider) firstArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NoKeepContentOnPlayerResetStubKt.NoKeepContentOnPlayerResetStub_FNF3uiM(modifier, playbackProvider, this.packedValue, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached by any kind other than 0 to 3, including negative values, not just one
            // specific value.
            default: {
                Function0 function0 = (Function0) firstArg;
                Painter painter = (Painter) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FloatingButtonKt.FloatingActionButton_FNF3uiM(function0, painter, this.packedValue, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
