/*
 * Bridges a screen state to the controller of the matching two-factor flow. It carries the
 * resource mapper, Android context, no-argument callback and runtime view model captured at
 * construction. On each call the selector picks the email confirmation, phone call or SMS
 * confirmation controller and casts the argument to that flow's State.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class EmailConfirmControllerDispatcher implements Function1 {
    // Picks which controller handles the state
    public final int selector;
    public final ResourceMapper mapper;
    public final Context context;
    public final Function0 callback;
    public final RuntimeViewModel viewModel;

    /**
     * General constructor, where the caller supplies the selector that decides which controller
     * invoke uses.
     */
    public EmailConfirmControllerDispatcher(ResourceMapper resourceMapper, Context context, Function0 function0, RuntimeViewModel runtimeViewModel, int selector) {
        this.selector = selector;
        this.mapper = resourceMapper;
        this.context = context;
        this.callback = function0;
        this.viewModel = runtimeViewModel;
    }

    /**
     * Shorthand that always sets selector 0, so instances made here route only to the email
     * confirmation controller. The view model comes before the callback in this parameter list,
     * the reverse of the other constructor.
     */
    public EmailConfirmControllerDispatcher(ResourceMapper resourceMapper, Context context, RuntimeViewModel runtimeViewModel, Function0 function0) {
        this.selector = 0;
        this.mapper = resourceMapper;
        this.context = context;
        this.viewModel = runtimeViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The email controller takes the view model before the callback, while the phone
                // call and SMS controllers below take the callback first, and each call must keep
                // its own order.
                return EmailConfirmControllerKt.b(this.mapper, this.context, this.viewModel, this.callback, (EmailConfirm.State) obj);
            case 1:
                return PhoneCallControllerKt.h(this.mapper, this.context, this.callback, this.viewModel, (PhoneCall.State) obj);
            default:
                // Every selector other than 0 and 1 reaches the SMS controller and needs an
                // SmsConfirm.State argument.
                return SmsConfirmControllerKt.e(this.mapper, this.context, this.callback, this.viewModel, (SmsConfirm.State) obj);
        }
    }
}
