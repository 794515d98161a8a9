/*
 * String-label variant of the tag button text lambda: it draws $text in the color passed to
 * invoke, using the style that the tokens give for $size. Only the color and the composer change
 * between calls; everything else is captured once in the constructor.
 */
package one.premier.ui_mobile.molecules.buttontag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import one.premier.ui_mobile.atoms.text.TextKt;

public final class ButtonTagStringLambda implements Function3
{
    public final ButtonTagTokens $tokens;
    public final ButtonTagProperties.Size $size;
    public final String $text;

    public ButtonTagStringLambda(final ButtonTagTokens $tokens, final ButtonTagProperties.Size $size, final String $text) {
        this.$tokens = $tokens;
        this.$size = $size;
        this.$text = $text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long color = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int changed = ((Number)o3).intValue();
        // If the change bits for the color are still clear, they are filled in from
        // composer.changed, with 4 for changed and 2 for the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1759849344, changed, -1,
                        "one.premier.ui_mobile.molecules.buttontag.ButtonTag.<anonymous> (ButtonTag.kt:71)");
            }
            // Reads the size-specific text style from the tokens during composition, so the style
            // is not cached in the lambda.
            final TextStyle style = this.$tokens.textStyle(this.$size, composer, 48);
            // The color's flags are moved into Text's third-argument slot and the constant 0x30000
            // flag is added; for example, changed = 4 gives 0x30100.
            TextKt.Text_r0FwUIY(this.$text, null, color, 0, false, 1, 0, 0, style, null, composer,
                    changed << 6 & 0x380 | 0x30000, 730);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // The label already on screen stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
