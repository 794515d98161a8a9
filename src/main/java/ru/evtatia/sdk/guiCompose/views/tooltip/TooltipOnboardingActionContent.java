/*
 * Builds the body of the onboarding tooltip that carries an action. On each composition it reads
 * two theme colours and the current offset, wraps the action text in a remembered composable, and
 * hands everything to the shared tooltip content function. The constructor captures the modifier,
 * title, direction, click callback, offset state and action text, and invoke only reads them. The
 * usual skip check guards the work, and tracing brackets it when tracing is active.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

import com.vk.recompose.logger.a_2;

public final class TooltipOnboardingActionContent implements Function2 {
    public final String actionText;
    public final TooltipDirection direction;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final MutableState<Float> offsetState;
    public final String title;

    public TooltipOnboardingActionContent(Modifier modifier, String title, TooltipDirection direction, Function0<Unit> onClick, MutableState<Float> offsetState, String actionText) {
        this.modifier = modifier;
        this.title = title;
        this.direction = direction;
        this.onClick = onClick;
        this.offsetState = offsetState;
        this.actionText = actionText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(814715119, intValue, -1, "ru.evtatia.sdk.guiCompose.views.tooltip.TooltipOnboardingActionView.<anonymous> (Tooltips.kt:120)");
            }
            YooTheme theme = YooTheme.INSTANCE;
            long contentColor = a_2.v(theme, composer, 6);
            long backgroundColor = a_2.s(theme, composer, 6);
            // The offset is read here, during composition, from offsetState through the TooltipsKt
            // accessor, so each run picks up the value the state holds at that moment.
            float offset = TooltipsKt._access$TooltipOnboardingActionView$lambda$13(this.offsetState);
            Modifier modifier = this.modifier;
            String str = this.title;
            TooltipDirection tooltipDirection = this.direction;
            Function0<Unit> function0 = this.onClick;
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions, so the action slot keeps its identity while the captured action text
            // is refreshed on each run.
            ComposableLambda actionContent = ComposableLambdaKt.rememberComposableLambda(1033558137, true, new TooltipActionText(this.actionText), composer, 54);
            TooltipsKt._access$TooltipContent_DanWW_k(modifier, str, contentColor, backgroundColor, tooltipDirection, offset, function0, actionContent, composer, 12582912, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
