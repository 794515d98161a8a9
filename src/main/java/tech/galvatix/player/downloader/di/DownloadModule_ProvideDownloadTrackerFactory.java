/*
 * Supplies a VideoDownloadTracker to Dagger by pulling eight dependencies from their Providers and
 * handing them to DownloadModule.provideDownloadTracker. Two of these inputs, the DownloadManager
 * and the VideoDownloadMapper, are types that other factories in this package produce. Apart from
 * the module and the Providers, the factory keeps no state, and it builds nothing until get()
 * runs.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.ConnectManager;
import tech.galvatix.player.downloader.video.VideoDownloadMapper;
import tech.galvatix.player.downloader.video.VideoDownloadTracker;
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadTrackerFactory implements Factory<VideoDownloadTracker> {
  public final DownloadModule module;
  // Each Provider field is queried once per get() and none of the values are kept. A Provider that
  // returns a fresh object therefore hands a fresh object to every tracker built.
  @SuppressWarnings("DReferenceProblem")
  public final Provider<Context> contextProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<UmaInteractorInput> umaInteractorProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<DownloadManager> downloadManagerProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<ConnectManager> connectManagerProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<Gson> gsonProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<VideoDownloadMapper> videoDownloadMapperProvider;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideDownloadTrackerFactory(DownloadModule module,
      Provider<Context> contextProvider, Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<UmaInteractorInput> umaInteractorProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachedataSourceFactoryProvider = cachedataSourceFactoryProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.umaInteractorProvider = umaInteractorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.connectManagerProvider = connectManagerProvider;
    this.gsonProvider = gsonProvider;
    this.videoDownloadMapperProvider = videoDownloadMapperProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public VideoDownloadTracker get() {
    // Resolves the eight dependencies strictly in parameter order, left to right, before calling
    // the module. For example, if connectManagerProvider throws, the context, both data source
    // factories, the UMA interactor and the DownloadManager have already been fetched, but no
    // tracker is built.
    return provideDownloadTracker(module, contextProvider.get(), cachedataSourceFactoryProvider.get(), httpDataSourceFactoryProvider.get(), umaInteractorProvider.get(), downloadManagerProvider.get(), connectManagerProvider.get(), gsonProvider.get(), videoDownloadMapperProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideDownloadTrackerFactory create(DownloadModule module,
      Provider<Context> contextProvider, Provider<CacheDataSource.Factory> cachedataSourceFactoryProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<UmaInteractorInput> umaInteractorProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ConnectManager> connectManagerProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    // Only wraps the Providers and resolves nothing, so the graph can be wired before any
    // dependency can be created.
    return new DownloadModule_ProvideDownloadTrackerFactory(module, contextProvider, cachedataSourceFactoryProvider, httpDataSourceFactoryProvider, umaInteractorProvider, downloadManagerProvider, connectManagerProvider, gsonProvider, videoDownloadMapperProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static VideoDownloadTracker provideDownloadTracker(DownloadModule instance,
      Context context, CacheDataSource.Factory cachedataSourceFactory,
      HttpDataSource.Factory httpDataSourceFactory, UmaInteractorInput umaInteractor,
      DownloadManager downloadManager, ConnectManager connectManager, Gson gson,
      VideoDownloadMapper videoDownloadMapper) {
    // The module method receives the values in the same order as these parameters. A null tracker
    // from it becomes a NullPointerException here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadTracker(context, cachedataSourceFactory, httpDataSourceFactory, umaInteractor, downloadManager, connectManager, gson, videoDownloadMapper));
  }
}
