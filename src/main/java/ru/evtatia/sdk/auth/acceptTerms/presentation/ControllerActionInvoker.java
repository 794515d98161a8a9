/*
 * Wraps one of several controller actions as a no-argument Function0. It captures a
 * RuntimeViewModel and a String at construction so the action can run later with no inputs. invoke
 * chooses the action by the fixed selector: 0 to 5 reach the accept terms, nickname,
 * oauth-not-found and QR info controllers. Any other value, negative ones included, runs the SBP
 * confirmation screen action.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.nickname.presentation.NicknameControllerKt;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundControllerKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoControllerKt;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationScreen;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ControllerActionInvoker implements Function0 {
    // Index of the wrapped controller action to run.
    public final int selector;
    public final RuntimeViewModel viewModel;
    public final String argument;

    public ControllerActionInvoker(RuntimeViewModel runtimeViewModel, int i, String str) {
        this.selector = i;
        this.viewModel = runtimeViewModel;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AcceptTermsControllerKt.handleAction(viewModel, argument);
            case 1:
                return NicknameControllerKt.handleAction(viewModel, argument);
            case 2:
                return OauthNotFoundControllerKt.handleAction(viewModel, argument);
            // Selectors 2 and 3 share a controller but call different handlers, and so do 4 and 5,
            // so neighbouring indexes are not interchangeable.
            case 3:
                return OauthNotFoundControllerKt.handleAlternativeAction(viewModel, argument);
            case 4:
                return QrAuthInfoControllerKt.handleAction(viewModel, argument);
            case 5:
                return QrAuthInfoControllerKt.handleAlternativeAction(viewModel, argument);
            default:
                return SbpConfirmationScreen.handleAction(viewModel, argument);
        }
    }
}
