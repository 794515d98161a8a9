/*
 * Captures every argument of a ModalWideNavigationRail call, along with three int masks, so the
 * call can be made again later. invoke takes a Composer and an Integer and calls
 * WideNavigationRailKt.ModalWideNavigationRail_k3FuEkE with the stored arguments and that
 * composer. It then returns Unit. The Integer is unboxed but not passed on; the masks carry the
 * change and default information into the new call.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalNavigationRailContent
        implements Function2 {

    /**
     * The last three parameters become changedFlags, changedFlags1 and defaultFlags, and they are
     * passed back in that order as the final int arguments.
     */
    public ModalNavigationRailContent(
            Modifier modifier,
            WideNavigationRailState railState,
            boolean gesturesEnabled,
            Shape shape,
            Shape drawerShape,
            WideNavigationRailColors colors,
            Function2 headerContent,
            float railWidth,
            WindowInsets windowInsets,
            Arrangement.Vertical verticalArrangement,
            ModalWideNavigationRailProperties railProperties,
            Function2 railContent,
            int i,
            int i1,
            int i2
    )
    {
        this.modifier = modifier;
        this.railState = railState;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.drawerShape = drawerShape;
        this.colors = colors;
        this.headerContent = headerContent;
        this.railWidth = railWidth;
        this.windowInsets = windowInsets;
        this.verticalArrangement = verticalArrangement;
        this.railProperties = railProperties;
        this.railContent = railContent;
        changedFlags = i;
        changedFlags1 = i1;
        defaultFlags = i2;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer, or the cast or unboxing throws.
        final Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        final float width = WideNavigationRailKt.a;
        // Only the first mask gets its lowest bit set before updateChangedFlags adjusts it. The
        // second goes through updateChangedFlags without it, and defaultFlags is passed as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0b1);
        final int i1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        final int i2 = defaultFlags;

        // Arguments follow the target's parameter order, with the composer after railContent and
        // the three masks last. Swapping two same-typed arguments, such as shape and drawerShape,
        // would still compile.
        WideNavigationRailKt.ModalWideNavigationRail_k3FuEkE(
                modifier,
                railState,
                gesturesEnabled,
                shape,
                drawerShape,
                colors,
                headerContent,
                railWidth,
                windowInsets,
                verticalArrangement,
                railProperties,
                railContent,
                composer,
                changed,
                i1,
                i2
        );
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final WideNavigationRailState railState;
    public final boolean gesturesEnabled;
    public final Shape shape;
    public final Shape drawerShape;
    public final WideNavigationRailColors colors;
    public final Function2 headerContent;
    public final float railWidth;
    public final WindowInsets windowInsets;
    public final Arrangement.Vertical verticalArrangement;
    public final ModalWideNavigationRailProperties railProperties;
    public final Function2 railContent;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
}
