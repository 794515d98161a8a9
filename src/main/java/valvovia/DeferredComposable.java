/*
 * Captures the arguments of one of four composable calls so that they can be replayed as a
 * two-argument Compose restart lambda. Each constructor fixes variant and fills the shared generic
 * slots. invoke switches on variant, casts the slots back and calls the matching composable: the
 * player stub (0), the slider thumb from SliderDefaults (1), the card details view (2) or the
 * informer alert view (3, and any other value). Every branch passes the stored changed mask with
 * its lowest bit set through updateChangedFlags, together with the unchanged defaultFlags.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.PremierPlayerStubKt;
import one.premier.features.player.data.errors.PlayerStub;

import ru.evtatia.sdk.guiCompose.views.cards.CardDetailsViewKt;
import ru.evtatia.sdk.guiCompose.views.informers.InformersKt;

public final class DeferredComposable implements Function2 {
    /**
     * Picks the branch in invoke; the constructors set it only to 0, 1, 2 or 3.
     */
    public final int variant;
    /**
     * leading, second, third and fourth hold different types for each variant, so their casts in
     * invoke hold only for the variant whose constructor filled them.
     */
    public final Object leading;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final Object fourth;
    public final boolean flag;
    /**
     * Long passed through unchanged; its meaning depends on the target function of each variant.
     */
    public final long style;
    /**
     * Changed mask from the original call; invoke ORs in 1 before calling updateChangedFlags.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 0: leading holds the player stub, second and third the two Function0 callbacks, and
     * fourth the Function2.
     */
    public DeferredComposable(Modifier modifier, PlayerStub playerStub, long style, Function0 function0, Function0 function02, Function2 function2, boolean flag, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.leading = playerStub;
        this.style = style;
        this.second = function0;
        this.third = function02;
        this.fourth = function2;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The changed argument from the composer is unboxed but not used; the stored mask
                // with bit 1 set is used instead, so a stored 0 becomes updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PremierPlayerStubKt.PremierPlayerStub_TgFrcIs(this.modifier, (PlayerStub) this.leading, this.style, (Function0) this.second, (Function0) this.third, (Function2) this.fourth, this.flag, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Variant 1 calls the Thumb member on the stored SliderDefaults receiver, with
                // second as the interaction source and third as the slider state.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((SliderDefaults) this.leading).Thumb_HwbPF3A$material3((MutableInteractionSource) this.second, (SliderState) this.third, this.modifier, (SliderColors) this.fourth, this.flag, this.style, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Painter painter = (Painter) this.leading;
                Modifier modifier = this.modifier;
                // Variant 2 passes second and third as the two strings and fourth as the second
                // painter, in the order of the target's parameters.
                CardDetailsViewKt.CardDetailsView_TgFrcIs(painter, modifier, this.style, (String) this.second, (String) this.third, (Painter) this.fourth, this.flag, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order here differs from the slot order: third is the second string,
                // fourth is the painter, and second is the Function0 callback, which is passed
                // after flag.
                InformersKt.InformerAlertView_3f6hBDE((String) this.leading, this.modifier, (String) this.third, (Painter) this.fourth, this.style, this.flag, (Function0) this.second, composer4, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 2 constructor; its parameter order follows the card details call.
     */
    public DeferredComposable(Painter painter, Modifier modifier, long style, String str, String str2, Painter painter2, boolean flag, int changed, int defaultFlags) {
        this.variant = 2;
        this.leading = painter;
        this.modifier = modifier;
        this.style = style;
        this.second = str;
        this.third = str2;
        this.fourth = painter2;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1 constructor; here flag comes before the long style, unlike the parameter lists of
     * the other constructors.
     */
    public DeferredComposable(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, long style, int changed, int defaultFlags) {
        this.variant = 1;
        this.leading = sliderDefaults;
        this.second = mutableInteractionSource;
        this.third = sliderState;
        this.modifier = modifier;
        this.fourth = sliderColors;
        this.flag = flag;
        this.style = style;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 3 constructor; str2 goes into third and function0 into second, and invoke reads them
     * back with that same mapping.
     */
    public DeferredComposable(String str, Modifier modifier, String str2, Painter painter, long style, boolean flag, Function0 function0, int changed, int defaultFlags) {
        this.variant = 3;
        this.leading = str;
        this.modifier = modifier;
        this.third = str2;
        this.fourth = painter;
        this.style = style;
        this.flag = flag;
        this.second = function0;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
