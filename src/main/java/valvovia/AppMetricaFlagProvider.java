/*
 * Implements G8 by returning whatever the static Qd.b() returns, unchanged.
 */
package valvovia;

public final class AppMetricaFlagProvider implements io.appmetrica.analytics.impl.G8 {
    @Override
    public boolean b() {
        return io.appmetrica.analytics.impl.Qd.b();
    }
}
