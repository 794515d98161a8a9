/*
 * Restart callback for two composables: Compose calls invoke(composer, flags) to rerun either the
 * tokenize screen or the SMS confirmation screen with the arguments captured at construction. Each
 * constructor fixes kind and fills the shared slots in its own mapping, and invoke() casts the
 * slots back in that same mapping, so a constructor and its branch must change together.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.ui;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeInteractor;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState;

public final class TokenizeScreenLambda implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * first, second and third are shared slots whose runtime types depend on kind, so read them
     * only through the matching casts in invoke().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 callback;
    public final Function firstFunction;
    public final Function secondFunction;
    /**
     * The changed mask captured at construction is passed on as is, alongside the fresh flags that
     * Compose supplies to invoke().
     */
    public final int changed;

    public TokenizeScreenLambda(ErrorFormatter errorFormatter, RuntimeViewModel runtimeViewModel, TokenizeInteractor tokenizeInteractor, Function0 callback, Function2 firstFunction, Function2 secondFunction, int changed) {
        this.kind = 0;
        this.first = errorFormatter;
        this.second = runtimeViewModel;
        this.third = tokenizeInteractor;
        this.callback = callback;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.changed = changed;
    }

    /**
     * Unlike the other constructor, third holds a second Function0 rather than an interactor,
     * while callback keeps the first Function0. Kind 1 in invoke() casts third back to Function0.
     */
    public TokenizeScreenLambda(SmsConfirmUiState smsConfirmUiState, ReceiveChannel receiveChannel, Function0 callback, Function0 secondCallback, Function1 firstFunction, Function0 secondFunction, int changed) {
        this.kind = 1;
        this.first = smsConfirmUiState;
        this.second = receiveChannel;
        this.callback = callback;
        this.third = secondCallback;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Only the two constructors set kind, to 0 or 1, so default covers exactly the SMS
        // confirmation screen.
        switch (this.kind) {
            case 0:
                // The second invoke() argument must be a boxed Integer, because a null there
                // throws NullPointerException on unboxing.
                return TokenizeScreen.recompose((ErrorFormatter) this.first, (RuntimeViewModel) this.second, (TokenizeInteractor) this.third, this.callback, (Function2) this.firstFunction, (Function2) this.secondFunction, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return SmsConfirmScreenKt.recomposeSmsConfirmScreen((SmsConfirmUiState) this.first, (ReceiveChannel) this.second, this.callback, (Function0) this.third, (Function1) this.firstFunction, (Function0) this.secondFunction, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
