/*
 * Wraps a three-argument composable content lambda as a two-argument Compose body, which calls
 * that content with true and a fixed changed mask of 6, or skips the group when the composer
 * allows it.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda implements Function2 {
    public final Function3 content;

    public AppBarContentLambda(Function3 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // The composer may skip when the low two bits of changed equal 2, for example changed 6
        // gives 6 & 3 = 2; skipToGroupEnd then keeps the composition's group structure consistent.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674885936, changed, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:964)");
            }
            this.content.invoke(true, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
