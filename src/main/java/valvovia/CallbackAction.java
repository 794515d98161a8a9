/*
 * Wraps one Function0 and, by kind, either runs it for its side effect or derives a value from its
 * result. Kinds 16 to 18 read the result as a Number fraction, kinds 23, 24 and 28 return
 * Boolean.TRUE after running it, and every other kind, including values outside 0 to 28, returns
 * Unit.
 */
package valvovia;

import androidx.compose.material.DrawerKt;
import androidx.compose.material3.AppBarKt;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    /**
     * May be null only for kinds 4, 5 and 7; every other kind calls it directly and would throw
     * NullPointerException on null.
     */
    public final Function0 callback;

    public CallbackAction(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                AccountManager.Companion companion = AccountManager.Companion;
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                // The null check lets these kinds be built without a callback, in which case only
                // Unit is returned.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                callback.invoke();
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13:
                callback.invoke();
                return Unit.INSTANCE;
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                callback.invoke();
                return Unit.INSTANCE;
            case 16:
                // Passes the fraction through the top-title alpha easing curve from AppBarKt and
                // returns the eased value.
                return AppBarKt.getTopTitleAlphaEasing().transform(((Number) callback.invoke()).floatValue());
            case 17:
                // Returns the complement of the fraction: 0.3 gives 0.7.
                return Float.valueOf(1.0f - ((Number) callback.invoke()).floatValue());
            case 18:
                // True while the fraction is under one half: 0.3 gives true, 0.5 gives false.
                return Boolean.valueOf(((Number) callback.invoke()).floatValue() < 0.5f);
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21:
                callback.invoke();
                return Unit.INSTANCE;
            case 22:
                callback.invoke();
                return Unit.INSTANCE;
            case 23:
                float f = DrawerKt.a;
                callback.invoke();
                // Returns Boolean.TRUE rather than Unit, as kinds 24 and 28 also do.
                return Boolean.TRUE;
            case 24:
                float f2 = DrawerKt.a;
                callback.invoke();
                return Boolean.TRUE;
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                callback.invoke();
                return Unit.INSTANCE;
            case 28:
                callback.invoke();
                return Boolean.TRUE;
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
