/*
 * A restartable Compose lambda that calls AppBarKt.a again with the exact arguments captured when
 * it was created. The runtime calls invoke with a Composer and a changed int. The incoming int is
 * ignored, and the flags saved at creation are used instead.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposable2 implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Function3 content;
    /**
     * Changed bits from the original call; they are converted again before each re-invocation.
     */
    public final int changedFlags;

    public AppBarComposable2(long backgroundColor, long contentColor, float elevation, PaddingValues contentPadding, Shape shape, WindowInsets windowInsets, Modifier modifier, Function3 content, int changedFlags) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is unboxed but never used, and the result comes only from the saved
     * fields.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Reads AppBarKt's static value; the result is not used.
        float appBarValue = AppBarKt.a;
        // OR-ing 1 sets the force bit before updateChangedFlags converts the flags, so a saved
        // 0b110 becomes 0b111 before conversion.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppBarKt.a(this.backgroundColor, this.contentColor, this.elevation, this.contentPadding, this.shape, this.windowInsets, this.modifier, this.content, composer, $changed);
        // Function2 must return an Object, so Unit is returned.
        return Unit.INSTANCE;
    }
}
