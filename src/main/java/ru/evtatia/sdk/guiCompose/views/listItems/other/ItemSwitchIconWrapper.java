/*
 * Supplies a composable lambda that draws a check or cross icon for one captured checked state.
 * invoke skips when the changed mask allows it. Otherwise it loads the drawable chosen by
 * $isChecked, reads a matching tint from YooTheme inside a replace group and emits the icon, with
 * optional trace events around the work.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class ItemSwitchIconWrapper implements Function2 {
    public final boolean $isChecked;

    public ItemSwitchIconWrapper(boolean isChecked) {
        this.$isChecked = isChecked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        long iconColor;
        // Recompose unless nothing changed and skipping is allowed
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-281606893, changed, -1, "ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListTextView.<anonymous> (ItemListView.kt:57)");
            }
            // true selects ic_apply_m and false selects ic_close_m. The same flag picks the tint
            // below, so the icon and its color always match.
            Painter painterResource = PainterResources_androidKt.painterResource(this.$isChecked ? ru.evtatia.sdk.guiCompose.R.drawable.ic_apply_m : ru.evtatia.sdk.guiCompose.R.drawable.ic_close_m, composer, 0);
            if (this.$isChecked) {
                // Each branch opens a replace group with its own key, so when isChecked flips the
                // composer replaces the earlier branch's content rather than reusing it. Both
                // branches are closed by the single endReplaceGroup after the if.
                composer.startReplaceGroup(629403200);
                iconColor = YooTheme.INSTANCE.getColors(composer, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU();
            } else {
                composer.startReplaceGroup(629404472);
                // An unchecked icon uses the theme's ghost type color instead of the default
                // symbol color.
                iconColor = YooTheme.INSTANCE.getColors(composer, 6).getType().getGhost_0d7_KjU();
            }
            composer.endReplaceGroup();
            IconKt.Icon_ww6aTOc_3(painterResource, null, null, iconColor, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached only on the skip path, when the low bits equal 2 and the composer allows
        // skipping.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
