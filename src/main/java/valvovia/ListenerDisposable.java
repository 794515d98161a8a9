/*
 * Disposable whose close passes the stored receiver, argument and callback to one of three static
 * helpers on the expression resolver or the variable controller, chosen by kind. Whoever builds it
 * must pair the stored values with the kind that matches their types.
 */
package valvovia;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.expression.variables.VariableControllerImpl;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListenerDisposable implements Disposable {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Function callback;

    public ListenerDisposable(Object receiver, Object argument, Function callback, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // com.yandex.div.core.Disposable
    public final void close() {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        // Kind 0 expects a resolver, a String and a Function0, and kind 1 expects a controller, a
        // String and a Function1. Any other kind expects a List, then a controller, then a
        // Function1. A mismatched pairing throws ClassCastException only when close runs.
        switch (kind) {
            case 0:
                ExpressionResolverImpl.a((ExpressionResolverImpl) receiver, (String) argument, (Function0) this.callback);
                return;
            case 1:
                VariableControllerImpl.b((VariableControllerImpl) receiver, (String) argument, (Function1) this.callback);
                return;
            default:
                VariableControllerImpl.a((List) receiver, (VariableControllerImpl) argument, (Function1) this.callback);
                return;
        }
    }
}
