/*
 * Builds the initial output for one of many screens behind a single Function1. Each instance holds
 * the shared runtime dependencies and a fixed integer selector. invoke casts its one argument to
 * Out.Builder and passes it, with the dependencies, to the buildInitialOut method of the factory
 * that the selector picks. Because the selector is final, a given instance always calls the same
 * factory. Any selector outside 0 to 27, negative values included, goes to the default branch
 * instead of failing.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory;
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpViewModelFactory;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory;
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory;
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory;
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory;
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory;
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory;
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureViewModelFactory;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory;
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory;
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaViewModelFactoryImpl;
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.impl.ZaltaFenViewModelFactoryImpl;
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory;
import ru.evtatia.sdk.kassa.payments.contract.ContractRuntimeFactory;
import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

/**
 * Implements the raw Function1, so callers pass and receive plain Object, and a wrong argument
 * type shows up only as a ClassCastException inside invoke.
 */
public final class ViewModelFactoryDispatcher implements Function1 {
    // Index of the wrapped factory body to run.
    public final int selector;
    /**
     * Passed unchanged as the first argument to whichever factory runs; the dispatcher never reads
     * it itself.
     */
    public final RuntimeViewModelDependencies dependencies;

    /**
     * Selector values mean something only inside this class: 0 is accept terms, 8 is login entry,
     * 25 is contract, and so on.
     */
    public ViewModelFactoryDispatcher(RuntimeViewModelDependencies runtimeViewModelDependencies, int i) {
        this.selector = i;
        this.dependencies = runtimeViewModelDependencies;
    }

    /**
     * Each branch returns the factory's result directly. For example, selector 8 becomes
     * LoginEnterViewModelFactory.buildInitialOut(dependencies, out).
     */
    @Override
    public final Object invoke(Object out) {
        switch (this.selector) {
            case 0:
                // The cast is evaluated before the call, so an argument that is not an Out.Builder
                // throws before any factory code runs.
                return AcceptTermsViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 1:
                return AuxTokenIssueViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 2:
                return ConfirmationHelpViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 3:
                return EmailConfirmViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 4:
                return EmailEnterViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 5:
                return AuthFinishingFailureViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 6:
                return AuthFinishingSuccessViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 7:
                return AuthLoadingViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 8:
                return LoginEnterViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 9:
                return NicknameViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 10:
                return OauthFailureViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 11:
                return OauthNotFoundViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 12:
                return PasswordCreateViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 13:
                return PasswordEnterViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 14:
                return PasswordFinishViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 15:
                return PhoneConfirmViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 16:
                return PhoneCountriesViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 17:
                return PhoneEnterViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 18:
                return QrAuthFailureViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 19:
                return QrAuthInfoViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 20:
                return QrAuthSuccessViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 21:
                return SelectAccountViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 22:
                return EsiaViewModelFactoryImpl.buildInitialOut(dependencies, (Out.Builder) out);
            case 23:
                return ZaltaFenViewModelFactoryImpl.buildInitialOut(dependencies, (Out.Builder) out);
            case 24:
                return WaitConfirmationViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 25:
                return ContractRuntimeFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 26:
                // This name and the next two are fully qualified because these classes are not
                // imported. The default branch also needs the full name, because a different
                // ConfirmationHelpViewModelFactory from the auth package is already imported for
                // selector 2.
                return ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthRuntimeFactory.buildInitialOut(dependencies, (Out.Builder) out);
            case 27:
                return ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeRuntimeFactory.buildInitialOut(dependencies, (Out.Builder) out);
            default:
                // Reached for selector 28 and for every value not listed above, negative ones
                // included, with no error. It uses the two_fa ConfirmationHelpViewModelFactory,
                // which is distinct from the auth one at selector 2.
                return ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory.buildInitialOut(dependencies, (Out.Builder) out);
        }
    }
}
