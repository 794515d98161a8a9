/*
 * Composes the body of a menu item row: an optional leading icon, the text, and an optional
 * trailing icon, each inside a CompositionLocalProvider that sets LocalContentColor from
 * MenuItemColors for the enabled state. Captured values are fixed at construction, while invoke
 * gets the Composer and the change bits on each composition. Each optional icon opens a replace
 * group whether or not it is present, with a different key per case, so adding or removing an icon
 * does not shift the slots around it.
 */
package valvovia;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuItemContent implements Function2 {
    public final Function2 $leadingIcon;
    public final MenuItemColors $colors;
    public final boolean $enabled;
    public final Function2 $trailingIcon;
    public final RowScope $this_Row;
    public final Function2 $text;

    public DropdownMenuItemContent(Function2 leadingIcon, MenuItemColors colors, boolean enabled, Function2 trailingIcon, RowScopeInstance rowScope, Function2 text) {
        this.$leadingIcon = leadingIcon;
        this.$colors = colors;
        this.$enabled = enabled;
        this.$trailingIcon = trailingIcon;
        this.$this_Row = rowScope;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Runs the body unless the low two bits of changed are 2; for example changed = 1 runs it,
        // while changed = 2 lets the composer skip if it can.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end both sit behind the same isTraceInProgress check, so they
                // stay paired.
                ComposerKt.traceEventStart(865999929, changed, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous> (Menu.kt:450)");
            }
            boolean enabled = this.$enabled;
            MenuItemColors colors = this.$colors;
            Function2 leadingIcon = this.$leadingIcon;
            if (leadingIcon != null) {
                composer.startReplaceGroup(-864613220);
                // The color is boxed with Color.box_impl because provides takes an object value.
                CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.box_impl(colors.leadingIconColor_vNxB06k$material3(enabled))), ComposableLambdaKt.rememberComposableLambda(1241781204, true, new DropdownMenuItemLeadingIconLambda(leadingIcon), composer, 54), composer, ProvidedValue.$stable | 48);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot layout in step with the branch that has an icon.
                composer.startReplaceGroup(-864293207);
                composer.endReplaceGroup();
            }
            // The text is always composed; its inner lambda also gets both icons and the row
            // scope.
            CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.box_impl(this.$colors.textColor_vNxB06k$material3(this.$enabled))), ComposableLambdaKt.rememberComposableLambda(-893579015, true, new DropdownMenuItemContentLambda(this.$this_Row, this.$leadingIcon, this.$trailingIcon, this.$text), composer, 54), composer, ProvidedValue.$stable | 48);
            Function2 trailingIcon = this.$trailingIcon;
            if (trailingIcon != null) {
                composer.startReplaceGroup(-863394951);
                // Same pattern as the leading icon, with the color from trailingIconColor for the
                // enabled state.
                CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.box_impl(this.$colors.trailingIconColor_vNxB06k$material3(this.$enabled))), ComposableLambdaKt.rememberComposableLambda(-782441013, true, new DropdownMenuItemContentLambda3(trailingIcon), composer, 54), composer, ProvidedValue.$stable | 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-863072055);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped pass keeps the content composed earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
