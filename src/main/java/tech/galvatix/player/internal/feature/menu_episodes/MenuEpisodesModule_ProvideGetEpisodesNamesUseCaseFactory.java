/*
 * Supplies Dagger with a GetEpisodesNamesUseCase built by MenuEpisodesModule from a
 * TvEpisodesRepository and a GetShowIdUseCase. The stored module and providers are used only in
 * get(). get() resolves the dependencies and passes them to the static
 * provideGetEpisodesNamesUseCase, which invokes the module and checks the result is not null.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesNamesUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesNamesUseCaseFactory implements Factory<GetEpisodesNamesUseCase> {
  private final MenuEpisodesModule module;

  /**
   * Provider, not instance, so the repository is looked up lazily on each get() and not when the
   * factory is built.
   */
  private final Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider;

  private final Provider<GetShowIdUseCase> getShowIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesNamesUseCaseFactory(MenuEpisodesModule module,
      Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    this.module = module;
    this.tvEpisodesRepositoryProvider = tvEpisodesRepositoryProvider;
    this.getShowIdUseCaseProvider = getShowIdUseCaseProvider;
  }

  @Override
  public GetEpisodesNamesUseCase get() {
    // Every call repeats the whole chain, repository then show-id use case then module. The
    // factory itself never returns a remembered value.
    return provideGetEpisodesNamesUseCase(module, tvEpisodesRepositoryProvider.get(), getShowIdUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static MenuEpisodesModule_ProvideGetEpisodesNamesUseCaseFactory create(
      MenuEpisodesModule module, Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesNamesUseCaseFactory(module, tvEpisodesRepositoryProvider, getShowIdUseCaseProvider);
  }

  /**
   * A null from the module produces a NullPointerException here rather than a null use case.
   */
  public static GetEpisodesNamesUseCase provideGetEpisodesNamesUseCase(MenuEpisodesModule instance,
      TvEpisodesRepository tvEpisodesRepository, GetShowIdUseCase getShowIdUseCase) {
    GetEpisodesNamesUseCase useCase = instance.provideGetEpisodesNamesUseCase(tvEpisodesRepository, getShowIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
