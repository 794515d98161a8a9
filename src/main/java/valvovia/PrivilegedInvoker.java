/*
 * Wraps ReflectionHelper.lookupInstance() as a PrivilegedExceptionAction so it can run under
 * AccessController.doPrivileged.
 */
package valvovia;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedInvoker implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return ReflectionHelper.lookupInstance();
    }
}
