/*
 * Byte Buddy Invoker that forwards each call unchanged to Method.invoke or
 * Constructor.newInstance, so failures surface as those calls' own checked exceptions.
 */
package valvovia;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.bytebuddy.utility.Invoker;

public final class ReflectiveInvoker2 implements Invoker {

    @Override
    public final boolean equals(Object object) {
        // Parses as (same object or non-null) ? same class : false, so any two instances are
        // equal, matching the class-based hashCode.
        return this == object || object != null ? this.getClass() == object.getClass() : false;
    }

    @Override
    public final int hashCode() {
        return this.getClass().hashCode();
    }

    @Override
    public final Object invoke(Method method, Object object, Object[] objectArray) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(object, objectArray);
    }

    @Override
    public final Object newInstance(Constructor constructor, Object[] objectArray) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        return constructor.newInstance(objectArray);
    }
}
