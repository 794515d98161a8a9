/*
 * Builds ExoPlayer's DownloadManager for Dagger from a Context, an ExoDatabaseProvider and a
 * CacheDataSource.Factory, and hands all three to DownloadModule.provideDownloadManager. The
 * factory holds only Providers, and the three dependencies are resolved on each get() call rather
 * than at construction, so create() can run before any of them can be built. The static
 * provideDownloadManager lets a caller that already holds the values skip the Providers.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  public final DownloadModule module;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<Context> contextProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<ExoDatabaseProvider> exoDbProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideDownloadManagerFactory(DownloadModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoDbProvider = exoDbProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public DownloadManager get() {
    // Java evaluates the arguments left to right, so the context, then the database provider, then
    // the cache data source factory are fetched before the module runs. If any of these throws, no
    // DownloadManager is built.
    return provideDownloadManager(module, contextProvider.get(), exoDbProvider.get(), cacheDataSourceFactoryProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideDownloadManagerFactory create(DownloadModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new DownloadModule_ProvideDownloadManagerFactory(module, contextProvider, exoDbProvider, cacheDataSourceFactoryProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadManager provideDownloadManager(DownloadModule instance, Context context,
      ExoDatabaseProvider exoDbProvider, CacheDataSource.Factory cacheDataSourceFactory) {
    // Rejects a null result with NullPointerException instead of passing it on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context, exoDbProvider, cacheDataSourceFactory));
  }
}
