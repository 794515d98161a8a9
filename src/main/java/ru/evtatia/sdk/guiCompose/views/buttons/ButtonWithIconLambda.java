/*
 * Composes a Material button whose content is drawn by a separate lambda holding an icon and
 * label. invoke may skip its group when the mask says nothing changed. Otherwise it builds the
 * button modifier from theme dimensions, sets elevation and content padding to zero, and remembers
 * a click handler. It then passes the button a remembered composable lambda built from the
 * captured values. The remember step sits in its own replaceable group, so it must open and close
 * within each composition.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import valvovia.ClickAction;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class ButtonWithIconLambda implements Function2 {

    public final Modifier modifier;
    public final boolean selected;
    /**
     * Wrapped by ClickAction rather than handed straight to Button.
     */
    public final Function0 onClick;
    public final boolean enabled;
    public final ButtonColors colors;
    public final String label;
    public final Painter icon;

    public ButtonWithIconLambda(Modifier modifier, boolean selected, Function0 onClick, boolean enabled, ButtonColors colors, String label, Painter icon) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final boolean selected = this.selected;
        final boolean enabled = this.enabled;
        final ButtonColors colors = this.colors;
        final String label = this.label;
        final Painter icon = this.icon;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips when the mask's low two bits are 2 and the composer may skip; a mask of 2
        // qualifies, while 0 or 1 always composes.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(572448402, intValue, -1, "ru.evtatia.sdk.guiCompose.views.buttons.ButtonWithIcon.<anonymous> (ButtonWithIcon.kt:41)");
            }
            // Modifiers apply in order: a test tag on the caller's modifier, then clipping to a
            // rounded shape with the theme's radiusS, then width at the maximum intrinsic size,
            // then the theme's button height.
            Modifier buttonModifier = SizeKt.height_3ABfNKs(IntrinsicKt.width(ClipKt.clip(TestTagKt.testTag(this.modifier, "Button.button"), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(YooTheme.INSTANCE.getDimens(composer, 6).getRadiusS_D9Ej5fM())), IntrinsicSize.Max), YooTheme.INSTANCE.getDimens(composer, 6).getButtonHeight_D9Ej5fM());
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // Every elevation level passed is zero.
            ButtonElevation elevation = buttonDefaults.elevation_R_JCAzs(0f, 0f, 0f, 0.0F, 0.0F, composer, ButtonDefaults.$stable << 15 | 0x1b6, 24);
            // Zero content padding on all sides.
            PaddingValues contentPadding = PaddingKt.PaddingValues_0680j_4(0f);
            // Must be matched by endReplaceGroup before Button is called, or the composer's groups
            // go out of balance.
            composer.startReplaceGroup(1761624418);
            // Uses bitwise | rather than || so both changed calls always run. Each one records its
            // argument in the slot table, and skipping one would shift the slots read on the next
            // pass.
            boolean changed = composer.changed(selected) | composer.changed(this.onClick);
            Object remembered = composer.rememberedValue();
            // Builds a new ClickAction when selected or onClick changed, or when the slot still
            // holds the Empty marker on first composition; otherwise the stored handler is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickAction(selected, 2, this.onClick);
                composer.updateRememberedValue(remembered);
            }
            Function0 onButtonClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The content lambda is remembered under its own key and receives selected, colors,
            // enabled, label and icon.
            ButtonKt.Button(onButtonClick, buttonModifier, enabled, null, elevation, null, null, colors, contentPadding,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1945927038, true, new ButtonWithIconContentLambda(selected, colors, enabled, label, icon), composer, 54),
                    composer, 905969664, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
