/*
 * Renders a tab label in the color given to invoke, first shortening the stored AnnotatedString to
 * $maxLength characters plus an ellipsis when it is longer. The text style comes from TabTokens
 * for the captured size, and truncation runs again each time the body executes.
 */
package one.premier.ui_mobile.molecules.tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import one.premier.ui_core.atoms.text.TextKt;

public final class TabTruncatedTextLambda implements Function3
{
    /**
     * Number of characters kept before the ellipsis is added; the label is left alone when its
     * length is at most this value.
     */
    public final int $maxLength;
    public final AnnotatedString $text;
    public final TabProperties.Size $size;

    public TabTruncatedTextLambda(final AnnotatedString $text, final int $maxLength, final TabProperties.Size $size) {
        this.$maxLength = $maxLength;
        this.$text = $text;
        this.$size = $size;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long n = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int n2 = ((Number)o3).intValue();
        // If the caller did not state whether the color changed, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((n2 & 0x6) == 0x0) {
            n2 |= (composer.changed(n) ? 4 : 2);
        }
        if (composer.shouldExecute((n2 & 0x13) != 0x12, n2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1734454538, n2, -1, "one.premier.ui_mobile.molecules.tab.Tab.<anonymous> (Tab.kt:139)");
            }
            AnnotatedString annotatedString;
            // For example, a 12-character text with maxLength 10 becomes the first 10 characters
            // followed by the ellipsis, 11 in total, and with maxLength 0 only the ellipsis
            // remains. A text of exactly maxLength characters is kept unchanged.
            if (this.$text.length() > this.$maxLength) {
                // Cut the text to the maximum length and end it with an ellipsis
                annotatedString = this.$text.subSequence(0, Math.min(this.$text.length(), this.$maxLength)).plus(new AnnotatedString("\u2026", null, 2, null));
            }
            else {
                annotatedString = this.$text;
            }
            // The style is looked up from TabTokens for $size during composition, and the color
            // flags are shifted into Text's third slot along with the fixed 0x180000 flag.
            TextKt.Text_HuBE_U4(annotatedString, TabTokens.INSTANCE.textStyle(this.$size, composer, 48), n, null, 0, false, 1, 0, 0, null, null, composer, n2 << 6 & 0x380 | 0x180000, 0, 1976);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Keeps the previous label when nothing changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
