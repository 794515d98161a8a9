/*
 * Sets the alpha of a Compose graphics layer each time the layer block runs. When forceOpaque is
 * true the alpha is 1.0; otherwise it is whatever float the provider returns at that moment, so
 * the alpha follows the provider on every layer update.
 */
package valvovia;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlphaLayerUpdate implements Function1 {
    public final Function0 alphaProvider;
    public final boolean forceOpaque;
    public final int mode;

    /**
     * Mode 0 takes the first branch and any other value takes the default branch; both compute
     * alpha the same way.
     */
    public AlphaLayerUpdate(boolean z, int i, Function0 function0) {
        this.mode = i;
        this.forceOpaque = z;
        this.alphaProvider = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                float f = NavigationBarKt.a;
                // The provider is called only when forceOpaque is false, and it must return a
                // Number or the cast throws.
                graphicsLayer.setAlpha(this.forceOpaque ? 1.0f : ((Number) this.alphaProvider.invoke()).floatValue());
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) obj;
                float f2 = NavigationRailKt.a;
                graphicsLayer2.setAlpha(this.forceOpaque ? 1.0f : ((Number) this.alphaProvider.invoke()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
