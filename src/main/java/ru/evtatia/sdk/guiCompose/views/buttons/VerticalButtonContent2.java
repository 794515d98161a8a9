/*
 * Renders a button whose Material background is transparent and whose appearance is built by a
 * label lambda. That lambda receives the background color, border width, content and icon colors,
 * the icon and the text. Each run clips the modifier to the theme's small corner radius and sets
 * zero padding and zero elevation. It then passes onClick straight to Button without remembering a
 * wrapper.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class VerticalButtonContent2 implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * A nullable boxed Color, unlike the packed long colors, and forwarded to the label unchanged.
     */
    public final Color backgroundColor;
    /**
     * Not applied to Button, which gets no border, and only forwarded to the label.
     */
    public final float borderWidth;
    public final long contentColor;
    public final Painter icon;
    public final String text;
    public final long iconColor;

    public VerticalButtonContent2(Modifier modifier, Function0 onClick, boolean enabled, Color backgroundColor,
            float borderWidth, long contentColor, Painter icon, String text, long iconColor) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.borderWidth = borderWidth;
        this.contentColor = contentColor;
        this.icon = icon;
        this.text = text;
        this.iconColor = iconColor;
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
                ComposerKt.traceEventStart(60803763, intValue, -1,
                        "ru.evtatia.sdk.guiCompose.views.buttons.VerticalButton.<anonymous> (VerticalButton.kt:41)");
            }
            // No height is set here, unlike the progress buttons, so the size comes from the
            // caller's modifier and the content.
            Modifier clippedModifier = ClipKt.clip(TestTagKt.testTag(modifier, "Button.button"),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(YooTheme.INSTANCE.getDimens(composer, 6)
                    .getRadiusS_D9Ej5fM()));
            float zero = 0;
            PaddingValues values = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(zero));
            ButtonDefaults defaults = ButtonDefaults.INSTANCE;
            // Default, pressed and disabled elevations are all zero dp, as are the two trailing
            // float arguments.
            float defaultElevation = Dp.constructor_impl(zero);
            float pressedElevation = Dp.constructor_impl(zero);
            float disabledElevation = Dp.constructor_impl(zero);
            int stableFlags = ButtonDefaults.$stable;
            ButtonElevation elevation = defaults.elevation_R_JCAzs(defaultElevation, pressedElevation,
                    disabledElevation, 0.0F, 0.0F, composer, stableFlags << 15 | 0x1b6, 24);
            Color.Companion companion = Color.Companion;
            // Both the enabled and the disabled background are transparent, and the 0L content
            // colors fill defaulted slots. backgroundColor never reaches Button, so any fill it
            // gives is drawn by the label.
            ButtonColors colors = defaults.buttonColors_ro_MJ88(companion.getTransparent_0d7_KjU(), 0L,
                    companion.getTransparent_0d7_KjU(), 0L, composer, stableFlags << 12 | 0x186, 10);
            String text = this.text;
            long iconColor = this.iconColor;
            Color backgroundColor = this.backgroundColor;
            boolean enabled = this.enabled;
            float borderWidth = this.borderWidth;
            long contentColor = this.contentColor;
            Painter icon = this.icon;
            // The label lambda is remembered under a fixed key and receives every remaining field
            // on each run, including iconColor separately from contentColor.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1837395619, true,
                    new VerticalButtonLabel(backgroundColor, enabled, borderWidth, contentColor, icon, text, iconColor),
                    composer, 54);
            // onClick goes directly to Button, so a new lambda from the caller is used on the next
            // run without a remember step.
            ButtonKt.Button(onClick, clippedModifier, enabled, null, elevation, null, null, colors, values,
                    (Function3) lambda, composer, 905969664, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
