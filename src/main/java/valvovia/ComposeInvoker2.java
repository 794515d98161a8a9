/*
 * Stores the arguments of one of five Compose calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fixes variant and spreads its arguments over the
 * shared first to fourth, flag, callback and int fields, so what a field holds depends on the
 * variant. invoke reads variant, casts the fields back to the types that constructor stored, and
 * calls ActionItem, IconToggleButton, Switch, TooltipBox or ProgressButton with the given
 * composer.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.window.PopupPositionProvider;

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement;
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationKt;

import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.buttons.ProgressButtonKt;

public final class ComposeInvoker2 implements Function2 {
    /**
     * 0 means ActionItem, 1 IconToggleButton, 2 Switch, 3 TooltipBox, and any other value
     * ProgressButton. Only the constructors set it, to 0 to 4.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function callback;
    /**
     * Change mask for variants 1 to 4; for variant 0 it is ActionItem's own first argument.
     */
    public final int firstInt;
    /**
     * Trailing int passed after the flags in variants 1 to 4; for variant 0 it is the change mask.
     */
    public final int secondInt;

    /**
     * Variant 3: first is the position provider, second the Function3, third the tooltip state,
     * fourth the modifier, and callback the Function2.
     */
    public ComposeInvoker2(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, boolean firstFlag, boolean secondFlag, Function2 function2, int firstInt, int secondInt) {
        this.variant = 3;
        this.first = popupPositionProvider;
        this.second = function3;
        this.third = tooltipState;
        this.fourth = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = function2;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 4: first holds the label string, second the modifier, third the colors, fourth the
     * ripple type, and callback the Function0.
     */
    public ComposeInvoker2(String str, Modifier modifier, ButtonColors buttonColors, boolean firstFlag, boolean secondFlag, RippleType rippleType, Function0 function0, int firstInt, int secondInt) {
        this.variant = 4;
        this.first = str;
        this.second = modifier;
        this.third = buttonColors;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourth = rippleType;
        this.callback = function0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 1: callback holds the Function1, first to third hold the modifier, colors and
     * interaction source, and fourth holds the Function2.
     */
    public ComposeInvoker2(boolean firstFlag, Function1 function1, Modifier modifier, boolean secondFlag, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int firstInt, int secondInt) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.callback = function1;
        this.first = modifier;
        this.secondFlag = secondFlag;
        this.second = iconToggleButtonColors;
        this.third = mutableInteractionSource;
        this.fourth = function2;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 2: like variant 1, except the Function2 sits in second, the colors in third and the
     * interaction source in fourth.
     */
    public ComposeInvoker2(boolean firstFlag, Function1 function1, Modifier modifier, Function2 function2, boolean secondFlag, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int firstInt, int secondInt) {
        this.variant = 2;
        this.firstFlag = firstFlag;
        this.callback = function1;
        this.first = modifier;
        this.second = function2;
        this.secondFlag = secondFlag;
        this.third = switchColors;
        this.fourth = mutableInteractionSource;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 0: the leading int goes into firstInt but is passed as a plain argument, while the
     * final int in secondInt serves as the change mask.
     */
    public ComposeInvoker2(int firstInt, OnboardingsActionElement onboardingsActionElement, OnboardingConfigElement onboardingConfigElement, FocusRequester focusRequester, FocusRequester focusRequester2, boolean firstFlag, boolean secondFlag, Function1 function1, int secondInt) {
        this.variant = 0;
        this.firstInt = firstInt;
        this.first = onboardingsActionElement;
        this.second = onboardingConfigElement;
        this.third = focusRequester;
        this.fourth = focusRequester2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = function1;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int changed = this.firstInt;

        Function function = this.callback;

        Object fourth = this.fourth;

        Object third = this.third;

        Object second = this.second;

        // The second argument is cast to Integer, which throws for any other type, but its value
        // is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Every case ORs 1 into its mask before updateChangedFlags, e.g. a stored 4 goes in as 5.
        // Variant 0 takes that mask from secondInt and the others from firstInt.
        switch (this.variant) {
            case 0:
                // Here the second int carries the recomposition flags
                flags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                BannerCommunicationKt.ActionItem(this.firstInt, (OnboardingsActionElement) this.first, (OnboardingConfigElement) second, (FocusRequester) third, (FocusRequester) fourth, this.firstFlag, this.secondFlag, (Function1) function, composer,
                        flags);

                break;
            case 3:
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                float f = TooltipKt.a;
                TooltipKt.TooltipBox((PopupPositionProvider)this.first, (Function3)second, (TooltipState)third, (Modifier)fourth, this.firstFlag, this.secondFlag, (Function2)function, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            case 1:
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconButtonKt.IconToggleButton(this.firstFlag, (Function1) function, (Modifier)this.first, this.secondFlag, (IconToggleButtonColors)second, (MutableInteractionSource)third, (Function2) fourth, composer, flags, this.secondInt);
                break;
            case 2:
                float switchValue = SwitchKt.a;
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SwitchKt.Switch(this.firstFlag, (Function1) function, (Modifier)this.first, (Function2)second, this.secondFlag, (SwitchColors)third, (MutableInteractionSource)fourth, composer, flags, this.secondInt);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProgressButtonKt.ProgressButton((String)this.first, (Modifier)second, (ButtonColors)third, this.firstFlag, this.secondFlag, (RippleType)fourth, (Function0)function, composer, flags, this.secondInt);
                return Unit.INSTANCE;
        }
        // Variants 0 and 1 leave the switch by break and return Unit here, the same result as the
        // other cases.
        return Unit.INSTANCE;
    }
}
