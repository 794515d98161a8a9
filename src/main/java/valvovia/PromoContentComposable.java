/*
 * Captures every argument of PromoContentKt.AlwaysVisibleViews so Compose can rerun it as a
 * Function2 of Composer and int. The constructor only stores values; invoke replays them in the
 * same order with the Composer it is given.
 */
package valvovia;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.data.CuePoint;
import one.premier.features.player.data.Restrictions;
import one.premier.features.player.listeners.ui.base.PromoUiEventsListener;
import one.premier.features.player.model.RenritecTimebarViewModel;
import one.premier.features.player.ui.promo.PromoContentKt;
import one.premier.ui_core.snackbar.SnackbarHostState;

public final class PromoContentComposable implements Function2 {

    public final BoxScope boxScope;

    public final float width;

    public final float height;

    public final State visibleState;

    public final boolean visible;

    public final SnackbarHostState snackbarHostState;

    public final Restrictions restrictions;

    public final Function1 onAction;

    public final RenritecTimebarViewModel timebarViewModel;

    public final PromoUiEventsListener eventsListener;

    public final CuePoint cuePoint;

    public final boolean enabled;

    public final boolean active;

    public final OnboardingActionType actionType;

    public final String itemId;

    /**
     * First Compose changed-flags word from the original call; invoke sets bit 0 before
     * recomputing it.
     */
    public final int changed;

    /**
     * Second flags word; invoke recomputes it through updateChangedFlags without adding bits.
     */
    public final int changed1;

    /**
     * Parameters map one-to-one onto fields and onto the arguments of AlwaysVisibleViews, so a
     * parameter added to that function has to be added here, as a field, and in invoke.
     */
    public PromoContentComposable(BoxScope boxScope, float width, float height, State visibleState, boolean visible, SnackbarHostState snackbarHostState, Restrictions restrictions, Function1 onAction, RenritecTimebarViewModel timebarViewModel, PromoUiEventsListener eventsListener, CuePoint cuePoint, boolean enabled, boolean active, OnboardingActionType actionType, String itemId, int changed, int changed1) {
        this.boxScope = boxScope;
        this.width = width;
        this.height = height;
        this.visibleState = visibleState;
        this.visible = visible;
        this.snackbarHostState = snackbarHostState;
        this.restrictions = restrictions;
        this.onAction = onAction;
        this.timebarViewModel = timebarViewModel;
        this.eventsListener = eventsListener;
        this.cuePoint = cuePoint;
        this.enabled = enabled;
        this.active = active;
        this.actionType = actionType;
        this.itemId = itemId;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // The casts require a Composer and an Integer; the Integer is unboxed and its value
        // ignored.
        Composer composer = (Composer)object;
        ((Integer)object1).intValue();
        // Only changed gets bit 0 set; changed1 is passed through updateChangedFlags as stored.
        // The call's result is discarded and Unit is returned.
        PromoContentKt.AlwaysVisibleViews(this.boxScope, this.width, this.height, this.visibleState, this.visible, this.snackbarHostState, this.restrictions, this.onAction, this.timebarViewModel, this.eventsListener, this.cuePoint, this.enabled, this.active, this.actionType, this.itemId, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
