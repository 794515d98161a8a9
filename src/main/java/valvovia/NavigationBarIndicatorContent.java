/*
 * Composable lambda that draws the active indicator of a Material 3 navigation bar item. On each
 * invoke it either skips the group or emits a Box tagged with the layout id "indicator". The Box
 * has a graphics layer whose block is built from the captured State. It is painted in the item
 * colours' indicator colour, using the token's active indicator shape. The layer block is
 * remembered and rebuilt only when the State instance changes.
 */
package valvovia;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.NavigationBarTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.LayoutIdKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationBarIndicatorContent implements Function2 {

    public final NavigationBarItemColors colors;
    public final State state;

    public NavigationBarIndicatorContent(State state, NavigationBarItemColors navigationBarItemColors) {
        this.state = state;
        this.colors = navigationBarItemColors;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the change mask decide whether anything changed. A mask of 2 passes
        // false and lets the composer skip to the group end; any other pattern, such as 0 or 3,
        // passes true, so the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is paired: traceEventEnd below runs under the same check, so start and
                // end stay balanced.
                ComposerKt.traceEventStart(-799524251, intValue, -1, "androidx.compose.material3.NavigationBarItem.<anonymous>.<anonymous> (NavigationBar.kt:297)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            Modifier modifierLayoutId = LayoutIdKt.layoutId(companion, "indicator");
            State state = this.state;
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            // The layer block is rebuilt only when changed reports a different state object or
            // nothing has been remembered yet; otherwise the stored block is reused.
            if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new StateBoundLambda(6, state);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            long indicatorColor_0d7_KjU = this.colors.getIndicatorColor_0d7_KjU$material3();
            BoxKt.Box(BackgroundKt.background_bw27NRU(GraphicsLayerModifierKt.graphicsLayer(modifierLayoutId, function1), indicatorColor_0d7_KjU, ShapesKt.getValue(NavigationBarTokens.INSTANCE.getItemActiveIndicatorShape(), composer, 6)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the output previously emitted by this group is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
