/*
 * Provides two shared composable lambdas, one per kind, that emit no UI of their own. invoke skips
 * the group when the low two bits of its flags equal 2 and the Composer can skip. Otherwise it
 * only opens and closes a trace event, and only while tracing is on. The two branches differ only
 * in their trace key and label.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YmInfoDialogSingletonLambda implements Function2 {
    public final int kind;

    /**
     * Shared instances for kind 0 and kind 1. They hold no other state, so one object of each kind
     * serves every caller.
     */
    public static final YmInfoDialogSingletonLambda lambda1Instance = new YmInfoDialogSingletonLambda(0);
    public static final YmInfoDialogSingletonLambda lambda2Instance = new YmInfoDialogSingletonLambda(1);

    public YmInfoDialogSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int changed = ((Number) flags).intValue();
        switch (kind) {
            case 0:
                // For example, flags 2 on a skipping Composer skips. Flags 1, or a Composer that
                // is not skipping, runs the trace calls and nothing else.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(878557842, changed, -1, "ru.evtatia.sdk.guiCompose.views.dialogs.ComposableSingletons$YmInfoDialogKt.lambda-1.<anonymous> (YmInfoDialog.kt:50)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, including values beyond 1 if an instance is
            // constructed directly.
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-749267808, changed, -1, "ru.evtatia.sdk.guiCompose.views.dialogs.ComposableSingletons$YmInfoDialogKt.lambda-2.<anonymous> (YmInfoDialog.kt:83)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
