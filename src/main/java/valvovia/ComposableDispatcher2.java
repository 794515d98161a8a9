/*
 * Routes one captured string and an int to one of many composable or screen functions, picked by a
 * numeric kind. There are two call shapes. In the first, the int gets bit 0 set and passes through
 * updateChangedFlags, the second argument's value is ignored, and Unit is returned. In the second,
 * the text, the raw int, the Composer and the unboxed second argument go to a target function
 * whose return value is passed back. Target signatures differ in argument order, so each case must
 * match its callee exactly.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.small_banner.BannerKt;
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultOrganismKt;
import one.premier.ui_mobile.molecules.cellcontent.CellContentImplKt;
import one.premier.ui_mobile.molecules.indicator.IndicatorKt;
import one.premier.ui_mobile.molecules.widgettv.WidgetTVImplKt;
import one.premier.ui_mobile.organisms.tariffcard.InfoBlockKt;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.guiCompose.views.buttons.OutlinedProgressButtonKt;
import ru.evtatia.sdk.guiCompose.views.buttons.ProgressButtonKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

public final class ComposableDispatcher2 implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final String text;
    /**
     * Depending on the branch, either marked with bit 0 as a change mask or passed to the target
     * unchanged.
     */
    public final int flags;

    /**
     * Arguments arrive as text, flags, kind, while the fields are assigned kind first.
     */
    public ComposableDispatcher2(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Cases 0 to 3 pass the text first and the Composer next; a flags value of 2 becomes 3
            // when ORed with 1, before updateChangedFlags.
            case 0:
                ((Integer) obj2).intValue();
                BannerKt.BannerImage(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Cases 1 to 3 differ only in which cell content function receives the text.
            case 1:
                ((Integer) obj2).intValue();
                CellContentImplKt.CellContentTextError(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                CellContentImplKt.CellContentTitle(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                CellContentImplKt.CellContentTextSecondary(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Cases 4 to 7 reverse that order, with the Composer first and the text last.
            case 4:
                ((Integer) obj2).intValue();
                IndicatorKt.indicatorWithTextSkeleton((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                InfoBlockKt.tariffCardAlert((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                SearchResultOrganismKt.searchResultText((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                WidgetTVImplKt.tvTitle((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            // From here on, the second argument's value is forwarded and the flags pass through
            // untouched, so the callee's own return value becomes the result.
            case 8:
                return ConfirmationHelpScreenKt.a(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ConfirmationHelpScreenKt.b(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return PhoneConfirmScreenKt.c(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return PhoneConfirmScreenKt.g(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return PhoneConfirmScreenKt.a(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            // The two progress button cases go back to the Composer-first shape with the marked
            // mask.
            case 13:
                ((Integer) obj2).intValue();
                OutlinedProgressButtonKt.b((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).intValue();
                ProgressButtonKt.b((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            // Cases 15 to 23 use the delegating shape again, passing text and flags in that order.
            case 15:
                return ru.evtatia.sdk.kassa.payments.contract.savePayment.c_2.b(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ru.evtatia.sdk.kassa.payments.contract.savePayment.c_2.a(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0.a(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.e(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.a(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return EmailConfirmScreenKt.h(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return PhoneCallScreenKt.h(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return SmsConfirmScreenKt.c(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return SmsConfirmScreenKt.b(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind above 23 or below 0 lands here, so an out-of-range kind calls this function
            // instead of failing.
            default:
                return SmsConfirmScreenKt.e(this.text, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
