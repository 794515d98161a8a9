/*
 * Stores the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and an integer. Each constructor fixes mode and spreads its arguments over shared
 * untyped fields. invoke switches on mode, casts the fields back to the types that constructor
 * took, calls the matching composable and returns Unit. Mode 0 draws a small button, 1 a profile
 * option list, 2 a swipe-to-dismiss box, 3 a check item, and 4 (or any other value) a switch item.
 * The integer passed to invoke is unboxed but ignored, and flags always come from the captured
 * fields.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.composeatomic.tv.buttons.PremierButtonsKt;
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileOptionListOrganismKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCheckViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchViewKt;

public final class ComposableAdapter implements Function2 {
    /**
     * Set by the constructor used, 0 to 4; invoke relies on it to know how to cast the other
     * fields.
     */
    public final int mode;
    /**
     * Interaction source in mode 0, screen configuration in 1, dismiss state in 2, text type in 3,
     * text style in 4.
     */
    public final Object styleOrState;
    /**
     * Label text in modes 0, 3 and 4, the item callback in mode 1, the background content lambda
     * in mode 2.
     */
    public final Object textOrContent;
    /**
     * A Modifier in every mode except 1, where it holds the list of options.
     */
    public final Object modifierOrItems;
    /**
     * The three flags are passed through in constructor order; mode 1 places thirdFlag after the
     * callback rather than beside the other two.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * A no-argument callback in modes 0, 1, 3 and 4; in mode 2 it is the three-argument content
     * lambda.
     */
    public final Function callback;
    /**
     * Captured changed flags in modes 0, 2, 3 and 4; in mode 1 it is a plain integer argument of
     * the list call.
     */
    public final int firstInt;
    /**
     * Defaults bitmask in modes 0, 2, 3 and 4; in mode 1 it carries the changed flags, since that
     * call takes no defaults argument.
     */
    public final int secondInt;

    /**
     * Mode 2 constructor; both Function3 lambdas must fit the swipe-to-dismiss signature, since
     * invoke casts them straight back.
     */
    public ComposableAdapter(SwipeToDismissBoxState swipeToDismissBoxState, Function3 backgroundContent, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function3 content, int firstInt, int secondInt) {
        this.mode = 2;
        this.styleOrState = swipeToDismissBoxState;
        this.textOrContent = backgroundContent;
        this.modifierOrItems = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Mode 1 constructor; its last integer is the changed flags, so the two int fields swap roles
     * here.
     */
    public ComposableAdapter(List list, int firstInt, boolean firstFlag, boolean secondFlag, DeviceScreenConfiguration deviceScreenConfiguration, Function1 function1, Function0 function0, boolean thirdFlag, int secondInt) {
        this.mode = 1;
        this.modifierOrItems = list;
        this.firstInt = firstInt;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.styleOrState = deviceScreenConfiguration;
        this.textOrContent = function1;
        this.callback = function0;
        this.thirdFlag = thirdFlag;
        this.secondInt = secondInt;
    }

    /**
     * Mode 0 constructor for the small button.
     */
    public ComposableAdapter(Modifier modifier, MutableInteractionSource mutableInteractionSource, boolean firstFlag, String str, boolean secondFlag, boolean thirdFlag, Function0 function0, int firstInt, int secondInt) {
        this.mode = 0;
        this.modifierOrItems = modifier;
        this.styleOrState = mutableInteractionSource;
        this.firstFlag = firstFlag;
        this.textOrContent = str;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = function0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Mode 3 constructor for the check item.
     */
    public ComposableAdapter(String str, Modifier modifier, TextType textType, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 function0, int firstInt, int secondInt) {
        this.mode = 3;
        this.textOrContent = str;
        this.modifierOrItems = modifier;
        this.styleOrState = textType;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = function0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Mode 4 constructor for the switch item, with the text style kept in styleOrState.
     */
    public ComposableAdapter(String str, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, TextStyle textStyle, Function0 function0, int firstInt, int secondInt) {
        this.mode = 4;
        this.textOrContent = str;
        this.modifierOrItems = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.styleOrState = textStyle;
        this.callback = function0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set before updateChangedFlags adjusts the value, e.g. captured flags 6
                // become 7; defaults pass through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                int i = this.secondInt;
                PremierButtonsKt.ButtonSmall((Modifier) this.modifierOrItems, (MutableInteractionSource) this.styleOrState, this.firstFlag, (String) this.textOrContent, this.secondFlag, this.thirdFlag, (Function0) this.callback, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Flags come from secondInt here to match the mode 1 constructor's layout.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ProfileOptionListOrganismKt.ProfileOptionListOrganism((List) this.modifierOrItems, this.firstInt, this.firstFlag, this.secondFlag, (DeviceScreenConfiguration) this.styleOrState, (Function1) this.textOrContent, (Function0) this.callback, this.thirdFlag, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float f = SwipeToDismissBoxKt.a;
                SwipeToDismissBoxKt.SwipeToDismissBox((SwipeToDismissBoxState) this.styleOrState, (Function3) this.textOrContent, (Modifier) this.modifierOrItems, this.firstFlag, this.secondFlag, this.thirdFlag, (Function3) this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ItemCheckViewKt.ItemCheckView((String) this.textOrContent, (Modifier) this.modifierOrItems, (TextType) this.styleOrState, this.firstFlag, this.secondFlag, this.thirdFlag, (Function0) this.callback, composer4, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Reached for mode 4 and also for any value outside 0 to 3, so no mode falls through
            // the switch.
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ItemSwitchViewKt.ItemSwitchHtmlView((String) this.textOrContent, (Modifier) this.modifierOrItems, this.firstFlag, this.secondFlag, this.thirdFlag, (TextStyle) this.styleOrState, (Function0) this.callback, composer5, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
