/*
 * A single-method factory that produces a field initialization report on demand.
 */
package valvovia;

import org.mockito.internal.util.reflection.FieldInitializationReport;

public interface FieldReportFactory {
    FieldInitializationReport instantiate();
}
