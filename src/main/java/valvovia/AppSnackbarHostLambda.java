/*
 * Renders a SnackbarHost for the held SnackbarHostState when Compose invokes it with the Composer
 * and a changed bit mask. The kind only picks which page's tracing label and key are reported, and
 * all three branches draw the same host. Each branch skips when Compose says nothing changed and
 * records trace events only while a trace is in progress.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.widgets.error.PageNotFoundPage;
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage;
import one.premier.handheld.presentationlayer.compose.pages.TechnicalBreakPage;
import one.premier.ui_core.snackbar.SnackbarHostState;
import one.premier.ui_mobile.organisms.snackbar.SnackbarHostKt;

public final class AppSnackbarHostLambda implements Function2 {
    public final int kind;
    public final SnackbarHostState state;

    public AppSnackbarHostLambda(SnackbarHostState snackbarHostState, int kind) {
        this.kind = kind;
        this.state = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                int stable = AbstractDialogPage.$stable;
                // With changed = 2 the low two bits equal 2, so the first argument is false and
                // the composer may skip, landing in skipToGroupEnd; with changed = 0 or 3 the body
                // runs. The low bit is passed along for the composer's own decision.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1624695186, changed, -1, "one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage.AppSnackbarHost.<anonymous> (AbstractDialogPage.kt:28)");
                    }
                    // The null second argument with the trailing default mask 2 leaves that
                    // parameter at its default, and the 0 reports no changed parameters.
                    SnackbarHostKt.SnackbarHost(this.state, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps over the group this lambda would have emitted, so the
                    // composition stays in step without redrawing the host.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = PageNotFoundPage.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(433373643, changed, -1, "one.premier.composeatomic.mobile.widgets.error.PageNotFoundPage.AppSnackbarHost.<anonymous> (PageNotFoundPage.kt:27)");
                    }
                    SnackbarHostKt.SnackbarHost(this.state, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 renders with the third page's trace label and key.
            default: {
                int stable = TechnicalBreakPage.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1240719726, changed, -1, "one.premier.handheld.presentationlayer.compose.pages.TechnicalBreakPage.AppSnackbarHost.<anonymous> (TechnicalBreakPage.kt:27)");
                    }
                    SnackbarHostKt.SnackbarHost(this.state, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
