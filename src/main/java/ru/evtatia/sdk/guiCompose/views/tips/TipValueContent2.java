/*
 * Supplies the icon-value body of a tip as a composable lambda. The Compose runtime calls invoke
 * with a Composer and an int flags value, and the variant field picks the fade icon view or the
 * primary one. The value text, enabled flag and icon shape are fixed at construction and only read
 * during composition, so the same instance passes the same arguments on every recomposition. Both
 * branches run in the same order: skip check, optional trace start, the icon call, then trace end.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class TipValueContent2 implements Function2 {
    public final IconShapeType iconShape;
    public final boolean isEnabled;
    public final String value;
    // 0 renders the fade icon value, anything else the primary one
    public final int variant;

    public TipValueContent2(String value, boolean isEnabled, IconShapeType iconShape, int variant) {
        this.variant = variant;
        this.value = value;
        this.isEnabled = isEnabled;
        this.iconShape = iconShape;
    }

    /**
     * Both branches return Unit.INSTANCE whether they draw or skip. Only 0 selects the fade view,
     * so a variant of 1, 7 or -1 all reach the primary branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int variant = this.variant;
        String str = this.value;
        boolean enabled = this.isEnabled;
        IconShapeType iconShapeType = this.iconShape;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) flags).intValue();
                // When the low two flag bits equal 2 and the composer allows skipping, the body is
                // skipped and the earlier output is kept. For example, flags 6 gives 6 & 3 = 2 and
                // may skip, while flags 3 gives 3 and always renders.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-751020670, intValue, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipValueFadeView.<anonymous>.<anonymous> (Tips.kt:200)");
                    }
                    IconViewsKt.IconValueFadeView(str, null, enabled, iconShapeType, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) flags).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(458197426, intValue2, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipValuePrimaryView.<anonymous>.<anonymous> (Tips.kt:177)");
                    }
                    IconViewsKt.IconValuePrimaryView(str, null, enabled, iconShapeType, composer2, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
