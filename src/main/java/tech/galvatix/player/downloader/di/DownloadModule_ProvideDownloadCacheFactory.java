/*
 * Supplies the download SimpleCache by passing an ExoDatabaseProvider to DownloadModule. get()
 * fetches the database provider, then calls the static provideDownloadCache, which rejects a null
 * result from the module with a NullPointerException. This factory calls the module anew on each
 * get(). DaggerDownloadComponent wraps it in DoubleCheck, so one SimpleCache is created per
 * component and shared by the cache data source factory.
 */
package tech.galvatix.player.downloader.di;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadCacheFactory implements Factory<SimpleCache> {
  public final DownloadModule module;

  public final Provider<ExoDatabaseProvider> exoDbProvider;

  public DownloadModule_ProvideDownloadCacheFactory(DownloadModule module,
      Provider<ExoDatabaseProvider> exoDbProvider) {
    this.module = module;
    this.exoDbProvider = exoDbProvider;
  }

  @Override
  public SimpleCache get() {
    return provideDownloadCache(module, exoDbProvider.get());
  }

  public static DownloadModule_ProvideDownloadCacheFactory create(DownloadModule module,
      Provider<ExoDatabaseProvider> exoDbProvider) {
    return new DownloadModule_ProvideDownloadCacheFactory(module, exoDbProvider);
  }

  public static SimpleCache provideDownloadCache(DownloadModule instance,
      ExoDatabaseProvider exoDbProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadCache(exoDbProvider));
  }
}
