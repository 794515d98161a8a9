/*
 * Replays one captured composable call when the composer restarts it. Each constructor stores one
 * call's arguments in the shared slots arg0, arg1, arg2, modifier, flag, changed and changed2, and
 * fixes or accepts a kind that says which composable those slots belong to. Slot order differs per
 * constructor, so a slot's meaning depends on kind alone. invoke switches on kind, casts the slots
 * back to the target's parameter types, and passes the composer it receives. It also passes a
 * change word with its lowest bit set through RecomposeScopeImplKt.updateChangedFlags, then
 * returns Unit.INSTANCE.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardsMoleculeKt;
import one.premier.features.player.PremierPlayerStubKt;
import one.premier.features.player.data.errors.PlayerStub;
import one.premier.features.player.data.states.MssEpisode;
import one.premier.features.player.mss.MssEpisodeMoleculeKt;
import one.premier.ui_mobile.molecules.avatar.AvatarImageHolderKt;
import one.premier.ui_mobile.molecules.avatar.AvatarProperties;
import one.premier.ui_mobile.molecules.avatar.AvatarTokens;
import one.premier.ui_tv.molecules.rating.RatingColors;
import one.premier.ui_tv.molecules.rating.RatingKt;
import one.premier.ui_tv.molecules.rating.RatingProperties;
import one.premier.ui_tv.molecules.rating.RatingTokens;

import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * Restart lambda for several composables: re-invokes the selected composable with the captured arguments.
 */
public final class ComposableInvoker2 implements Function2 {
    /**
     * Selects the case in invoke: values 0 to 13 each have their own case, and any other value,
     * including 14, reaches the TagButton default.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    /**
     * Despite its name, this slot holds the rating state enum for kinds 7 and 8; every other kind
     * stores a Modifier here.
     */
    public final Object modifier;
    public final Object arg2;
    public final boolean flag;
    /**
     * For most kinds, this is the change word that gets its lowest bit set before being passed on.
     * For kinds 7 and 8 it is instead handed to Star unchanged, as a plain int argument ahead of
     * the Function1.
     */
    public final int changed;
    /**
     * For most kinds, this is passed through untouched as the target's last int argument. For
     * kinds 7 and 8 it is the word that gets its lowest bit set and is passed after the composer.
     */
    public final int changed2;

    /**
     * Used for the slider Track kinds 10 to 12. sliderState is typed Object so one slot can carry
     * a SliderState, RangeSliderState or SliderPositions; the kind then picks the matching cast
     * and thus the Track overload.
     */
    public ComposableInvoker2(SliderDefaults sliderDefaults, Object sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, int changed, int changed2, int kind) {
        this.kind = kind;
        this.arg0 = sliderDefaults;
        this.arg1 = sliderState;
        this.modifier = modifier;
        this.arg2 = sliderColors;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Modifier-first layout used by kind 4, with MssEpisode, a Function0 and a Function2 in arg0
     * to arg2. Kind 9 uses it with a ResultsItemCardgroup, a String and a Function0 in the same
     * slots.
     */
    public ComposableInvoker2(Modifier modifier, Object arg0, boolean flag, Object arg1, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 6. The two callbacks go to arg1 and arg2 in the order PremierPlayerStub expects
     * them after the PlayerStub.
     */
    public ComposableInvoker2(Modifier modifier, PlayerStub playerStub, Function0 function0, Function0 function02, boolean flag, int changed, int changed2) {
        this.kind = 6;
        this.modifier = modifier;
        this.arg0 = playerStub;
        this.arg1 = function0;
        this.arg2 = function02;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 0. The Function2 goes to arg2 even though flag precedes it here, matching the
     * AvatarImagePlaceholder parameter order.
     */
    public ComposableInvoker2(Modifier modifier, AvatarTokens avatarTokens, AvatarProperties.State state, boolean flag, Function2 function2, int changed, int changed2) {
        this.kind = 0;
        this.modifier = modifier;
        this.arg0 = avatarTokens;
        this.arg1 = state;
        this.flag = flag;
        this.arg2 = function2;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Used for the two Star kinds 7 and 8. The state enum goes into the modifier slot, and
     * changed2 becomes the change word, because changed is a value argument of Star.
     */
    public ComposableInvoker2(Enum state, Object tokens, Object colors, boolean flag, int changed, Function1 function1, int changed2, int kind) {
        this.kind = kind;
        this.modifier = state;
        this.arg0 = tokens;
        this.arg1 = colors;
        this.flag = flag;
        this.changed = changed;
        this.arg2 = function1;
        this.changed2 = changed2;
    }

    /**
     * Argument-first layout for kinds 2, 13 and the default. For kind 2, arg0 is a Function0 and
     * arg1 a MutableInteractionSource. For 13, arg0 is a String with two Function0 callbacks. For
     * the default, arg0 is a String with a TagButtonType and a Function0.
     */
    public ComposableInvoker2(Object arg0, Modifier modifier, boolean flag, Object arg1, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.modifier = modifier;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 1. The String lands in arg2 because arg0 and arg1 are taken by the callback and
     * the ImageVector.
     */
    public ComposableInvoker2(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean flag, int changed, int changed2) {
        this.kind = 1;
        this.arg0 = function0;
        this.arg1 = imageVector;
        this.arg2 = str;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 5. The first Function2 is stored in arg2 and the second in arg1, and invoke
     * passes them back first and last respectively.
     */
    public ComposableInvoker2(Function2 function2, Modifier modifier, DrawerState drawerState, boolean flag, Function2 function22, int changed, int changed2) {
        this.kind = 5;
        this.arg2 = function2;
        this.modifier = modifier;
        this.arg0 = drawerState;
        this.flag = flag;
        this.arg1 = function22;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 3. The Function3 is passed to Label as its first argument.
     */
    public ComposableInvoker2(Function3 function3, Modifier modifier, MutableInteractionSource mutableInteractionSource, boolean flag, Function2 function2, int changed, int changed2) {
        this.kind = 3;
        this.arg0 = function3;
        this.modifier = modifier;
        this.arg1 = mutableInteractionSource;
        this.flag = flag;
        this.arg2 = function2;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Entry point called by the runtime with a Composer and an Integer. The Integer is only cast,
     * and its value is not used; the change flags come from the captured fields instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed2 = this.changed2;
        int changed = this.changed;
        boolean flag = this.flag;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object modifier = this.modifier;
        Object arg0 = this.arg0;
        // Each case must cast slots in the same order its constructor filled them. A mismatched
        // kind makes a cast throw ClassCastException for any non-null slot of the wrong type.
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // For example, a captured changed of 6 becomes 6 | 1 = 7 before
                // updateChangedFlags. The lowest bit is therefore always set on the replayed call,
                // while changed2 is passed as captured.
                AvatarImageHolderKt.AvatarImagePlaceholder((Modifier) modifier, (AvatarTokens) arg0, (AvatarProperties.State) arg1, flag, (Function2) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                float datePickerValue = DatePickerKt.a;
                DatePickerKt.d((Function0) arg0, (ImageVector) arg1, (String) arg2, (Modifier) modifier, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                float iconButtonValue = IconButtonKt.a;
                IconButtonKt.IconButton((Function0) arg0, (Modifier) modifier, flag, (MutableInteractionSource) arg1, (Function2) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).intValue();
                LabelKt.Label((Function3) arg0, (Modifier) modifier, (MutableInteractionSource) arg1, flag, (Function2) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).intValue();
                RoundedCornerShape episodeShape = MssEpisodeMoleculeKt.episodeShape;
                // The episode card takes the flag before its two callbacks, so here the boolean
                // sits between the MssEpisode and the Function0.
                MssEpisodeMoleculeKt.MssEpisodeMolecule((Modifier) modifier, (MssEpisode) arg0, flag, (Function0) arg1, (Function2) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).intValue();
                float navigationDrawerValue = NavigationDrawerKt.a;
                // arg2 and arg1 are swapped relative to their slot numbers so the drawer content
                // lambdas reach their original positions.
                NavigationDrawerKt.DismissibleNavigationDrawer((Function2) arg2, (Modifier) modifier, (DrawerState) arg0, flag, (Function2) arg1, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedArg).intValue();
                PremierPlayerStubKt.PremierPlayerStub((Modifier) modifier, (PlayerStub) arg0, (Function0) arg1, (Function0) arg2, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 7:
                ((Integer) changedArg).intValue();
                // Star receives the captured changed as an ordinary int value, and changed2 gets
                // its lowest bit set for the composer. A changed2 of 0 becomes 1, for example.
                RatingKt.Star((RatingProperties.State) modifier, (RatingTokens) arg0, (RatingColors) arg1, flag, this.changed, (Function1) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) changedArg).intValue();
                // Same argument shape as kind 7, but targeting the mobile rating package's Star
                // with its own state, token and color types.
                one.premier.ui_mobile.molecules.rating.RatingKt.Star((one.premier.ui_mobile.molecules.rating.RatingProperties.State) modifier, (one.premier.ui_mobile.molecules.rating.RatingTokens) arg0, (one.premier.ui_mobile.molecules.rating.RatingColors) arg1, flag, this.changed, (Function1) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) changedArg).intValue();
                // The card group and its String both come from Object slots, so a kind 9 instance
                // built with other types fails here on the cast.
                ShowcasesTopCardsMoleculeKt.ShowcasesTopCardsMolecule((Modifier) modifier, (ResultsItemCardgroup) arg0, flag, (String) arg1, (Function0) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 10: {
                SliderDefaults defaults = (SliderDefaults) arg0;
                ((Integer) changedArg).intValue();
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                // Track is invoked on the captured SliderDefaults receiver, and the SliderState
                // cast selects this overload.
                defaults.Track((SliderState) arg1, (Modifier) modifier, (SliderColors) arg2, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            }
            case 11: {
                SliderDefaults defaults = (SliderDefaults) arg0;
                ((Integer) changedArg).intValue();
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                // Same receiver as kind 10, but arg1 is cast to RangeSliderState so the
                // range-slider Track overload runs.
                defaults.Track((RangeSliderState) arg1, (Modifier) modifier, (SliderColors) arg2, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            }
            case 12: {
                SliderDefaults defaults = (SliderDefaults) arg0;
                ((Integer) changedArg).intValue();
                SliderDefaults sliderDefaults3 = SliderDefaults.INSTANCE;
                // Kind 12 picks the SliderPositions overload of Track; the other arguments match
                // kinds 10 and 11.
                defaults.Track((SliderPositions) arg1, (Modifier) modifier, (SliderColors) arg2, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            }
            case 13:
                ((Integer) changedArg).intValue();
                float chipsValue = ChipsKt.a;
                // The chip's label String comes first, followed by the modifier, the flag and two
                // Function0 callbacks in slot order arg1 then arg2.
                ChipsKt.ChipActionView((String) arg0, (Modifier) modifier, flag, (Function0) arg1, (Function0) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Reached for kind 14 and for any kind without its own case. The slots are
                // therefore read as a String, a TagButtonType and a Function0.
                TagButtonKt.TagButton((String) arg0, (Modifier) modifier, flag, (TagButtonType) arg1, (Function0) arg2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}
