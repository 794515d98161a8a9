/*
 * Supplies Dagger with a GetEpisodesUseCase produced by MenuEpisodesModule from a
 * TvEpisodesRepository and a GetShowIdUseCase. The factory stores the module and providers. get()
 * resolves both and calls the static provideGetEpisodesUseCase, which delegates to the module and
 * insists on a non-null value.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesUseCaseFactory implements Factory<GetEpisodesUseCase> {
  private final MenuEpisodesModule module;

  private final Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider;

  /**
   * Taken as a Provider, so any Provider of GetShowIdUseCase fits here, including the show-id
   * factory in this package.
   */
  private final Provider<GetShowIdUseCase> getShowIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesUseCaseFactory(MenuEpisodesModule module,
      Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    this.module = module;
    this.tvEpisodesRepositoryProvider = tvEpisodesRepositoryProvider;
    this.getShowIdUseCaseProvider = getShowIdUseCaseProvider;
  }

  @Override
  public GetEpisodesUseCase get() {
    // Left-to-right argument evaluation resolves the repository first. Each call goes back to the
    // providers and the module, with nothing memoised here.
    return provideGetEpisodesUseCase(module, tvEpisodesRepositoryProvider.get(), getShowIdUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static MenuEpisodesModule_ProvideGetEpisodesUseCaseFactory create(
      MenuEpisodesModule module, Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesUseCaseFactory(module, tvEpisodesRepositoryProvider, getShowIdUseCaseProvider);
  }

  /**
   * The module result is returned as is once it passes the non-null check, and a null throws
   * NullPointerException.
   */
  public static GetEpisodesUseCase provideGetEpisodesUseCase(MenuEpisodesModule instance,
      TvEpisodesRepository tvEpisodesRepository, GetShowIdUseCase getShowIdUseCase) {
    GetEpisodesUseCase useCase = instance.provideGetEpisodesUseCase(tvEpisodesRepository, getShowIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
