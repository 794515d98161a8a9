/*
 * Compose restart lambda that, given a Composer and an Integer, re-runs one of six boolean-taking
 * composables picked by kind. Kinds 0 to 2 call the composable with the stored flag after
 * normalising the stored changed mask with bit 0 set. Kinds 3 and above pass the flag, the raw
 * mask and the incoming Integer to a or f and return that result, and any kind above 4 goes to
 * SmsConfirmScreenKt.f.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationKt;
import one.premier.features.player.orientation.OrientationHelpersKt;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonSkeletonKt;

import ru.evtatia.sdk.auth.ui.compose.ProgressIndicatorKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

public final class BooleanComposableLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final int changed;

    public BooleanComposableLambda(boolean flag, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The Integer is only unboxed, so a null here throws, but its value is otherwise
                // unused in kinds 0 to 2.
                num.intValue();
                // ORing in 1 sets the lowest bit of the changed mask before updateChangedFlags;
                // e.g. a stored 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BannerCommunicationKt.Defocus(this.flag, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CellButtonSkeletonKt.CellButtonSkeleton(this.flag, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrientationHelpersKt.RequestSystemBars(this.flag, composer, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                return ProgressIndicatorKt.a(this.flag, this.changed, composer, num.intValue());
            case 4:
                return PhoneCallScreenKt.a(this.flag, this.changed, composer, num.intValue());
            default:
                return SmsConfirmScreenKt.f(this.flag, this.changed, composer, num.intValue());
        }
    }
}
