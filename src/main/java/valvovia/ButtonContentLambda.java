/*
 * Emits one of two button composables, chosen by kind. The constructor overload fixes kind: the
 * (Modifier, Function0, ...) form sets 1 and stores ButtonColors, and the (Function0, Modifier,
 * ...) form sets 0 and stores an ImageVector, both in the shared style field. invoke receives a
 * Composer and a changed-flags int. Kind 0 emits an icon button whose content lambda gets the icon
 * and label. Any other kind emits a material Button with a test tag, themed height and rounded
 * clip, zero padding and zero elevation. Both branches skip their body and call skipToGroupEnd
 * when the flags show no change and the composer may skip.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class ButtonContentLambda implements Function2 {
    /**
     * 0 selects the icon button and 1 the flat button. invoke treats every value other than 0 as
     * the flat button.
     */
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    // ButtonColors for the flat button, ImageVector for the icon button
    public final Object style;
    public final String label;

    public ButtonContentLambda(Modifier modifier, Function0 function0, boolean z, ButtonColors buttonColors, String str) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z;
        this.style = buttonColors;
        this.label = str;
    }

    public ButtonContentLambda(Function0 function0, Modifier modifier, boolean z, ImageVector imageVector, String str) {
        this.kind = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.style = imageVector;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two flag bits equal 2 and the composer agrees to
                // skip. In the skipped case, skipToGroupEnd keeps the composer's slot position
                // aligned with the previous composition.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1124908186, intValue, -1, "androidx.compose.material3.IconButtonWithTooltip.<anonymous> (DatePicker.kt:2286)");
                    }
                    // The ImageVector cast holds only because kind 0 is set solely by the
                    // constructor that stores an ImageVector. rememberComposableLambda keeps one
                    // lambda instance across recompositions and refreshes its block.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1301085432, true, new DialogContentLambda2(4, (ImageVector) this.style, this.label), composer, 54);
                    IconButtonKt.IconButton(this.onClick, this.modifier, this.enabled, null, null, null, (Function2) rememberComposableLambda, composer, 1572864, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This is the same skip rule as the icon branch, written out: it executes when the
                // low flag bits are not 2 or when the composer is not currently skipping.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(152652831, intValue2, -1, "ru.evtatia.sdk.guiCompose.views.buttons.FlatButton.<anonymous> (FlatButton.kt:31)");
                    }
                    // The fixed tag "Button.button" is the hook UI tests use to locate this
                    // button.
                    Modifier testTag = TestTagKt.testTag(this.modifier, "Button.button");
                    YooTheme theme = YooTheme.INSTANCE;
                    // Height and corner radius are read from the theme's dimensions through the
                    // composer on every execution, so they follow the theme in effect. The height
                    // is applied before the clip, so the rounding is cut from the sized box.
                    Modifier clipped = ClipKt.clip(SizeKt.height_3ABfNKs(testTag, theme.getDimens(composer2, 6).getButtonFlatHeight_D9Ej5fM()), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(theme.getDimens(composer2, 6).getRadiusS_D9Ej5fM()));
                    // A single zero is reused for the content padding and for three Dp elevations,
                    // and the remaining two elevation arguments are also 0, giving a button with
                    // no inset and no shadow.
                    float zero = 0;
                    PaddingValues padding = PaddingKt.PaddingValues_0680j_4(androidx.compose.ui.unit.Dp.constructor_impl(zero));
                    ButtonElevation elevation = ButtonDefaults.INSTANCE.elevation_R_JCAzs(androidx.compose.ui.unit.Dp.constructor_impl(zero), androidx.compose.ui.unit.Dp.constructor_impl(zero), androidx.compose.ui.unit.Dp.constructor_impl(zero), 0.0F, 0.0F, composer2, ButtonDefaults.$stable << 15 | 0x1b6, 24);
                    // The click wrapper is remembered inside a replace group. It is rebuilt only
                    // on first composition (empty slot) or when composer.changed reports a new
                    // onClick, so Button receives the same Function0 instance while onClick stays
                    // the same.
                    composer2.startReplaceGroup(-225888053);
                    Function0 onClick = this.onClick;
                    boolean changed = composer2.changed(onClick);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new ActionWrapper(onClick, 10);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1590231599, true, new ru.evtatia.sdk.guiCompose.views.buttons.g_2(this.label), composer2, 54);
                    // The ButtonColors cast holds only because kind 1 is set solely by the
                    // constructor that stores ButtonColors.
                    ButtonKt.Button(function0, clipped, this.enabled, null, elevation, null, null, (ButtonColors) this.style, padding, (Function3) content, composer2, 905969664, 104);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
