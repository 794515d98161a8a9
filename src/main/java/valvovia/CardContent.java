/*
 * Compose restart lambda that replays one of four composable calls with the arguments captured at
 * construction. Each constructor fixes kind and fills the shared modifier, the color and three
 * untyped slots in its own layout. invoke switches on kind, casts the slots back to that layout
 * and calls the matching composable with the current composer. The stored changed flags are
 * re-sent with bit 0 set, and the second flag word is passed through as captured.
 */
package valvovia;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.atomicdesign.atoms.other.AtomCardKt;
import one.premier.composeatomic.mobile.widgets.ProcessingViewKt;

import ru.renritec.player.core.PlaybackProvider;
import ru.renritec.player.ui.loading.nokeepcontentstub.NoKeepContentOnPlayerResetStubKt;
import ru.renritec.player.ui.preview.common.composable.PreviewKt;

public final class CardContent implements Function2 {
    public final int changedFlags;
    public final int changedFlagsTwo;
    public final long color;
    public final Modifier modifier;
    /**
     * slotOne, slotTwo and slotThree hold different types for each kind; a value in the wrong slot
     * fails its cast in invoke with ClassCastException.
     */
    public final Object slotOne;
    public final Object slotThree;
    public final Object slotTwo;
    public final int kind;

    /**
     * kind 0: slotOne is the Shape, slotTwo the PaddingValues and slotThree the content lambda,
     * all replayed through AtomCard.
     */
    public CardContent(Modifier modifier, long color, Shape shape, PaddingValues paddingValues, Function2 function2, int changedFlags, int changedFlagsTwo) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.slotOne = shape;
        this.slotTwo = paddingValues;
        this.slotThree = function2;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    /**
     * kind 1: slotOne is the PlaybackProvider, slotTwo the ExitTransition and slotThree the
     * EnterTransition.
     */
    public CardContent(Modifier modifier, PlaybackProvider playbackProvider, long color, ExitTransition exitTransition, EnterTransition enterTransition, int changedFlags, int changedFlagsTwo) {
        this.kind = 1;
        this.modifier = modifier;
        this.slotOne = playbackProvider;
        this.color = color;
        this.slotTwo = exitTransition;
        this.slotThree = enterTransition;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    /**
     * kind 3: slotOne is the text, slotTwo the Alignment and slotThree the TextAlign; invoke
     * reaches this kind through its default branch.
     */
    public CardContent(String str, Alignment alignment, Modifier modifier, long color, TextAlign textAlign, int changedFlags, int changedFlagsTwo) {
        this.kind = 3;
        this.slotOne = str;
        this.slotTwo = alignment;
        this.modifier = modifier;
        this.color = color;
        this.slotThree = textAlign;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    /**
     * kind 2 keeps the PlaybackProvider in slotTwo and the Shape in slotOne, unlike kind 1, so the
     * casts in case 2 follow this layout.
     */
    public CardContent(PlaybackProvider playbackProvider, String str, long color, Shape shape, Modifier modifier, int changedFlags, int changedFlagsTwo) {
        this.kind = 2;
        this.slotTwo = playbackProvider;
        this.slotThree = str;
        this.color = color;
        this.slotOne = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 forces the replayed call to run instead of skipping; for example,
                // stored flags of 6 go in as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AtomCardKt.AtomCard_8V94_ZQ(this.modifier, this.color, (Shape) this.slotOne, (PaddingValues) this.slotTwo, (Function2) this.slotThree, composer, updateChangedFlags, this.changedFlagsTwo);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same pattern as case 0, calling the animated stub with kind 1's slots in
                // declared order.
                NoKeepContentOnPlayerResetStubKt.AnimatedNoKeepContentOnPlayerResetStub_T042LqI(this.modifier, (PlaybackProvider) this.slotOne, this.color, (ExitTransition) this.slotTwo, (EnterTransition) this.slotThree, composer2, updateChangedFlags2, this.changedFlagsTwo);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreviewKt.Preview_T042LqI((PlaybackProvider) this.slotTwo, (String) this.slotThree, this.color, (Shape) this.slotOne, this.modifier, composer3, updateChangedFlags3, this.changedFlagsTwo);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here; only the kind 3 constructor produces
            // such a value.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProcessingViewKt.ProcessingViewCompose_QuYosK4((String) this.slotOne, (Alignment) this.slotTwo, this.modifier, this.color, (TextAlign) this.slotThree, composer4, updateChangedFlags4, this.changedFlagsTwo);
                return Unit.INSTANCE;
        }
    }
}
