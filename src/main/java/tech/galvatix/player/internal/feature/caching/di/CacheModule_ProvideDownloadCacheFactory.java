/*
 * Supplies a SimpleCache from CacheModule.provideDownloadCache, given a database provider. get()
 * resolves the database provider and delegates to the static method, which throws
 * NullPointerException if the module returns null.
 */
package tech.galvatix.player.internal.feature.caching.di;

import javax.inject.Provider;

import valvovia.cache.SimpleCache;
import dagger.internal.Factory;
import valvovia.database.DatabaseProvider;
import dagger.internal.Preconditions;

public final class CacheModule_ProvideDownloadCacheFactory implements Factory<SimpleCache> {
    private final CacheModule module;
    private final Provider<DatabaseProvider> exoDbProvider;

    public CacheModule_ProvideDownloadCacheFactory(CacheModule module, Provider<DatabaseProvider> provider) {
        this.module = module;
        this.exoDbProvider = provider;
    }

    public static CacheModule_ProvideDownloadCacheFactory create(CacheModule module, Provider<DatabaseProvider> provider) {
        return new CacheModule_ProvideDownloadCacheFactory(module, provider);
    }

    public static SimpleCache provideDownloadCache(CacheModule module, DatabaseProvider exoDbProvider) {
        SimpleCache provideDownloadCache = module.provideDownloadCache(exoDbProvider);
        Preconditions.checkNotNullFromProvides(provideDownloadCache);
        return provideDownloadCache;
    }

    @Override
    public SimpleCache get() {
        // No instance is kept here, and every call asks the module again. A single shared cache
        // needs a caching wrapper such as DoubleCheck around this factory.
        return provideDownloadCache(this.module, this.exoDbProvider.get());
    }
}
