/*
 * Fills in the two dependencies of an already constructed UmaCacheUtilImpl through its setter
 * methods. injectMembers takes one value from each held provider and applies the download provider
 * before the cache data source factory. The static inject methods let a component that resolved
 * the values itself apply them in the same way.
 */
package tech.galvatix.player.internal.feature.caching;

import javax.inject.Provider;

import valvovia.cache.CacheDataSource;
import dagger.MembersInjector;

import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class UmaCacheUtilImpl_MembersInjector implements MembersInjector<UmaCacheUtilImpl> {
    private final Provider<UmaDownloadProvider> umaProvider;
    private final Provider<CacheDataSource.Factory> cacheDataSourceFactory;

    public UmaCacheUtilImpl_MembersInjector(Provider<UmaDownloadProvider> provider, Provider<CacheDataSource.Factory> provider2) {
        this.umaProvider = provider;
        this.cacheDataSourceFactory = provider2;
    }

    public static MembersInjector<UmaCacheUtilImpl> create(Provider<UmaDownloadProvider> provider, Provider<CacheDataSource.Factory> provider2) {
        return new UmaCacheUtilImpl_MembersInjector(provider, provider2);
    }

    /**
     * This only forwards to the setter and adds no null check of its own.
     */
    public static void injectSetCacheDataSourceFactory(UmaCacheUtilImpl instance, CacheDataSource.Factory cacheDataSourceFactory) {
        instance.setCacheDataSourceFactory(cacheDataSourceFactory);
    }

    public static void injectSetUmaProvider(UmaCacheUtilImpl instance, UmaDownloadProvider umaDownloadProvider) {
        instance.setUmaProvider(umaDownloadProvider);
    }

    @Override
    public void injectMembers(UmaCacheUtilImpl instance) {
        // Each call fetches from the providers again. Injecting twice yields the same objects only
        // if those providers cache.
        injectSetUmaProvider(instance, this.umaProvider.get());
        injectSetCacheDataSourceFactory(instance, this.cacheDataSourceFactory.get());
    }
}
