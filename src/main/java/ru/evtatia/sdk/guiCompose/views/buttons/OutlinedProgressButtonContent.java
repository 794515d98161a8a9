/*
 * Draws an outlined button whose border, colors and click handling depend on whether it is enabled
 * and in progress. A composer runs it as a content block. Each run reads the height, stroke width
 * and corner radius from YooTheme, and builds a border stroke, zero padding, zero elevation and
 * transparent-background colors. It passes these, with a remembered click handler and a remembered
 * label lambda, to the Material Button. The fields are fixed at construction, and invoke expects a
 * Composer followed by an Integer change mask.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import valvovia.ClickAction;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

/**
 * Captured arguments are read on every run that is not skipped, so the same instance renders the
 * same button until it is replaced.
 */
public final class OutlinedProgressButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A packed color value that serves both as the outline color when enabled and as the enabled
     * content color.
     */
    public final long contentColor;
    /**
     * Keys the remembered click handler and is also handed to the label lambda.
     */
    public final boolean inProgress;
    public final Function0 onClick;
    public final String text;

    public OutlinedProgressButtonContent(Modifier modifier, boolean enabled, long contentColor, boolean inProgress,
            Function0 onClick, String text) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.inProgress = inProgress;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The second argument is the change mask, and only its low two bits are tested below.
        int intValue = ((Number) o1).intValue();
        // Skip recomposition when nothing changed
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is paired, with traceEventEnd at the end of this branch guarded by the same
            // check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1658804560, intValue, -1,
                        "ru.evtatia.sdk.guiCompose.views.buttons.OutlinedProgressButton.<anonymous> (OutlinedProgressButton.kt:32)");
            }
            // The test tag lets UI tests find this node, and the theme button height is applied on
            // top of the tagged modifier.
            Modifier taggedModifier = TestTagKt.testTag(this.modifier, "Button.button");
            YooTheme theme = YooTheme.INSTANCE;
            Modifier sizedModifier = SizeKt.height_3ABfNKs(taggedModifier,
                    theme.getDimens(composer, 6).getButtonHeight_D9Ej5fM());
            float buttonOutlineStrokeWidth_D9Ej5fM = theme.getDimens(composer, 6).getButtonOutlineStrokeWidth_D9Ej5fM();
            // The replace group wraps a branch that reads theme colors only when the button is
            // disabled, so the slot layout stays consistent whichever branch runs. Its start and
            // end calls must stay balanced.
            composer.startReplaceGroup(-55578061);
            boolean enabled = this.enabled;
            long contentColor = this.contentColor;
            // With enabled true the outline uses the caller's contentColor, and with enabled false
            // it uses the theme background's action ripple color.
            long borderColor = enabled ? contentColor
                    : theme.getColors(composer, 6).getBackground().getActionRipple_0d7_KjU();
            composer.endReplaceGroup();
            BorderStroke stroke = BorderStrokeKt.BorderStroke_cXLIe8U(buttonOutlineStrokeWidth_D9Ej5fM, borderColor);
            float zero = 0;
            // Zero dp on every side, so the label gets no default inner padding.
            PaddingValues values = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(zero));
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(theme.getDimens(composer, 6)
                    .getRadiusS_D9Ej5fM());
            ButtonDefaults defaults = ButtonDefaults.INSTANCE;
            // With a transparent background only the stroke marks the button's edge. contentColor
            // is used when enabled and disabledContentColor when disabled.
            long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
            long disabledContentColor = com.vk.recompose.logger.a_2.b(theme, composer, 6);
            int stableFlags = ButtonDefaults.$stable;
            ButtonColors colors = defaults.outlinedButtonColors_RGew2ao(transparent_0d7_KjU, this.contentColor,
                    disabledContentColor, composer, stableFlags << 9 | 6, 0);
            // The default, pressed and disabled elevations are zero dp, and the two trailing float
            // arguments are also zero, so the button casts no shadow in any of these states.
            ButtonElevation elevation = defaults.elevation_R_JCAzs(Dp.constructor_impl(zero), Dp.constructor_impl(zero),
                    Dp.constructor_impl(zero), 0.0F, 0.0F, composer, stableFlags << 15 | 0x1b6, 24);
            composer.startReplaceGroup(-55582606);
            boolean inProgress = this.inProgress;
            boolean changed = composer.changed(inProgress);
            Function0 onClick = this.onClick;
            boolean inputsChanged = changed | composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt only when inProgress or onClick changes, or when the slot
            // still holds Empty on the first composition. Otherwise the stored instance is reused,
            // so Button receives the same lambda object.
            if (inputsChanged || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new ClickAction(inProgress, 3, onClick);
                composer.updateRememberedValue(remembered);
            }
            Function0 function = (Function0) remembered;
            composer.endReplaceGroup();
            // The label lambda is remembered under a fixed key and is refreshed each run with the
            // current contentColor, inProgress and text.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1875935424, true,
                    new OutlinedProgressButtonLabel(contentColor, inProgress, this.text), composer, 54);
            // The interaction source is null, and the other arguments are the pieces built above,
            // in Button's parameter order.
            ButtonKt.Button(function, sizedModifier, this.enabled, null, elevation, shape, stroke, colors, values,
                    (Function3) lambda, composer, 905969664, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
