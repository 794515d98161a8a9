/*
 * Invocation handler for dynamic proxies with two behaviours chosen by mode. In mode 0, target is
 * a Throwable, and every call fails with an IllegalStateException that names MockResolver and has
 * that Throwable as its cause. In any other mode, target is a Class, and the proxy answers like an
 * annotation of that type. equals tests instance-of and hashCode is 0. toString is built by
 * InspectorStringBuilder with '@' and '()', annotationType returns the class, and every other
 * method returns its declared default value.
 */
package valvovia;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.mockito.plugins.MockResolver;

public final class ReflectiveProxyHandler2 implements InvocationHandler {
    public final Serializable target;
    public final int mode;

    public ReflectiveProxyHandler2(Serializable target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (this.mode) {
            default:
                Class type = (Class) this.target;
                Object result = type;
                String name = method.getName();
                switch (name) {
                    case "equals":
                        // True for any object that is an instance of type, so two proxies of the
                        // same type compare equal; a null argument gives false.
                        result = type.isInstance(args[0]);
                        break;
                    case "hashCode":
                        result = 0;
                        break;
                    case "toString":
                        result = InspectorStringBuilder.appendClassName(type, new StringBuilder("@"), "()");
                        break;
                    case "annotationType":
                        // result is still the class itself, which is returned unchanged.
                        break;
                    default:
                        // Methods without a declared default give null here.
                        result = method.getDefaultValue();
                        break;
                }
                return result;
            case 0:
                // The stored Throwable becomes the cause of the thrown exception.
                throw new IllegalStateException(ComposeGroupHelper.appendClassName(MockResolver.class, "Could not initialize plugin: "), (Throwable)this.target);
        }
    }
}
