/*
 * Turns a static mock for one class on and off by adding or removing a Mockito interceptor in a
 * shared map keyed by that class. Enable installs an interceptor built from the stored handler and
 * settings, and disable removes the entry. Each throws MockitoException when called out of order.
 */
package valvovia;

import java.util.Map;

import org.mockito.exceptions.base.MockitoException;
import org.mockito.internal.creation.bytebuddy.MockMethodInterceptor;
import org.mockito.internal.util.StringUtil;
import org.mockito.invocation.MockHandler;
import org.mockito.mock.MockCreationSettings;
import org.mockito.plugins.MockMaker;

public final class StaticMockRegistration implements MockMaker.StaticMockControl {

    public final Class mockType;

    /**
     * Maps each mocked class to its active interceptor; the map is supplied by the constructor's
     * caller, so changes made here are visible there.
     */
    public final Map registrations;

    public final MockCreationSettings settings;

    public final MockHandler handler;

    public StaticMockRegistration(
            Class mockType,
            Map registrations,
            MockCreationSettings settings,
            MockHandler handler) {
        this.mockType = mockType;
        this.registrations = registrations;
        this.settings = settings;
        this.handler = handler;
    }

    @Override
    public final void disable() {
        // Disabling twice, or before enable, finds no entry and throws.
        if (registrations.remove(mockType) == null) {
            throw new MockitoException(
                    StringUtil.join(
                            Strings.concat(
                                    "Could not deregister ",
                                    mockType.getName(),
                                    " as a static mock since it is not currently registered"),
                            "",
                            Strings.concat(
                                    "To register a static mock, use Mockito.mockStatic(",
                                    mockType.getSimpleName(),
                                    ".class)")));
        }
    }

    @Override
    public final void enable() {
        // A new interceptor is built on each enable, so re-enabling after disable installs a fresh
        // one.
        MockMethodInterceptor interceptor = new MockMethodInterceptor(handler, settings);
        // putIfAbsent leaves an existing registration in place, so enabling twice keeps the first
        // interceptor and throws.
        if (registrations.putIfAbsent(mockType, interceptor) != null) {
            throw new MockitoException(
                    StringUtil.join(
                            Strings.concat(
                                    "For ",
                                    mockType.getName(),
                                    ", static mocking is already registered in the current thread"),
                            "",
                            "To create a new mock, the existing static mock registration must be deregistered"));
        }
    }

    @Override
    public final Class getType() {
        return mockType;
    }
}
