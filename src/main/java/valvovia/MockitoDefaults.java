/*
 * Holds one shared MockitoCore and one ReturnsEmptyValues answer, both created once when the class
 * loads.
 */
package valvovia;

import org.mockito.internal.MockitoCore;
import org.mockito.internal.stubbing.defaultanswers.ReturnsEmptyValues;

public abstract class MockitoDefaults {
    public static final MockitoCore mockitoCore = new MockitoCore();
    public static final ReturnsEmptyValues emptyValues = new ReturnsEmptyValues();
}
