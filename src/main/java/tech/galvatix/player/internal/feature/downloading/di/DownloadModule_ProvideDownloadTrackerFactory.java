/*
 * Supplies a VideoDownloadTracker for injection by holding a DownloadModule plus eight dependency
 * providers and handing construction to the module's provideDownloadTracker. The constructor and
 * create() only store the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider and passes them all to the static provideDownloadTracker, which calls
 * the module and runs the result through ProvisionChecks.checkNotNull before returning it. No
 * result is kept in this class, so each get() call asks the module again.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import androidx.media3.exoplayer.offline.e;

import com.google.gson.Gson;

import javax.inject.Provider;

import valvovia.cache.CacheDataSourceApi;
import valvovia.checks.ProvisionChecks;
import valvovia.datasource.HttpDataSourceApi;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class DownloadModule_ProvideDownloadTrackerFactory implements ProviderFactory<VideoDownloadTracker> {
    private final DownloadModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CacheDataSourceApi.SourceFactory> cacheDataSourceFactoryProvider;
    private final Provider<HttpDataSourceApi.SourceFactory> httpDataSourceFactoryProvider;
    private final Provider<UmaInteractorInput> interactorInputProvider;
    private final Provider<e> downloadManagerProvider;
    private final Provider<ConnectManager> connectManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<VideoDownloadMapper> mapperProvider;

    /**
     * Stores the module and all eight providers as given without calling any of them, so no
     * dependency is produced while the factory is being built.
     */
    public DownloadModule_ProvideDownloadTrackerFactory(DownloadModule downloadModule, Provider<Context> contextProvider, Provider<CacheDataSourceApi.SourceFactory> cacheDataSourceFactoryProvider, Provider<HttpDataSourceApi.SourceFactory> httpDataSourceFactoryProvider, Provider<UmaInteractorInput> interactorInputProvider, Provider<e> downloadManagerProvider, Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider, Provider<VideoDownloadMapper> mapperProvider) {
        this.module = downloadModule;
        this.contextProvider = contextProvider;
        this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
        this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
        this.interactorInputProvider = interactorInputProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.connectManagerProvider = connectManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Returns a new factory on each call with the same argument order as the constructor; no
     * instance is shared or cached.
     */
    public static DownloadModule_ProvideDownloadTrackerFactory create(DownloadModule downloadModule, Provider<Context> contextProvider, Provider<CacheDataSourceApi.SourceFactory> cacheDataSourceFactoryProvider, Provider<HttpDataSourceApi.SourceFactory> httpDataSourceFactoryProvider, Provider<UmaInteractorInput> interactorInputProvider, Provider<e> downloadManagerProvider, Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider, Provider<VideoDownloadMapper> mapperProvider) {
        return new DownloadModule_ProvideDownloadTrackerFactory(downloadModule, contextProvider, cacheDataSourceFactoryProvider, httpDataSourceFactoryProvider, interactorInputProvider, downloadManagerProvider, connectManagerProvider, gsonProvider, mapperProvider);
    }

    /**
     * Lets a caller with already-resolved values build the tracker without providers. The
     * arguments go to the module in parameter order, and the module's return value goes through
     * ProvisionChecks.checkNotNull before it reaches the caller.
     */
    public static VideoDownloadTracker provideDownloadTracker(DownloadModule downloadModule, Context context, CacheDataSourceApi.SourceFactory cacheDataSourceFactory, HttpDataSourceApi.SourceFactory httpDataSourceFactory, UmaInteractorInput umaInteractorInput, e downloadManager, ConnectManager connectManager, Gson gson, VideoDownloadMapper videoDownloadMapper) {
        VideoDownloadTracker provideDownloadTracker = downloadModule.provideDownloadTracker(context, cacheDataSourceFactory, httpDataSourceFactory, umaInteractorInput, downloadManager, connectManager, gson, videoDownloadMapper);
        ProvisionChecks.checkNotNull(provideDownloadTracker);
        return provideDownloadTracker;
    }

    @Override
    public VideoDownloadTracker get() {
        // Java evaluates arguments left to right, so the providers are queried in field order from
        // context through mapper. A provider that throws ends the call before the module is
        // reached.
        return provideDownloadTracker(this.module, this.contextProvider.get(), this.cacheDataSourceFactoryProvider.get(), this.httpDataSourceFactoryProvider.get(), this.interactorInputProvider.get(), this.downloadManagerProvider.get(), this.connectManagerProvider.get(), this.gsonProvider.get(), this.mapperProvider.get());
    }
}
