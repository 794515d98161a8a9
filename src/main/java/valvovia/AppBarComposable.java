/*
 * Holds every argument of one app bar call so that invoking it with a Composer repeats that call.
 * Which of two app bar functions runs is fixed at construction: the two constructors take the same
 * values in different orders and differ only in the classId they store. On invoke, the Composer
 * argument is cast and passed on, the Integer argument is unboxed, and each branch sets bit 0 of
 * the saved changed mask and normalizes it with RecomposeScopeImplKt.updateChangedFlags before the
 * call.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposable implements Function2 {
    // 0 renders the material3 bottom app bar, 1 the material top app bar
    public final int classId;
    /**
     * Colors are carried in the raw long form that both app bar functions take.
     */
    public final long containerColor;
    public final Function3 content;
    public final PaddingValues contentPadding;
    public final long contentColor;
    public final int changed;
    /**
     * Passed unchanged as the last argument of the app bar call, after the recomputed changed
     * mask.
     */
    public final int flags;
    public final float elevation;
    public final Modifier modifier;
    public final WindowInsets windowInsets;

    public AppBarComposable(Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues contentPadding, WindowInsets windowInsets, Function3 content, int changed, int flags) {
        this.classId = 0;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Selects the top app bar branch; windowInsets comes first here to match the parameter order
     * of TopAppBar_afqeVBk.
     */
    public AppBarComposable(WindowInsets windowInsets, Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues contentPadding, Function3 content, int changed, int flags) {
        this.classId = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Static read that keeps the AppBarKt class initialized
                float bottomBarConstant = AppBarKt.a;
                AppBarKt.BottomAppBar_1oL4kX8(this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.windowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            // Any classId other than 0 reaches this branch, but the two constructors only ever
            // store 0 or 1.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Static read that keeps the AppBarKt class initialized
                float topBarConstant = androidx.compose.material.AppBarKt.a;
                androidx.compose.material.AppBarKt.TopAppBar_afqeVBk(this.windowInsets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
