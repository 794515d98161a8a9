/*
 * JUnit ReflectiveCallable that calls invoke on the framework method's a with the stored target
 * and argument array.
 */
package valvovia;

import java.lang.reflect.InvocationTargetException;

import org.junit.internal.runners.model.ReflectiveCallable;
import org.junit.runners.model.FrameworkMethod;

public final class ReflectiveInvoker extends ReflectiveCallable {
    public final FrameworkMethod method;
    public final Object target;
    public final Object[] args;

    public ReflectiveInvoker(FrameworkMethod frameworkMethod, Object obj, Object[] objArr) {
        super();
        this.method = frameworkMethod;
        this.target = obj;
        this.args = objArr;
    }

    @Override
    public final Object runReflectiveCall() throws IllegalAccessException, InvocationTargetException {
        return this.method.a.invoke(this.target, this.args);
    }
}
