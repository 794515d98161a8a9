/*
 * Gathers the values of pendingProviders into a concurrent set on the first get() and returns
 * read-only views of that set afterwards.
 */
package valvovia;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyProviderSet implements Provider {
    public volatile Set providedSet;
    public volatile Set pendingProviders;

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // The volatile providedSet lets later calls skip the lock. pendingProviders must be
        // non-null before the first get(), because it is iterated and then cleared.
        if (this.providedSet == null) {
            synchronized (this) {
                if (this.providedSet == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (Provider provider : (Set<Provider>) this.pendingProviders) {
                            set.add(provider.get());
                        }
                        this.providedSet = set;
                        this.pendingProviders = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.providedSet);
    }
}
