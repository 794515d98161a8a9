/*
 * Supplies one shared, stateless composable lambda that draws nothing. invoke either skips its
 * group or opens and closes an optional trace event around an empty body.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemEmptySingleton implements Function2 {

    public static final ItemEmptySingleton INSTANCE = new ItemEmptySingleton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed and recomposition may be skipped
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and end are each guarded by the same check, so with tracing off neither
        // of them runs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2028569187,
                    changed,
                    -1, "ru.evtatia.sdk.guiCompose.views.listItems.other.ComposableSingletons$ItemListViewKt.lambda-2.<anonymous> (ItemListView.kt:74)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
