/*
 * Turns a TvEpisodesRemoteDataSource into a TvEpisodesRepository through the module's
 * provideVideosApiRepository and exposes it as a Dagger Factory. The remote data source is the
 * only input this class resolves.
 */
package tech.galvatix.player.internal.core.api.tv.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRemoteDataSource;
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository;

/**
 * Генератор провайдера экземпляра репозитория видео-контента.
 */
public final class TvEpisodesApiModule_ProvideVideosApiRepositoryFactory implements Factory<TvEpisodesRepository> {
  private final TvEpisodesApiModule module;

  private final Provider<TvEpisodesRemoteDataSource> remoteDataSourceProvider;

  public TvEpisodesApiModule_ProvideVideosApiRepositoryFactory(TvEpisodesApiModule module,
      Provider<TvEpisodesRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TvEpisodesRepository get() {
    // A fresh data source is requested on every get(), and this class keeps no reference to the
    // repository it returns.
    return provideVideosApiRepository(module, remoteDataSourceProvider.get());
  }

  public static TvEpisodesApiModule_ProvideVideosApiRepositoryFactory create(
      TvEpisodesApiModule module, Provider<TvEpisodesRemoteDataSource> remoteDataSourceProvider) {
    return new TvEpisodesApiModule_ProvideVideosApiRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static TvEpisodesRepository provideVideosApiRepository(TvEpisodesApiModule instance,
      TvEpisodesRemoteDataSource remoteDataSource) {
    // Rejects a null from the module with a NullPointerException, so provideVideosApiRepository
    // must return a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideVideosApiRepository(remoteDataSource));
  }
}
