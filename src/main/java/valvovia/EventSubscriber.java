/*
 * Binds a subscriber method to its target object so an event bus can call it reflectively with
 * each event; reflection failures become Errors, and equality rests on the target's identity plus
 * the method.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class EventSubscriber {
    public final EventBus bus;
    public final Method method;
    public final Object target;
    public final Executor executor;

    public EventSubscriber(EventBus eventBus, Object obj, Method method) {
        this.bus = eventBus;
        this.target = Preconditions.checkNotNull(obj);
        this.method = method;
        // Lets private or package-private subscriber methods be invoked.
        method.setAccessible(true);
        this.executor = eventBus.b;
    }

    public void invokeSubscriber(Object obj) throws InvocationTargetException {
        try {
            // A null event fails checkNotNull with NullPointerException before the method runs.
            this.method.invoke(this.target, Preconditions.checkNotNull(obj));
        } catch (IllegalAccessException e) {
            throw new Error(StringAndMathHelpers.appendObject(obj, "Method became inaccessible: "), e);
        } catch (IllegalArgumentException e2) {
            throw new Error(StringAndMathHelpers.appendObject(obj, "Method rejected target/argument: "), e2);
        } catch (InvocationTargetException e3) {
            // Errors thrown by the subscriber escape unwrapped; any other exception stays wrapped
            // in the InvocationTargetException.
            if (!(e3.getCause() instanceof Error)) {
                throw e3;
            }
            throw ((Error) e3.getCause());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EventSubscriber)) {
            return false;
        }
        EventSubscriber eventSubscriber = (EventSubscriber) obj;
        // Targets compare by reference and the bus is ignored, so the same method on the same
        // object matches across buses.
        return this.target == eventSubscriber.target && this.method.equals(eventSubscriber.method);
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash so it agrees with the reference check in equals.
        return System.identityHashCode(this.target) + ((this.method.hashCode() + 31) * 31);
    }
}
