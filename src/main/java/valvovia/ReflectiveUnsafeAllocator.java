/*
 * Gson UnsafeAllocator that creates an instance by invoking a reflected method on a stored target,
 * with the requested Class as the only argument.
 */
package valvovia;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends UnsafeAllocator {
    public final Method factoryMethod;
    public final Object factoryTarget;

    public ReflectiveUnsafeAllocator(Method method, Object obj) {
        this.factoryMethod = method;
        this.factoryTarget = obj;
    }

    @Override // com.google.gson.internal.UnsafeAllocator
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A non-null result from ConstructorConstructor.a becomes an AssertionError carrying that
        // text, and no instance is created.
        String message = ConstructorConstructor.a(cls);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        }
        // IllegalAccessException and InvocationTargetException from the reflective call reach the
        // caller as declared. The result is returned as Object without a cast to cls.
        return this.factoryMethod.invoke(this.factoryTarget, cls);
    }
}
