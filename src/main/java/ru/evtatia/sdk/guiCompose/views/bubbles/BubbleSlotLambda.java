/*
 * Chooses one of three composable bodies by variant and runs it with the given Composer. Every
 * branch first tests the changed mask and may skip its whole group. Otherwise the branch emits its
 * body between trace start and end calls, which run only while a trace is in progress. content is
 * cast to whatever type its branch needs, so it must match the variant passed to the constructor.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.navigation.BottomNavItem;
import ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationViewKt;

/**
 * Composable slot content; {@code variant} 0 wraps bubble text in a selection container,
 * 1 draws the floating button icon, any other value draws a bottom navigation tab icon.
 */
public final class BubbleSlotLambda implements Function2 {

    public final int variant;
    /**
     * Holds a Function2 for variant 0, a Painter for variant 1, and a BottomNavItem for any other
     * value. A mismatch throws ClassCastException only when invoke reaches the cast, not at
     * construction.
     */
    public final Object content;

    /**
     * The parameters take content before variant, the reverse of the field order.
     */
    public BubbleSlotLambda(Object content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Skips when the low two bits of the mask equal 2 and the composer allows
                // skipping. Mask 6 gives 6 & 3 = 2 and may skip; mask 3 gives 3 and always
                // composes.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end trace calls are guarded by the same check, so they stay
                    // paired unless tracing toggles while the body runs.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1296800759, intValue, -1, "ru.evtatia.sdk.guiCompose.views.bubbles.Bubble.<anonymous>.<anonymous>.<anonymous> (Bubbles.kt:201)");
                    }
                    // No modifier is passed, and the stored content becomes the selectable child.
                    SelectionContainerKt.SelectionContainer(null, (Function2) this.content, composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2109683072, intValue, -1, "ru.evtatia.sdk.guiCompose.views.buttons.FloatingActionButton.<anonymous> (FloatingButton.kt:24)");
                    }
                    // Draws the stored painter with a null content description and default size
                    // and tint arguments.
                    IconKt.Icon_ww6aTOc((Painter) this.content, null, null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1536212882, intValue, -1, "ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationView.<anonymous>.<anonymous>.<anonymous> (YooBottomNavigationView.kt:48)");
                    }
                    // Passes the stored navigation item with a changed mask of 0.
                    YooBottomNavigationViewKt.TabIcon((BottomNavItem) this.content, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
