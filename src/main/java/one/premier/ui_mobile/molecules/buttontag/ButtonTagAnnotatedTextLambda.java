/*
 * Draws a tag button's AnnotatedString label in a color supplied on each call, taking its text
 * style from the button's tokens for the chosen size. The tokens, size and text are captured at
 * construction, while the color and the composer arrive through invoke. This lets the same label
 * follow color changes without being rebuilt.
 */
package one.premier.ui_mobile.molecules.buttontag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import one.premier.ui_mobile.atoms.text.TextKt;

public final class ButtonTagAnnotatedTextLambda implements Function3
{
    /**
     * Captured when the lambda is created and fixed for its lifetime, so a different size or text
     * needs a new instance.
     */
    public final ButtonTagTokens $tokens;
    public final ButtonTagProperties.Size $size;
    public final AnnotatedString $text;

    public ButtonTagAnnotatedTextLambda(final ButtonTagTokens $tokens, final ButtonTagProperties.Size $size, final AnnotatedString $text) {
        this.$tokens = $tokens;
        this.$size = $size;
        this.$text = $text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long color = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int changed = ((Number)o3).intValue();
        // Fills in the color's change state only if the caller did not already supply it: 4 means
        // changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1593232630, changed, -1,
                        "one.premier.ui_mobile.molecules.buttontag.ButtonTag.<anonymous> (ButtonTag.kt:116)");
            }
            // The style is resolved inside the composition on each run, so it reflects the tokens'
            // current values for $size.
            final TextStyle style = this.$tokens.textStyle(this.$size, composer, 48);
            // The shifted color bits (changed << 6 & 0x380) are combined with a fixed 0x30000 flag
            // for another argument; for example, changed = 2 yields 0x30080.
            TextKt.Text_uFKsnsE(this.$text, null, color, 0, false, 1, 0, 0, style, null, null, composer,
                    changed << 6 & 0x380 | 0x30000, 0, 1754);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Used when the color is unchanged and the composer permits skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
