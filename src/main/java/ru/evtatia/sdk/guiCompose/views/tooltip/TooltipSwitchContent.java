/*
 * Holds three composable bodies behind one Function2, chosen by variant: the default tooltip, the
 * onboarding tooltip, and the top bar of the SMS confirmation screen. The four Object fields take
 * different meanings per variant, and invoke casts them to the types that branch expects. A caller
 * must therefore pair the variant with matching arguments, or the casts throw ClassCastException.
 * Each branch runs the usual skip check, optional trace start, one rendering call and trace end,
 * and returns Unit.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmTopBarContent;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState;

import com.vk.recompose.logger.a_2;

public final class TooltipSwitchContent implements Function2 {
    /**
     * For variants 0 and 1, content is the Modifier, text the title String, direction a
     * TooltipDirection and state the MutableState offset. For the default branch, content is the
     * click Function0, text a State read for enabled, direction the SmsConfirmUiState and state a
     * Function0 handed to the title slot.
     */
    public final Object content;
    public final Object direction;
    public final Object state;
    public final Object text;
    // 0: default tooltip, 1: onboarding tooltip, otherwise the SMS confirm top bar
    public final int variant;

    public TooltipSwitchContent(int variant, Object content, Object text, Object direction, Object state) {
        this.variant = variant;
        this.content = content;
        this.text = text;
        this.direction = direction;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object state = this.state;
        Object direction = this.direction;
        Object text = this.text;
        Object content = this.content;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) flags).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(552974328, intValue, -1, "ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDefaultView.<anonymous> (Tooltips.kt:63)");
                    }
                    YooTheme theme = YooTheme.INSTANCE;
                    // The two tooltip variants differ only in background colour and offset
                    // accessor; this one takes the inverse background from the theme's colours.
                    // Both pass null for the click callback and the action slot with defaults mask
                    // 192, which is 64 + 128, setting bits 6 and 7, the positions of those two
                    // parameters.
                    TooltipsKt._access$TooltipContent_DanWW_k((Modifier) content, (String) text, a_2.v(theme, composer, 6), theme.getColors(composer, 6).getBackground().getInverse_0d7_KjU(), (TooltipDirection) direction, TooltipsKt._access$TooltipDefaultView$lambda$1((MutableState) state), null, null, composer, 0, 192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) flags).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-904580446, intValue2, -1, "ru.evtatia.sdk.guiCompose.views.tooltip.TooltipOnboardingView.<anonymous> (Tooltips.kt:90)");
                    }
                    YooTheme theme2 = YooTheme.INSTANCE;
                    TooltipsKt._access$TooltipContent_DanWW_k((Modifier) content, (String) text, a_2.v(theme2, composer2, 6), a_2.s(theme2, composer2, 6), (TooltipDirection) direction, TooltipsKt._access$TooltipOnboardingView$lambda$7((MutableState) state), null, null, composer2, 0, 192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) flags).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1518835129, intValue3, -1, "ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen.<anonymous> (SmsConfirmScreen.kt:72)");
                    }
                    // Enabled comes from the State passed as text, read through the
                    // SmsConfirmScreenKt accessor each time this body runs.
                    boolean enabled = SmsConfirmScreenKt.SmsConfirmScreen$lambda$3((State) text);
                    // Mask 215 is 128 + 64 + 16 + 4 + 2 + 1, setting bits 0, 1, 2, 4, 6 and 7.
                    // These line up with the null modifier, icon and secondary text, the null
                    // start slot and the two 0L colours, so only the click, the remembered title
                    // slot and enabled are supplied.
                    TopBarKt.TopBarDefault_wqdebIU_2(null, null, null, (Function0) content, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2043053746, true, new SmsConfirmTopBarContent((SmsConfirmUiState) direction, (Function0) state), composer3, 54), 0L, 0L, enabled, composer3, 196608, 215);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
