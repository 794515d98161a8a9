/*
 * Holds a lazily resolved feed provider taken from the global Koin root scope, set up in the
 * constructor and read through getFeedProvider. Subclasses inherit the handle.
 */
package valvovia;

import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider;
import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource$AbstractStrategy$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import org.koin.mp.KoinPlatformTools;

public abstract class FeedProviderHolder {

    public final Lazy feedProvider;

    public FeedProviderHolder() {
        Koin koin = KoinJavaComponent.getKoin();
        // The thread-safety mode is Koin's platform default, not a fixed mode.
        LazyThreadSafetyMode mode = KoinPlatformTools.INSTANCE.defaultLazyMode();
        Scope rootScope = koin.getScopeRegistry().getRootScope();
        this.feedProvider = LazyFactory.lazy(mode,
                new CardGroupDataSource$AbstractStrategy$special$$inlined$inject$default$1(rootScope, null, null));
    }

    public final FeedProvider getFeedProvider() {
        // Reads the Lazy's value on each call and casts it, so the root scope must bind a
        // FeedProvider.
        return (FeedProvider) this.feedProvider.getValue();
    }
}
