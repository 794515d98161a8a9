/*
 * Creates a Mockito RealMethod from a proxy, the called method and its arguments.
 */
package valvovia;

import java.lang.reflect.Method;

import org.mockito.internal.invocation.RealMethod;

public interface RealMethodFactory {
    RealMethod createRealMethod(Object proxy, Method method, Object[] arguments);
}
