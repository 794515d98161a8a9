/*
 * Compose restart callback for the in-app review dialog. It keeps the state, visibility flag,
 * dismiss callback and changed mask from the first call. On each invoke it recomposes either
 * InAppReviewDialogContent (kind 0) or InAppReviewDialog (any other kind) with them.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState;
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogContentKt;
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogKt;

public final class InAppReviewDialogLambda implements Function2 {

    public final int kind;
    public final InAppReviewDialogState state;
    public final boolean visible;
    public final Function1 onDismiss;
    public final int changedFlags;

    public InAppReviewDialogLambda(InAppReviewDialogState state, boolean visible, Function1 onDismiss, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        ((Integer) flags).intValue();
        final int changed = this.changedFlags;
        switch (kind) {
            case 0:
                // The stored mask gets its lowest bit set and goes through updateChangedFlags
                // before the call; for example, a stored 6 becomes 7 before that conversion.
                InAppReviewDialogContentKt.InAppReviewDialogContent(this.state, this.visible, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                InAppReviewDialogKt.InAppReviewDialog(this.state, this.visible, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
