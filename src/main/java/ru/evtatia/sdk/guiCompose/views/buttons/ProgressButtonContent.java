/*
 * Renders a filled button with caller-supplied colors and a label that reflects progress, and a
 * composer runs it as a content block. Each run tags the modifier, sets the theme button height
 * and clips it to the theme's small corner radius. It then builds zero elevation and zero padding
 * and remembers a click handler keyed on enabled and onClick. These go to the Material Button
 * together with a label lambda built from inProgress, colors, enabled and text.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import valvovia.ClickAction;
import valvovia.ComposeSlotLambda2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class ProgressButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean inProgress;
    /**
     * Passed unchanged both to Button and to the label lambda.
     */
    public final ButtonColors colors;
    public final String text;

    public ProgressButtonContent(Modifier modifier, boolean enabled, Function0 onClick, boolean inProgress,
            ButtonColors colors, String text) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.inProgress = inProgress;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Skip recomposition when nothing changed
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1182278675, intValue, -1,
                        "ru.evtatia.sdk.guiCompose.views.buttons.ProgressButton.<anonymous> (ProgressButton.kt:34)");
            }
            Modifier taggedModifier = TestTagKt.testTag(modifier, "Button.button");
            YooTheme theme = YooTheme.INSTANCE;
            // Clipping is the only source of the rounded corners, because shape and border are
            // passed to Button as null.
            Modifier clippedModifier = ClipKt.clip(SizeKt.height_3ABfNKs(taggedModifier,
                    theme.getDimens(composer, 6).getButtonHeight_D9Ej5fM()),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(theme.getDimens(composer, 6).getRadiusS_D9Ej5fM()));
            ButtonDefaults defaults = ButtonDefaults.INSTANCE;
            float zero = 0;
            // All the elevations are zero, so the button stays flat when pressed or disabled.
            ButtonElevation elevation = defaults.elevation_R_JCAzs(Dp.constructor_impl(zero), Dp.constructor_impl(zero),
                    Dp.constructor_impl(zero), 0.0F, 0.0F, composer, ButtonDefaults.$stable << 15 | 0x1b6, 24);
            PaddingValues values = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(zero));
            composer.startReplaceGroup(1232920688);
            boolean enabled = this.enabled;
            // This handler is keyed on enabled, not inProgress, so toggling inProgress alone keeps
            // the stored ClickAction.
            boolean changed = composer.changed(enabled);
            Function0 onClick = this.onClick;
            boolean inputsChanged = changed | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            // Empty means nothing has been stored yet, which is the case on the first composition.
            if (inputsChanged || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new ClickAction(enabled, 4, onClick);
                composer.updateRememberedValue(remembered);
            }
            Function0 function = (Function0) remembered;
            composer.endReplaceGroup();
            String text = this.text;
            ButtonColors colors = this.colors;
            boolean inProgress = this.inProgress;
            // The enabled value that keys the handler also goes to Button and to the label, so all
            // three stay consistent within one run.
            ButtonKt.Button(function, clippedModifier, enabled, null, elevation, null, null, colors, values,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(748272163, true,
                    new ComposeSlotLambda2(inProgress, colors, enabled, text), composer, 54), composer, 905969664, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
