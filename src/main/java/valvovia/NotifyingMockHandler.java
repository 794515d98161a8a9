/*
 * Wraps a delegate that answers each mock invocation, then reports the outcome to each invocation
 * listener from the mock's creation settings, in list order. On success the returned value is
 * reported and returned; on failure the Throwable is reported and then rethrown. The container and
 * settings getters forward to the delegate's handler field.
 */
package valvovia;

import java.util.Iterator;
import java.util.List;

import org.mockito.internal.exceptions.Reporter;
import org.mockito.internal.handler.NotifiedMethodInvocationReport;
import org.mockito.invocation.Invocation;
import org.mockito.invocation.InvocationContainer;
import org.mockito.invocation.MockHandler;
import org.mockito.listeners.InvocationListener;
import org.mockito.mock.MockCreationSettings;

// Reports each handled invocation, with its result or thrown exception, to the mock's invocation listeners.
public final class NotifyingMockHandler implements MockHandler {
    public final MockHandlerDelegate delegate;
    public final List listeners;

    public NotifyingMockHandler(MockHandlerDelegate delegate, MockCreationSettings mockCreationSettings) {
        this.delegate = delegate;
        // The listener list is fetched once here, so later handling uses whatever list the
        // settings returned at construction.
        this.listeners = mockCreationSettings.getInvocationListeners();
    }

    @Override
    public final InvocationContainer getInvocationContainer() {
        return this.delegate.handler.getInvocationContainer();
    }

    @Override
    public final MockCreationSettings getMockSettings() {
        return this.delegate.handler.getMockSettings();
    }

    @Override
    public final Object handle(Invocation invocation) throws Throwable {
        try {
            // The delegate runs before any listener is called, so listeners only ever see a
            // finished result or error.
            Object result = this.delegate.handle(invocation);
            Iterator resultIterator = this.listeners.iterator();
            while (resultIterator.hasNext()) {
                InvocationListener resultListener = (InvocationListener) resultIterator.next();
                try {
                    resultListener.reportInvocation(new NotifiedMethodInvocationReport(invocation, result));
                } catch (Throwable listenerError) {
                    throw Reporter.invocationListenerThrewException(resultListener, listenerError);
                }
            }
            return result;
        } catch (Throwable error) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                InvocationListener invocationListener = (InvocationListener) iterator.next();
                try {
                    invocationListener.reportInvocation(new NotifiedMethodInvocationReport(invocation, error));
                } catch (Throwable listenerError) {
                    throw Reporter.invocationListenerThrewException(invocationListener, listenerError);
                }
            }
            // Once the listeners have seen it, the same Throwable object is rethrown, so callers
            // get the failure as-is rather than a wrapper.
            throw error;
        }
    }
}
