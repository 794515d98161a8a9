/*
 * Supplies a CacheDataSource.Factory by passing a context, a database provider and a user-agent
 * string to CacheModule.provideCacheDataSourceFactory. get() resolves the three providers in that
 * order on each call and then delegates to the static method, which rejects a null result.
 */
package tech.galvatix.player.internal.feature.caching.di;

import android.content.Context;

import javax.inject.Provider;

import valvovia.cache.CacheDataSource;
import dagger.internal.Factory;
import valvovia.database.DatabaseProvider;
import dagger.internal.Preconditions;

public final class CacheModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
    private final CacheModule module;
    /**
     * Each dependency is held as a provider rather than a value, so nothing is resolved until
     * get() runs.
     */
    private final Provider<Context> context;
    private final Provider<DatabaseProvider> exoDbProvider;
    private final Provider<String> userAgent;

    public CacheModule_ProvideCacheDataSourceFactoryFactory(CacheModule module, Provider<Context> context, Provider<DatabaseProvider> provider, Provider<String> provider2) {
        this.module = module;
        this.context = context;
        this.exoDbProvider = provider;
        this.userAgent = provider2;
    }

    public static CacheModule_ProvideCacheDataSourceFactoryFactory create(CacheModule module, Provider<Context> context, Provider<DatabaseProvider> provider, Provider<String> provider2) {
        return new CacheModule_ProvideCacheDataSourceFactoryFactory(module, context, provider, provider2);
    }

    /**
     * The argument order must match the module method: context, then database provider, then user
     * agent. A null factory from the module throws NullPointerException instead of being returned.
     */
    public static CacheDataSource.Factory provideCacheDataSourceFactory(CacheModule module, Context context, DatabaseProvider exoDb, String userAgent) {
        CacheDataSource.Factory provideCacheDataSourceFactory = module.provideCacheDataSourceFactory(context, exoDb, userAgent);
        Preconditions.checkNotNullFromProvides(provideCacheDataSourceFactory);
        return provideCacheDataSourceFactory;
    }

    @Override
    public CacheDataSource.Factory get() {
        return provideCacheDataSourceFactory(this.module, this.context.get(), this.exoDbProvider.get(), this.userAgent.get());
    }
}
