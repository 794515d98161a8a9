/*
 * Routes a screen state to the view model factory of its two-factor flow: email confirmation,
 * entry point, phone call or SMS confirmation. Each factory receives the same SavedStateHandle.
 * The selector fixed at construction decides both the factory called and the State type the
 * argument is cast to, so an instance built for one flow must only be given that flow's state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory;

public final class ViewModelFactoryRouter implements Function1 {
    // Picks which view model factory handles the state
    public final int selector;
    /**
     * Handed unchanged to every factory branch alongside the state.
     */
    public final SavedStateHandle savedState;

    public ViewModelFactoryRouter(SavedStateHandle savedStateHandle, int selector) {
        this.selector = selector;
        this.savedState = savedStateHandle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return EmailConfirmViewModelFactory.d(this.savedState, (EmailConfirm.State) obj);
            case 1:
                return EntryPointViewModelFactory.c(this.savedState, (EntryPoint.State) obj);
            case 2:
                return PhoneCallViewModelFactory.c(this.savedState, (PhoneCall.State) obj);
            // Any selector besides 0, 1 and 2 ends up here and expects an SmsConfirm.State, and a
            // mismatched state throws ClassCastException.
            default:
                return SmsConfirmViewModelFactory.a(this.savedState, (SmsConfirm.State) obj);
        }
    }
}
