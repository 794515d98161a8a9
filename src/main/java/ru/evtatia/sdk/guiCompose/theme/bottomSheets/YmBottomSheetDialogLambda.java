/*
 * Supplies one shared composable lambda that draws nothing. When the composer allows skipping it
 * skips its group, and otherwise it only opens and closes a trace section.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Empty composable content: only emits trace events.
public final class YmBottomSheetDialogLambda implements Function2 {
    /**
     * One shared instance is enough, because the lambda captures no state.
     */
    public static final YmBottomSheetDialogLambda INSTANCE = new YmBottomSheetDialogLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int changed = ((Number) flags).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer also
        // reports that it may skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1460416864, changed, -1, "ru.evtatia.sdk.guiCompose.theme.bottomSheets.ComposableSingletons$YmBottomSheetDialogKt.lambda-1.<anonymous> (YmBottomSheetDialog.kt:34)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
