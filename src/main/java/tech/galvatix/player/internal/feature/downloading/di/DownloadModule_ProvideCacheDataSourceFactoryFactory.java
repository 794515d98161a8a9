/*
 * Produces the c.b cache data source factory from a u.b upstream factory and an s cache by
 * delegating to DownloadModule.provideCacheDataSourceFactory. get reads both providers on each
 * call, upstream first and then cache, and passes them to the static method, which throws if the
 * module returns null. In DaggerDownloadComponent the upstream is the HTTP data source factory and
 * the cache is the download cache.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.Q2.u;
import dagger.internal.Factory;
import valvovia.R2.c;
import valvovia.R2.s;

public final class DownloadModule_ProvideCacheDataSourceFactoryFactory implements Factory<c.b> {
    private final DownloadModule module;

    private final Provider<u.b> upstreamFactoryProvider;

    private final Provider<s> cacheProvider;

    public DownloadModule_ProvideCacheDataSourceFactoryFactory(DownloadModule module, Provider<u.b> upstreamFactoryProvider, Provider<s> cacheProvider) {
        this.module = module;
        this.upstreamFactoryProvider = upstreamFactoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static DownloadModule_ProvideCacheDataSourceFactoryFactory create(DownloadModule module, Provider<u.b> upstreamFactoryProvider, Provider<s> cacheProvider) {
        return new DownloadModule_ProvideCacheDataSourceFactoryFactory(module, upstreamFactoryProvider, cacheProvider);
    }

    /**
     * Lets a caller that already holds both inputs build the factory without Provider wrappers.
     */
    public static c.b provideCacheDataSourceFactory(DownloadModule module, u.b upstreamFactory, s cache) {
        c.b cacheDataSourceFactory = module.provideCacheDataSourceFactory(upstreamFactory, cache);
        Preconditions.checkNotNullFromProvides(cacheDataSourceFactory);
        return cacheDataSourceFactory;
    }

    @Override
    public c.b get() {
        return provideCacheDataSourceFactory(this.module, this.upstreamFactoryProvider.get(), this.cacheProvider.get());
    }
}
