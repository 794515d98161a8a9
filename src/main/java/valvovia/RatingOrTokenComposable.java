/*
 * Binds three click callbacks and a changed value to one of two composable calls, chosen by
 * classId. Branch 0 calls RatingRow and returns Unit; any other classId calls
 * AuxTokenIssueControllerKt.e and returns its result.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.ui_mobile.organisms.modal.rating.RatingRowKt;

import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueControllerKt;

public final class RatingOrTokenComposable implements Function2 {
    // 0 renders the rating row, any other value delegates to the aux token controller
    public final int classId;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final int changed;

    /**
     * classId comes last here and is stored as given, so any non-zero value reaches the default
     * branch.
     */
    public RatingOrTokenComposable(Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, int changed, int classId) {
        this.classId = classId;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RatingRowKt.RatingRow(this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Unlike branch 0, the stored changed value goes to e as is, together with the
                // Composer and the unboxed Integer argument.
                return AuxTokenIssueControllerKt.e(this.onFirstClick, this.onSecondClick, this.onThirdClick, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
