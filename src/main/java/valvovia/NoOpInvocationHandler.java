/*
 * Proxy handler that ignores the method and its arguments and answers every call with
 * Unit.INSTANCE.
 */
package valvovia;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class NoOpInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        return Unit.INSTANCE;
    }
}
