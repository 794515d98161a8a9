/*
 * Creates the s cache used for downloads from a c database provider by calling
 * DownloadModule.provideDownloadCache. get reads the database provider on each call, and the
 * static method throws if the cache is null. In DaggerDownloadComponent the database provider
 * comes from ExoDbProviderModule on the application context, the same binding passed to the
 * download manager.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.P2.c;
import dagger.internal.Factory;
import valvovia.R2.s;

public final class DownloadModule_ProvideDownloadCacheFactory implements Factory<s> {
    private final DownloadModule module;

    private final Provider<c> databaseProviderProvider;

    public DownloadModule_ProvideDownloadCacheFactory(DownloadModule module, Provider<c> databaseProviderProvider) {
        this.module = module;
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public static DownloadModule_ProvideDownloadCacheFactory create(DownloadModule module, Provider<c> databaseProviderProvider) {
        return new DownloadModule_ProvideDownloadCacheFactory(module, databaseProviderProvider);
    }

    public static s provideDownloadCache(DownloadModule module, c databaseProvider) {
        s cache = module.provideDownloadCache(databaseProvider);
        Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    @Override
    public s get() {
        return provideDownloadCache(this.module, this.databaseProviderProvider.get());
    }
}
