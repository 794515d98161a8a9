/*
 * Builds the TvEpisodesRemoteDataSource binding from two upstream bindings, a TvEpisodesApi and a
 * DataSourceDependency, by passing both into the module's provideTvEpisodesRemoteDataSource. This
 * class keeps no instance, so each get() resolves both providers and calls the module method
 * again.
 */
package tech.galvatix.player.internal.core.api.tv.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import valvovia.source.DataSourceDependency;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesApi;
import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRemoteDataSource;

public final class TvEpisodesApiModule_ProvideTvEpisodesRemoteDataSourceFactory implements Factory<TvEpisodesRemoteDataSource> {
  private final TvEpisodesApiModule module;

  private final Provider<TvEpisodesApi> apiProvider;

  private final Provider<DataSourceDependency> dependencyProvider;

  public TvEpisodesApiModule_ProvideTvEpisodesRemoteDataSourceFactory(TvEpisodesApiModule module,
      Provider<TvEpisodesApi> apiProvider, Provider<DataSourceDependency> dependencyProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TvEpisodesRemoteDataSource get() {
    // Both providers are resolved in argument order, api first and then dependency, before the
    // module method runs. If either provider throws, the module is never called.
    return provideTvEpisodesRemoteDataSource(module, apiProvider.get(), dependencyProvider.get());
  }

  public static TvEpisodesApiModule_ProvideTvEpisodesRemoteDataSourceFactory create(
      TvEpisodesApiModule module, Provider<TvEpisodesApi> apiProvider,
      Provider<DataSourceDependency> dependencyProvider) {
    return new TvEpisodesApiModule_ProvideTvEpisodesRemoteDataSourceFactory(module, apiProvider, dependencyProvider);
  }

  public static TvEpisodesRemoteDataSource provideTvEpisodesRemoteDataSource(
      TvEpisodesApiModule instance, TvEpisodesApi api, DataSourceDependency dependency) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideTvEpisodesRemoteDataSource(api, dependency));
  }
}
