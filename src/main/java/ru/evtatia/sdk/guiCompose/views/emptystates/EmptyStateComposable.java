/*
 * Holds the arguments of one call to an empty-state view and replays that call when invoked as a
 * Compose restart lambda with a Composer and an Integer. The variant field picks which of two
 * EmptyStateLargeViewKt views is called. All other fields are passed through unchanged and in the
 * same order, with the saved changed flags adjusted before the call.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateComposable implements Function2 {
    // 0 draws the secondary large view, anything else the primary one
    public final int variant;
    public final Modifier modifier;
    public final Painter painter;
    public final String title;
    public final String subtitle;
    public final String actionText;
    public final boolean enabled;
    public final Function0 onActionClick;
    /**
     * Change flags and default mask of the original call; both are forwarded, the first after
     * adjustment in invoke.
     */
    public final int changed;
    public final int defaults;

    public EmptyStateComposable(Modifier modifier, Painter painter, String title, String subtitle, String actionText, boolean enabled, Function0 onActionClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.painter = painter;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.enabled = enabled;
        this.onActionClick = onActionClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the secondary view; every other value, negative ones included, falls
        // through to default.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed in before updateChangedFlags, so saved flags of 4 go through as 5;
                // the Integer argument is read and then discarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                EmptyStateLargeViewKt.EmptyStateSecondaryLargeView(modifier, painter, title, subtitle, actionText, enabled, onActionClick, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                EmptyStateLargeViewKt.EmptyStateLargeView(modifier, painter, title, subtitle, actionText, enabled, onActionClick, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
