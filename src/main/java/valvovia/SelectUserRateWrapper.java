/*
 * Captures the arguments of one SelectUserRateOrganism call so it can be replayed later as a
 * function of a Composer and a changed Integer. Invoke passes back the rating item, the three
 * flags and the action in their original order, with the stored changedFlags' lowest bit set, and
 * returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.organisms.userreactions.rate.SelectUserRateOrganismKt;
import one.premier.userreactions.datalayer.objects.UserRatingItem;

public final class SelectUserRateWrapper implements Function2 {
    public final UserRatingItem ratingItem;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    public final Function0 onAction;
    public final int changedFlags;

    public SelectUserRateWrapper(UserRatingItem ratingItem, boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag, Function0 onAction, int changedFlags) {
        this.ratingItem = ratingItem;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SelectUserRateOrganismKt.SelectUserRateOrganism(this.ratingItem, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
