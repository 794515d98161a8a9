/*
 * Supplies the content of two navigation destinations inside a PaymentComposeDialog, picked by the
 * int type given at construction. invoke receives the destination's AnimatedContentScope and
 * NavBackStackEntry, plus a Composer and a change mask. Type 0 shows PaymentScreenWithHandle
 * around a composable lambda built from the dialog and the state holder. Any other type sets the
 * activity result, dismisses the dialog with the same code, and then shows a success caption built
 * from the purchase info in the PaymentState.
 */
package valvovia;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo;
import one.premier.feature.payment.impl.presentation.state.PaymentState;
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog;
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialogKt;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.UnitedSuccessPaymentOrganismKt;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.PaymentScreenWithHandleKt;

public final class PaymentSuccessScreenContent implements Function4 {
    /**
     * 0 selects the payment screen branch; every other value selects the success branch.
     */
    public final int type;
    public final PaymentComposeDialog dialog;
    /**
     * Read with getValue and cast to PaymentState. The success branch reads it five times, so each
     * value comes from the state current at that read, and reading it during composition lets
     * Compose recompose this content when it changes.
     */
    public final State state;

    public PaymentSuccessScreenContent(PaymentComposeDialog paymentComposeDialog, State state, int type) {
        this.type = type;
        this.dialog = paymentComposeDialog;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        int type = this.type;
        State state = this.state;
        PaymentComposeDialog paymentComposeDialog = this.dialog;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
                NavBackStackEntry it = (NavBackStackEntry) entryObject;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                PaymentComposeDialog.Companion companion = PaymentComposeDialog.Companion;
                // checkNotNullAndIsTracing receives the scope and entry with their parameter
                // names. A trace section opens only when it returns true, and the section is
                // closed at the end only if a trace is in progress.
                if (ParameterChecks.checkNotNullAndIsTracing(animatedContentScope, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(1961940277, intValue, -1, "one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog.onCreateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentComposeDialog.kt:298)");
                }
                // The content lambda is remembered under its own key, so the same lambda object is
                // reused across recompositions. It is built from the dialog and the state holder.
                PaymentScreenWithHandleKt.PaymentScreenWithHandle((Function2) ComposableLambdaKt.rememberComposableLambda(-1423858176, true, new ComposeLambda4(6, paymentComposeDialog, state), composer, 54), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
                NavBackStackEntry it = (NavBackStackEntry) entryObject;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                PaymentComposeDialog.Companion companion = PaymentComposeDialog.Companion;
                if (ParameterChecks.checkNotNullAndIsTracing(animatedContentScope, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(1180598994, intValue, -1, "one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog.onCreateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentComposeDialog.kt:347)");
                }
                // When getActivity returns null, setResult is skipped but dismissWithResult still
                // runs. Both use -1, the value of Activity.RESULT_OK.
                Activity activity = paymentComposeDialog.getActivity();
                if (activity != null) {
                    activity.setResult(-1, (Intent) paymentComposeDialog.baseResultData.getValue());
                }
                paymentComposeDialog.dismissWithResult(-1);
                PurchaseSubscriptionInfo fullInfo = ((PaymentState) state.getValue()).getPurchaseInfoState().getFull();
                // A missing full purchase info counts as not united.
                boolean isUnitedSubscription = fullInfo != null ? fullInfo.isUnitedSubscription() : false;
                PurchaseSubscriptionInfo trialInfo = ((PaymentState) state.getValue()).getPurchaseInfoState().getFull();
                // True only when the full info exists and has a non-null trial period.
                boolean hasTrialPeriod = (trialInfo != null ? trialInfo.getTrialPeriod() : null) != null;
                String subscriptionExpireDate = ((PaymentState) state.getValue()).getPurchaseInfoState().getSubscriptionExpireDate();
                PurchaseSubscriptionInfo phoneInfo = ((PaymentState) state.getValue()).getPurchaseInfoState().getFull();
                String formatUnitedPhoneForUi = phoneInfo != null ? phoneInfo.getFormatUnitedPhoneForUi() : null;
                // For united subscriptions, the caption argument is the formatted phone instead of
                // the expiry date. A united purchase with no phone formats the caption with an
                // empty string, while a non-united one passes the expiry date even when it is
                // null.
                if (isUnitedSubscription) {
                    if (formatUnitedPhoneForUi == null) {
                        formatUnitedPhoneForUi = "";
                    }
                    subscriptionExpireDate = formatUnitedPhoneForUi;
                }
                // Both flags choose the resource id, and its single format argument is the value
                // chosen above.
                String stringResource = StringResources_androidKt.stringResource(PaymentComposeDialogKt.getSuccessCaptionTextResId(isUnitedSubscription, hasTrialPeriod), new Object[]{subscriptionExpireDate}, composer, 0);
                PurchaseSubscriptionInfo backgroundInfo = ((PaymentState) state.getValue()).getPurchaseInfoState().getFull();
                String background = backgroundInfo != null ? backgroundInfo.getBackground() : null;
                // Falls back to the generic screen unless the purchase is united and has a
                // non-blank background. A united purchase whose background is only spaces still
                // gets the generic screen.
                if (!isUnitedSubscription || background == null || StringsKt.isBlank(background)) {
                    // Separate replace-group keys keep the two branches in separate slot groups,
                    // so switching branch replaces the earlier content instead of reusing its
                    // remembered values.
                    composer.startReplaceGroup(-261034898);
                    PaymentScreenWithHandleKt.PaymentScreenWithHandle((Function2) ComposableLambdaKt.rememberComposableLambda(-269324679, true, new ComposeLambda4(7, stringResource, paymentComposeDialog), composer, 54), composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-261368024);
                    // The Function0 for the organism is kept in the composition. It is rebuilt
                    // only when the dialog instance changes or nothing is stored yet, so
                    // recomposition does not create a new callback each time.
                    boolean changedInstance = composer.changedInstance(paymentComposeDialog);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PaymentDialogArgsSupplier(paymentComposeDialog, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UnitedSuccessPaymentOrganismKt.UnitedSuccessPaymentOrganism(background, stringResource, (Function0) rememberedValue, composer, 0);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
        }
    }
}
