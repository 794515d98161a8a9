/*
 * Builds a media3 DownloadManager from a Context, a c database provider and the R2 c.b cache data
 * source factory by calling DownloadModule.provideDownloadManager. get resolves context, database
 * provider and data source factory in that order on every call. The static method then throws if
 * the module returned null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.P2.c;
import dagger.internal.Factory;

public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
    private final DownloadModule module;

    private final Provider<Context> contextProvider;

    private final Provider<c> databaseProviderProvider;

    /**
     * Written with its full package name because the short name c is already taken by the imported
     * P2 database provider type.
     */
    private final Provider<valvovia.R2.c.b> cacheDataSourceFactoryProvider;

    public DownloadModule_ProvideDownloadManagerFactory(DownloadModule module, Provider<Context> contextProvider, Provider<c> databaseProviderProvider, Provider<valvovia.R2.c.b> cacheDataSourceFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    }

    public static DownloadModule_ProvideDownloadManagerFactory create(DownloadModule module, Provider<Context> contextProvider, Provider<c> databaseProviderProvider, Provider<valvovia.R2.c.b> cacheDataSourceFactoryProvider) {
        return new DownloadModule_ProvideDownloadManagerFactory(module, contextProvider, databaseProviderProvider, cacheDataSourceFactoryProvider);
    }

    public static DownloadManager provideDownloadManager(DownloadModule module, Context context, c databaseProvider, valvovia.R2.c.b cacheDataSourceFactory) {
        DownloadManager downloadManager = module.provideDownloadManager(context, databaseProvider, cacheDataSourceFactory);
        Preconditions.checkNotNullFromProvides(downloadManager);
        return downloadManager;
    }

    @Override
    public DownloadManager get() {
        // In DaggerDownloadComponent, resolving the download manager also resolves the cache data
        // source factory and, through it, the HTTP source and the download cache.
        return provideDownloadManager(this.module, this.contextProvider.get(), this.databaseProviderProvider.get(), this.cacheDataSourceFactoryProvider.get());
    }
}
