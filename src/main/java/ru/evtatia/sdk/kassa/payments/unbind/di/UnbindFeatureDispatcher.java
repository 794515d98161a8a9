/*
 * One Function1 that serves twenty dispatch cases across the unbind, user-auth and two-factor
 * flows (email, entry point, phone call, SMS). The constructor captures kind and two untyped
 * objects, and invoke() casts them by kind and passes them with its single argument to a static
 * handler. The argument is a RuntimeViewModelDependencies in the buildFeature cases and an
 * Out.Builder in the business-logic cases. Case 3 takes a SessionType instead, and navigates
 * rather than delegating.
 */
package ru.evtatia.sdk.kassa.payments.unbind.di;

import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindState;
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthAction;
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthBusinessLogic;
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthState;
import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;
import ru.evtatia.sdk.two_fa.ConfirmationHelpNavigator;
import ru.evtatia.sdk.two_fa.TwoFaNavHostKt;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmBusinessLogic;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmViewModelFactory;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointBusinessLogic;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmBusinessLogic;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory;

public final class UnbindFeatureDispatcher implements Function1 {
    // Selects which lambda body invoke() runs
    public final int kind;
    /**
     * The meaning of first depends on kind: it may be a state, a business-logic object or a
     * NavHostController. second likewise holds a reporter, factory, state, action or session list.
     */
    public final Object first;
    public final Object second;

    public UnbindFeatureDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // The pairing of kind and types exists only in this switch and at each construction site.
        // Building with a kind whose expected types differ from first and second fails with
        // ClassCastException at the first invoke(), not at construction.
        switch (this.kind) {
            case 0:
                return UnbindBusinessLogic.buildFeature((UnbindState) this.first, (MetricsReporter) this.second, (RuntimeViewModelDependencies) argument);
            case 1:
                return UserAuthBusinessLogic.handleAction((UserAuthBusinessLogic) this.first, (UserAuthAction) this.second, (Out.Builder) argument);
            case 2:
                return UserAuthBusinessLogic.handleState((UserAuthBusinessLogic) this.first, (UserAuthState) this.second, (Out.Builder) argument);
            case 3: {
                // Here the argument is the chosen SessionType and second is the list of sessions.
                // A ConfirmationHelpNavigator built from the same controller with kind 3 is passed
                // as navigate()'s second argument.
                NavHostController navController = (NavHostController) this.first;
                List sessions = (List) this.second;
                // Route is "<session route>/<next available session>"
                navController.navigate(TwoFaNavHostKt.TwoFaNavHost$navigateTo((SessionType) argument) + "/"
                        + String.valueOf(TwoFaNavHostKt.TwoFaNavHost$getNextAvailableSession(sessions)),
                        new ConfirmationHelpNavigator(navController, 3));
                // Function1 must return a value, and this case only has a side effect.
                return Unit.INSTANCE;
            }
            // Cases 4 to 18 are grouped by flow: email 4 to 7, entry point 8 to 11, phone call 12
            // to 14, and SMS from 15 onward. Each group ends with its factory's buildFeature, and
            // the other cases pass the Out.Builder argument through as the handler's third
            // parameter.
            case 4:
                return EmailConfirmBusinessLogic.handleInitialError((EmailConfirmBusinessLogic) this.first, (EmailConfirm.State.InitialError) this.second, (Out.Builder) argument);
            case 5:
                return EmailConfirmBusinessLogic.handleError((EmailConfirmBusinessLogic) this.first, (EmailConfirm.State.Error) this.second, (Out.Builder) argument);
            case 6:
                return EmailConfirmBusinessLogic.handleTechnicalFailure((EmailConfirmBusinessLogic) this.first, (EmailConfirm.Action.TechnicalFailure) this.second, (Out.Builder) argument);
            case 7:
                // The factory cases swap roles compared with case 0. Here first is the flow's
                // State and second its factory, whereas case 0 puts the state first and a
                // MetricsReporter second.
                return EmailConfirmViewModelFactory.buildFeature((EmailConfirm.State) this.first, (EmailConfirmViewModelFactory) this.second, (RuntimeViewModelDependencies) argument);
            case 8:
                return EntryPointBusinessLogic.handleInitialError((EntryPointBusinessLogic) this.first, (EntryPoint.State.InitialError) this.second, (Out.Builder) argument);
            case 9:
                return EntryPointBusinessLogic.handleInit((EntryPointBusinessLogic) this.first, (EntryPoint.State.Init) this.second, (Out.Builder) argument);
            case 10:
                return EntryPointBusinessLogic.handleLoadingContextSuccess((EntryPointBusinessLogic) this.first, (EntryPoint.Action.LoadingContextSuccess) this.second, (Out.Builder) argument);
            case 11:
                return EntryPointViewModelFactory.buildFeature((EntryPoint.State) this.first, (EntryPointViewModelFactory) this.second, (RuntimeViewModelDependencies) argument);
            case 12:
                return PhoneCallBusinessLogic.handleInitialError((PhoneCallBusinessLogic) this.first, (PhoneCall.State.InitialError) this.second, (Out.Builder) argument);
            case 13:
                return PhoneCallBusinessLogic.handleTechnicalFail((PhoneCallBusinessLogic) this.first, (PhoneCall.Action.TechnicalFail) this.second, (Out.Builder) argument);
            case 14:
                return PhoneCallViewModelFactory.buildFeature((PhoneCall.State) this.first, (PhoneCallViewModelFactory) this.second, (RuntimeViewModelDependencies) argument);
            case 15:
                return SmsConfirmBusinessLogic.handleInitialError((SmsConfirmBusinessLogic) this.first, (SmsConfirm.State.InitialError) this.second, (Out.Builder) argument);
            case 16:
                return SmsConfirmBusinessLogic.handleContent((SmsConfirmBusinessLogic) this.first, (SmsConfirm.State.Content) this.second, (Out.Builder) argument);
            case 17:
                return SmsConfirmBusinessLogic.handleTechnicalFail((SmsConfirmBusinessLogic) this.first, (SmsConfirm.Action.TechnicalFail) this.second, (Out.Builder) argument);
            case 18:
                return SmsConfirmBusinessLogic.handleError((SmsConfirmBusinessLogic) this.first, (SmsConfirm.State.Error) this.second, (Out.Builder) argument);
            // Default serves kind 19 and also any other value outside 0 to 18, including
            // negatives. Such a value fails the SmsConfirm.State cast unless first happens to be
            // one.
            default:
                return SmsConfirmViewModelFactory.buildFeature((SmsConfirm.State) this.first, (SmsConfirmViewModelFactory) this.second, (RuntimeViewModelDependencies) argument);
        }
    }
}
