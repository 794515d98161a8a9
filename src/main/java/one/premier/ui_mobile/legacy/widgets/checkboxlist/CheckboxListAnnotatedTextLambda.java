/*
 * Draws a fixed AnnotatedString in the legacy paragraph style, in a color that is supplied on each
 * call as a Compose lambda taking (color, composer, change flags). invoke unboxes the color, works
 * out whether it changed, and then either emits the Text or lets the composer skip the group.
 */
package one.premier.ui_mobile.legacy.widgets.checkboxlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import one.premier.ui_core.atoms.text.TextKt;
import one.premier.ui_mobile.theme.PremierTheme;

public final class CheckboxListAnnotatedTextLambda implements Function3
{
    public final AnnotatedString text;

    public CheckboxListAnnotatedTextLambda(final AnnotatedString text) {
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long color = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int changed = ((Number)o3).intValue();
        // When the caller left bits 2 and 4 unset, the composer is asked directly whether the
        // color differs from the last call: 4 means changed, 2 means the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // Skipping is possible only when the masked flags equal 18, which needs the color marked
        // unchanged (2).
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(897318228, changed, -1,
                        "one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxList.<anonymous> (CheckboxList.kt:45)");
            }
            final TextStyle paragraph = PremierTheme.INSTANCE.getLegacyTypography(composer, 6).getParagraph();
            // Shifting by 6 moves the color's flag bits into the third argument's slot: for
            // example, changed = 4 gives 0x100, which the 0x380 mask keeps.
            TextKt.Text_HuBE_U4(this.text, paragraph, color, null, 0, false, 0, 0, 0, null, null, composer,
                    changed << 6 & 0x380, 0, 2040);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Leaves the previously emitted Text as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
