/*
 * Supplies one shared composable lambda that draws a fixed small-circle drawable as an icon tinted
 * with the theme's default symbol color. invoke skips when the changed mask allows it. Otherwise
 * it loads the painter through the composer, reads the tint from YooTheme for the current
 * composition and emits the icon, bracketed by optional trace events.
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

public final class ItemIconSingleton implements Function2 {
    public static final ItemIconSingleton INSTANCE = new ItemIconSingleton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed and recomposition may be skipped
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-65504371, changed, -1, "ru.evtatia.sdk.guiCompose.views.listItems.other.ComposableSingletons$ItemListViewKt.lambda-1.<anonymous> (ItemListView.kt:35)");
        }
        // The painter is loaded during composition because painterResource needs the composer. The
        // resource ID is fixed, so every invocation draws the same shape.
        Painter painterResource = PainterResources_androidKt.painterResource(
                ru.evtatia.sdk.guiCompose.R.drawable.ic_smallcircle_l,
                composer,
                0
        );
        YooTheme yooTheme = YooTheme.INSTANCE;
        // The tint is read through the composer from the theme colors, so it follows whichever
        // YooTheme colors are active in this composition.
        IconKt.Icon_ww6aTOc_3(
                painterResource,
                null,
                null,
                yooTheme.getColors(composer, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU(),
                composer,
                48,
                4
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
