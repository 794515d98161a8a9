/*
 * Plain-String counterpart of the annotated checkbox text lambda: it draws the stored String with
 * the legacy paragraph style and the color passed on each call. The color's change state decides
 * whether Text is emitted again or the composer skips the group.
 */
package one.premier.ui_mobile.legacy.widgets.checkboxlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import one.premier.ui_core.atoms.text.TextKt;
import one.premier.ui_mobile.theme.PremierTheme;

public final class CheckboxListStringTextLambda implements Function3
{
    public final String text;

    public CheckboxListStringTextLambda(final String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long color = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int changed = ((Number)o3).intValue();
        // With no change bits set by the caller, the composer compares the color with its
        // remembered value and records 4 if it changed or 2 if it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // Unless the flags mark the color as unchanged, the body runs again.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1922395518, changed, -1,
                        "one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxList.<anonymous> (CheckboxList.kt:68)");
            }
            final TextStyle paragraph = PremierTheme.INSTANCE.getLegacyTypography(composer, 6).getParagraph();
            // The color flags are moved from bits 1–3 to bits 7–9 so that Text sees whether its
            // color argument changed.
            TextKt.Text_4xlOVMc(this.text, paragraph, color, null, 0, false, 0, 0, 0, null, composer,
                    changed << 6 & 0x380, 1016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Keeps the earlier output when no input changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
