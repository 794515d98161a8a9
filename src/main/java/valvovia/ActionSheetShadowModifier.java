/*
 * Builds a composed Modifier that draws a shadow with drawWithCache from the color and elevation
 * fixed at construction. During composition it keeps one remembered ShadowDrawCache and rebuilds
 * it only when either value changes.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionSheetShadowModifier implements Function3 {
    public final int shadowColor;
    public final float shadowElevation;

    public ActionSheetShadowModifier(int i, float f) {
        this.shadowColor = i;
        this.shadowElevation = f;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ComposedModifierHelpers.startComposed((Integer) obj3, composed, "$this$composed", composer, 756284002);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(756284002, intValue, -1, "one.premier.ui_mobile.organisms.actionsheet.actionSheetShadow.<anonymous> (ActionSheetShadow.kt:22)");
        }
        int i = this.shadowColor;
        boolean changed = composer.changed(i);
        float f = this.shadowElevation;
        // The non-short-circuit | makes both changed calls run, and each records its value in the
        // slot table. With || a changed color would skip the elevation check. Example: color kept
        // and elevation 4f to 8f gives true.
        boolean changed2 = changed | composer.changed(f);
        Object rememberedValue = composer.rememberedValue();
        if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
            // ShadowDrawCache takes elevation first and color second, the reverse order of this
            // class's constructor.
            rememberedValue = new ShadowDrawCache(f, i);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier drawWithCache = DrawModifierKt.drawWithCache(composed, (Function1) rememberedValue);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return drawWithCache;
    }
}
