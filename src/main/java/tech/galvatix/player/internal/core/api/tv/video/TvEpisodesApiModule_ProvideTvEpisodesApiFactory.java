/*
 * Supplies a TvEpisodesApi to the Dagger graph by handing an ApiClient to the module's
 * provideTvEpisodesApi. Nothing is cached here, so each get() calls the module method again.
 */
package tech.galvatix.player.internal.core.api.tv.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import valvovia.api.ApiClient;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesApi;

public final class TvEpisodesApiModule_ProvideTvEpisodesApiFactory implements Factory<TvEpisodesApi> {
  private final TvEpisodesApiModule module;

  private final Provider<ApiClient> dependencyProvider;

  public TvEpisodesApiModule_ProvideTvEpisodesApiFactory(TvEpisodesApiModule module,
      Provider<ApiClient> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TvEpisodesApi get() {
    // The ApiClient is requested from its provider on every get(), not once in the constructor.
    return provideTvEpisodesApi(module, dependencyProvider.get());
  }

  public static TvEpisodesApiModule_ProvideTvEpisodesApiFactory create(TvEpisodesApiModule module,
      Provider<ApiClient> dependencyProvider) {
    return new TvEpisodesApiModule_ProvideTvEpisodesApiFactory(module, dependencyProvider);
  }

  public static TvEpisodesApi provideTvEpisodesApi(TvEpisodesApiModule instance, ApiClient dependency) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTvEpisodesApi(dependency));
  }
}
