/*
 * Exposes the ResponseObserverConfig constructor as a no-argument function that creates a new
 * config on each call.
 */
package valvovia

import io.ktor.client.plugins.observer.ResponseObserverConfig

public class ResponseObserverConfigFactory {
    public companion object {
        public val FACTORY: () -> ResponseObserverConfig = ::ResponseObserverConfig
    }
}
