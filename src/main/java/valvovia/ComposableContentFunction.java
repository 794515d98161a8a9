/*
 * Implements a two-argument function whose meaning is chosen by mode, with content cast to a
 * different type in each branch. Mode 0 is a composable body taking a Composer and change flags:
 * it shows an edit button when showEditButton is true and an empty group otherwise. Mode 1 takes a
 * container size and constraints and pairs swipe anchors, built from the size and both flags, with
 * the dismiss state's target value. Any other mode returns the same kind of pair, using rail
 * anchors placed at a signed width offset and the rail state's target value.
 */
package valvovia;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar.EditButtonMoleculeKt;

public final class ComposableContentFunction implements Function2 {
    /**
     * Selects the branch in invoke; showEditButton and enabled also serve as the two flags for the
     * anchor branches, and content holds a Function0 in mode 0, a SwipeToDismissBoxState in mode 1
     * and a ModalWideNavigationRailState otherwise.
     */
    public final int mode;
    public final boolean showEditButton;
    public final boolean enabled;
    public final Object content;

    /**
     * Stores isEditing in showEditButton and canStartEdit in enabled; content must match the type
     * the chosen mode casts it to, or invoke throws ClassCastException.
     */
    public ComposableContentFunction(int mode, Object onEditButtonClick, boolean isEditing, boolean canStartEdit) {
        this.mode = mode;
        this.showEditButton = isEditing;
        this.enabled = canStartEdit;
        this.content = onEditButtonClick;
    }

    /**
     * Always selects mode 1, so sortMode and reverseDirection become the flags handed to
     * SwipeAnchorsLambda.
     */
    public ComposableContentFunction(SwipeToDismissBoxState dismissState, boolean sortMode, boolean reverseDirection) {
        this.mode = 1;
        this.content = dismissState;
        this.showEditButton = sortMode;
        this.enabled = reverseDirection;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Object content = this.content;
        boolean enabled = this.enabled;
        boolean showEditButton = this.showEditButton;
        switch (mode) {
            case 0:
                Function0 it = (Function0)content;
                Composer composer = (Composer) first;
                int $changed = ((Number) second).intValue();
                // The body runs unless the low two bits of $changed equal 2 and the composer
                // reports it may skip; the else branch keeps the earlier output in that case.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-51187218, $changed, -1, "one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar.ProfileDownloadsTopBar.<anonymous> (ProfileDownloadsTopBar.kt:25)");
                    }
                    // Two distinct replace-group keys keep the with-button and empty shapes apart,
                    // so toggling showEditButton swaps groups instead of reusing one; both paths
                    // share the endReplaceGroup below.
                    if (showEditButton) {
                        composer.startReplaceGroup(-204977615);
                        // The button gets enabled as its active flag and the stored Function0 as
                        // its click action, with no change flags passed on.
                        EditButtonMoleculeKt.EditButtonMolecule(enabled, it, composer, 0);
                    } else {
                        composer.startReplaceGroup(-205859596);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves this group's previous output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SwipeToDismissBoxState dismissState = (SwipeToDismissBoxState)content;
                IntSize containerSize = (IntSize) first;
                Constraints constraints1 = (Constraints) second;
                float swipeToDismissValue = SwipeToDismissBoxKt.a;
                // SwipeAnchorsLambda receives selector 4, the container size, then showEditButton
                // and enabled, in that order.
                Object implDraggableAnchors = AnchoredDraggableKt.DraggableAnchors(new SwipeAnchorsLambda(4, containerSize, showEditButton, enabled));
                Object currentTarget = dismissState.getTargetValue();
                // The pair always holds the anchors first and the current target value second.
                return TuplesKt.to(implDraggableAnchors, currentTarget);
            default:
                ModalWideNavigationRailState railState = (ModalWideNavigationRailState)content;
                IntSize containerSize2 = (IntSize) first;
                Constraints constraints2 = (Constraints) second;
                float wideNavigationRailValue = WideNavigationRailKt.a;
                // The width is held in the upper 32 bits of the packed size
                float offset = (int) (containerSize2.unbox_impl() >> 32);
                // showEditButton false gives offset 0; true with enabled true keeps +width; true
                // with enabled false negates it, e.g. width 320 with flags (true, false) gives
                // -320.
                if (showEditButton) {
                    if (!enabled) {
                        offset = -offset;
                    }
                } else {
                    offset = 0.0F;
                }
                // The signed offset goes to RailAnchorsLambda with selector 10.
                Object implDraggableAnchors2 = androidx.compose.material3.internal.AnchoredDraggableKt.DraggableAnchors(new RailAnchorsLambda(offset, 10));
                Object currentTarget2 = railState.getTargetValue();
                return TuplesKt.to(implDraggableAnchors2, currentTarget2);
        }
    }
}
