/*
 * Composable lambda that renders a bottom navigation item's label as centered text, using the
 * theme's caption bar typography and a fixed test tag. When the Compose runtime invokes it, it
 * either skips or emits a single Text call, with optional trace events around that call.
 */
package ru.evtatia.sdk.guiCompose.views.navigation;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class NavigationItemTextContent implements Function2<Composer, Integer, Unit> {
    final public BottomNavItem item;

    public NavigationItemTextContent(BottomNavItem item) {
        this.item = item;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping.
        // For example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and always
        // render.
        if ((integer & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-572052075, integer, -1, "ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationView.<anonymous>.<anonymous>.<anonymous> (YooBottomNavigationView.kt:51)");
            }

            // The label is read from the item on every non-skipped pass. Alignment is fixed to
            // center and the style comes from the theme, while the remaining arguments are passed
            // exactly as written.
            TextKt.Text__4IGK_g(item.getText(), TestTagKt.testTag(Modifier.Companion, "YooBottomNavigationView.itemText"), 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, YooTheme.INSTANCE.getTypography(composer, 6).getCaptionBar(), composer, 48, 0, 65020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
