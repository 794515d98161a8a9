/*
 * One callback plus a kind code chosen at construction; invoke switches on the kind to decide what
 * to do with the callback. Most kinds simply run it and return Unit, and some tolerate a null
 * callback. One kind negates a Boolean result and one logs a numeric result. Several pass the
 * callback to static helpers in the payments and auth-ui packages and return whatever those
 * produce.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.welsavia.channelone.tv1player.util.Loggi;
import ru.evtatia.sdk.auth.ui.compose.PasswordInputViewKt;

public final class ActionWrapper implements Function0 {
    /**
     * Selects the branch in invoke; any value without its own case, including negatives and
     * anything above 28, falls to the default, which runs the callback and returns Unit.
     */
    public final int kind;
    /**
     * May be null only for the kinds that check it first (1, 6, 7, 9, 14, 15, 20); the other
     * direct-invoke kinds throw NullPointerException on a null callback.
     */
    public final Function0 callback;

    public ActionWrapper(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                // The callback must return a Boolean and its negation is returned, so false gives
                // Boolean.TRUE; any other result type throws ClassCastException.
                return Boolean.valueOf(!((Boolean) this.callback.invoke()).booleanValue());
            case 4:
                // Accepts any Number and truncates it to long, so 42.7 becomes 42, which is logged
                // under the tag P2P_2 as the text 42 and also returned boxed.
                long longValue = ((Number) this.callback.invoke()).longValue();
                Loggi.INSTANCE.w("P2P_2", String.valueOf(longValue));
                return Long.valueOf(longValue);
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8:
                // The delegating kinds hand over the callback itself, not its result, and return
                // the helper's value unchanged.
                return PasswordInputViewKt.c(this.callback);
            case 9: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20: {
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 21:
                return ru.evtatia.sdk.kassa.payments.contract.M.a(this.callback);
            case 22:
                return ru.evtatia.sdk.kassa.payments.contract.savePayment.c_2.a(this.callback);
            case 23:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0.b(this.callback);
            case 24:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0.a(this.callback);
            case 25:
                return ru.evtatia.sdk.kassa.payments.tokenize.ui.l_2.a(this.callback);
            case 26:
                return ru.evtatia.sdk.kassa.payments.unbind.impl.d_2.a(this.callback);
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
