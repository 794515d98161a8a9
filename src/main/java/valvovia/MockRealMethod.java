/*
 * Mockito RealMethod that replays a captured call, either on an instance or statically on a class.
 * Before the call it stores the instance or the Class in threadLocal, then hands the method and
 * arguments to MockMethodAdvice.a. kind is fixed by which constructor ran and selects the path.
 */
package valvovia;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mockito.internal.creation.bytebuddy.MockMethodAdvice;
import org.mockito.internal.invocation.RealMethod;
import org.mockito.internal.invocation.mockref.MockWeakReference;

public final class MockRealMethod implements RealMethod {
    public final int kind;
    public final Object[] arguments;
    public final ThreadLocalInit threadLocal;
    /**
     * Holds a MockWeakReference to the instance when kind is 0, or the Class when kind is 1.
     */
    public final Serializable target;
    public final Method method;

    public MockRealMethod(ThreadLocalInit threadLocal, Method method, Object instance, Object[] arguments) {
        this.kind = 0;
        this.threadLocal = threadLocal;
        this.method = method;
        // A weak reference, so the captured call does not keep the instance alive. If the instance
        // is collected, get returns null, and null is both stored and passed as the receiver.
        this.target = new MockWeakReference<>(instance);
        this.arguments = arguments;
    }

    public MockRealMethod(ThreadLocalInit threadLocal, Class cls, Method method, Object[] arguments) {
        this.kind = 1;
        this.threadLocal = threadLocal;
        this.target = cls;
        this.method = method;
        this.arguments = arguments;
    }

    @Override // org.mockito.internal.invocation.RealMethod
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MockWeakReference reference = (MockWeakReference) this.target;
                this.threadLocal.set(reference.get());
                return MockMethodAdvice.a(reference.get(), this.method, this.arguments);
            default:
                Class cls = (Class) this.target;
                this.threadLocal.set(cls);
                // The receiver is null here, and threadLocal holds the Class instead.
                return MockMethodAdvice.a(null, this.method, this.arguments);
        }
    }

    @Override // org.mockito.internal.invocation.RealMethod
    public final boolean isInvokable() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
