/*
 * Chooses STRATEGY once at class load: ProviderStrategy(0) if a ProbeClass can be constructed,
 * otherwise ProviderStrategy(2).
 */
package valvovia;

import com.google.common.base.Supplier;

public abstract class StrategyHolder {
    public static final Supplier STRATEGY;

    static {
        ProviderStrategy providerStrategy;
        try {
            new ProbeClass();
            providerStrategy = new ProviderStrategy(0);
        } catch (Throwable unused) {
            providerStrategy = new ProviderStrategy(2);
        }
        STRATEGY = providerStrategy;
    }
}
