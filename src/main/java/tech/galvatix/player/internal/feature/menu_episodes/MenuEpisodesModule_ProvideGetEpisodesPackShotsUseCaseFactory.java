/*
 * Supplies Dagger with a GetEpisodesPackShotsUseCase by calling MenuEpisodesModule with a
 * TvEpisodesRepository and a GetShowIdUseCase. The factory holds the module and both providers.
 * get() pulls the two dependencies and forwards them through the static
 * provideGetEpisodesPackShotsUseCase, which calls the module and enforces a non-null return.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesPackShotsUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesPackShotsUseCaseFactory implements Factory<GetEpisodesPackShotsUseCase> {
  private final MenuEpisodesModule module;

  /**
   * Resolved only inside get(), so building the factory does not create the repository.
   */
  private final Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider;

  private final Provider<GetShowIdUseCase> getShowIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesPackShotsUseCaseFactory(MenuEpisodesModule module,
      Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    this.module = module;
    this.tvEpisodesRepositoryProvider = tvEpisodesRepositoryProvider;
    this.getShowIdUseCaseProvider = getShowIdUseCaseProvider;
  }

  @Override
  public GetEpisodesPackShotsUseCase get() {
    // The arguments resolve in order, TV repository first and show-id use case second. The module
    // method then runs with those values, again on every call.
    return provideGetEpisodesPackShotsUseCase(module, tvEpisodesRepositoryProvider.get(), getShowIdUseCaseProvider.get());
  }

  /**
   * Same result as the constructor, with no validation of the arguments.
   */
  public static MenuEpisodesModule_ProvideGetEpisodesPackShotsUseCaseFactory create(
      MenuEpisodesModule module, Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesPackShotsUseCaseFactory(module, tvEpisodesRepositoryProvider, getShowIdUseCaseProvider);
  }

  /**
   * The module's return value must be non-null. Otherwise this throws a NullPointerException
   * before any consumer sees it.
   */
  public static GetEpisodesPackShotsUseCase provideGetEpisodesPackShotsUseCase(
      MenuEpisodesModule instance, TvEpisodesRepository tvEpisodesRepository,
      GetShowIdUseCase getShowIdUseCase) {
    GetEpisodesPackShotsUseCase useCase = instance.provideGetEpisodesPackShotsUseCase(tvEpisodesRepository, getShowIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
