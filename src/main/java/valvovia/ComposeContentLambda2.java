/*
 * Packages the arguments for restarting one of five composable calls into a single Function2 that
 * the Compose runtime can invoke later: a tooltip, a bottom navigation item, a radio button, a
 * switch or a tariff change warning dialog. Each constructor fixes the variant and stores its
 * arguments in four generic object slots, two boolean flags and the changed mask. When invoked
 * with a composer, invoke casts the slots back to the types that variant stored and calls the
 * matching composable again. Slot order differs between variants, so a constructor and its switch
 * branch must be changed together.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.RadioButtonColors;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.tv.widgets.PremierRadioButtonKt;
import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TariffChangeWarningDialogOrganismKt;
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate;
import one.premier.handheld.presentationlayer.models.navigation.NavigationStore;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

public final class ComposeContentLambda2 implements Function2 {

    /**
     * Generic argument slots whose type and meaning depend on variant; every constructor fills all
     * four.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Two boolean arguments whose position in the final call differs by variant.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The caller's changed bitmask, forwarded again on each invocation.
     */
    public final int changed;
    // Selects which composable is called on invocation.
    public final int variant;

    /**
     * Variant 1: the template is the receiver, and the state, tab item and screen configuration
     * fill slots two to four.
     */
    public ComposeContentLambda2(BottomNavigationTemplate bottomNavigationTemplate, boolean firstFlag, NavigationStore.State state, NavigationTabItem navigationTabItem, DeviceScreenConfiguration deviceScreenConfiguration, boolean secondFlag, int changed) {
        this.variant = 1;
        this.first = bottomNavigationTemplate;
        this.second = state;
        this.third = navigationTabItem;
        this.fourth = deviceScreenConfiguration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    /**
     * Variant 3: the box scope goes first, then the colors, the callback and the interaction
     * source. The two flags reach SwitchImpl in the order given here.
     */
    public ComposeContentLambda2(BoxScope boxScope, boolean firstFlag, boolean secondFlag, SwitchColors switchColors, Function0 function0, InteractionSource interactionSource, int changed) {
        this.variant = 3;
        this.first = boxScope;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = switchColors;
        this.third = function0;
        this.fourth = interactionSource;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.variant) {
            case 0:
                TooltipState tooltipState = (TooltipState) firstArg;
                MutableState mutableState = (MutableState) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Function2 function2 = (Function2) fourthArg;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // OR-ing in 1 sets the low force bit, so the restarted composable is not skipped.
                // updateChangedFlags then adjusts the stored bits before they are reused.
                BasicTooltipKt.b(this.firstFlag, tooltipState, mutableState, this.secondFlag, modifier, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Slot order matches the variant-1 constructor: template, state, tab item,
                // configuration.
                BottomNavigationTemplate bottomNavigationTemplate = (BottomNavigationTemplate) firstArg;
                NavigationStore.State state = (NavigationStore.State) secondArg;
                NavigationTabItem navigationTabItem = (NavigationTabItem) thirdArg;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) fourthArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                bottomNavigationTemplate.BottomNavigationItem(this.firstFlag, state, navigationTabItem, deviceScreenConfiguration, this.secondFlag, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Variant 2 stores the interaction source in the second slot and the modifier in
                // the third, so these casts read them crosswise to match its constructor.
                Function0 onClick = (Function0) firstArg;
                Modifier radioModifier = (Modifier) thirdArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) secondArg;
                RadioButtonColors radioButtonColors = (RadioButtonColors) fourthArg;
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                float radioButtonDimension = PremierRadioButtonKt.RadioButtonDimension;
                PremierRadioButtonKt.PremierRadioButton(this.firstFlag, onClick, radioModifier, this.secondFlag, mutableInteractionSource, radioButtonColors, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                BoxScope boxScope = (BoxScope) firstArg;
                SwitchColors switchColors = (SwitchColors) secondArg;
                Function0 function0 = (Function0) thirdArg;
                InteractionSource interactionSource = (InteractionSource) fourthArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                float switchDimension = SwitchKt.a;
                SwitchKt.SwitchImpl(boxScope, this.firstFlag, this.secondFlag, switchColors, function0, interactionSource, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The default branch serves variant 4 and any other value. It expects the text
                // first and the three callbacks after it.
                String text = (String) firstArg;
                Function0 firstAction = (Function0) secondArg;
                Function0 secondAction = (Function0) thirdArg;
                Function0 thirdAction = (Function0) fourthArg;
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Both flags lead the argument list here, ahead of the text and the callbacks.
                TariffChangeWarningDialogOrganismKt.TariffChangeWarningDialogOrganism(this.firstFlag, this.secondFlag, text, firstAction, secondAction, thirdAction, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: the first flag comes before the tooltip state, and the second flag sits between
     * the mutable state and the modifier, matching the parameter order of BasicTooltipKt.b.
     */
    public ComposeContentLambda2(boolean firstFlag, TooltipState tooltipState, MutableState mutableState, boolean secondFlag, Modifier modifier, Function2 function2, int changed) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.first = tooltipState;
        this.second = mutableState;
        this.secondFlag = secondFlag;
        this.third = modifier;
        this.fourth = function2;
        this.changed = changed;
    }

    /**
     * Variant 4, which invoke handles in its default branch.
     */
    public ComposeContentLambda2(boolean firstFlag, boolean secondFlag, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.variant = 4;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = text;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = thirdAction;
        this.changed = changed;
    }

    /**
     * Variant 2: the modifier goes into the third slot and the interaction source into the second,
     * crossing the order of the parameters.
     */
    public ComposeContentLambda2(boolean firstFlag, Function0 onClick, Modifier modifier, boolean secondFlag, MutableInteractionSource interactionSource, RadioButtonColors radioButtonColors, int changed) {
        this.variant = 2;
        this.firstFlag = firstFlag;
        this.first = onClick;
        this.third = modifier;
        this.secondFlag = secondFlag;
        this.second = interactionSource;
        this.fourth = radioButtonColors;
        this.changed = changed;
    }
}
