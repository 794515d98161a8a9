/*
 * Forwards proxy calls to a ProviderHolder by method name. At class load it maps the name of each
 * public method declared by ProviderHolder itself to that Method; invoke looks up the called name,
 * runs the match on target and rethrows whatever the target threw, while names not in the map
 * raise UnsupportedOperationException.
 */
package valvovia;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class ReflectiveProxyHandler implements InvocationHandler {
    public static final ImmutableMap METHODS_BY_NAME;
    public final ProviderHolder target;

    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (Method method : ProviderHolder.class.getMethods()) {
            if (method.getDeclaringClass().equals(ProviderHolder.class)) {
                try {
                    method.setAccessible(true);
                } catch (AccessControlException ignored) {
                }
                builder.put(method.getName(), method);
            }
        }
        // Lookup uses the name alone, so for overloaded names the last one put wins, whatever its
        // parameter types.
        METHODS_BY_NAME = builder.buildKeepingLast();
    }

    public ReflectiveProxyHandler(ProviderHolder providerHolder) {
        this.target = providerHolder;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Method delegateMethod = (Method) METHODS_BY_NAME.get(name);
        if (delegateMethod != null) {
            try {
                return delegateMethod.invoke(this.target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new UnsupportedOperationException(name);
    }
}
