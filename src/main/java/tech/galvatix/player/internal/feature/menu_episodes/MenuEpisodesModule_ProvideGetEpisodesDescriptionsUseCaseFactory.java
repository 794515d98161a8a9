/*
 * Supplies Dagger with a GetEpisodesDescriptionsUseCase by passing a TvEpisodesRepository and a
 * GetShowIdUseCase to MenuEpisodesModule. The factory keeps the module and two providers. On each
 * get() it resolves them and delegates to the static provideGetEpisodesDescriptionsUseCase, which
 * calls the module and refuses a null result.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.tv.video.data.TvEpisodesRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesDescriptionsUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodesDescriptionsUseCaseFactory implements Factory<GetEpisodesDescriptionsUseCase> {
  private final MenuEpisodesModule module;

  private final Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider;

  /**
   * Asked once per get(), so the scope set for GetShowIdUseCase decides whether a shared or a
   * fresh instance arrives.
   */
  private final Provider<GetShowIdUseCase> getShowIdUseCaseProvider;

  public MenuEpisodesModule_ProvideGetEpisodesDescriptionsUseCaseFactory(MenuEpisodesModule module,
      Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    this.module = module;
    this.tvEpisodesRepositoryProvider = tvEpisodesRepositoryProvider;
    this.getShowIdUseCaseProvider = getShowIdUseCaseProvider;
  }

  @Override
  public GetEpisodesDescriptionsUseCase get() {
    // The TV repository is resolved before the show-id use case because of left-to-right argument
    // order. A failure in either provider propagates before the module is called.
    return provideGetEpisodesDescriptionsUseCase(module, tvEpisodesRepositoryProvider.get(), getShowIdUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and keeps no extra state.
   */
  public static MenuEpisodesModule_ProvideGetEpisodesDescriptionsUseCaseFactory create(
      MenuEpisodesModule module, Provider<TvEpisodesRepository> tvEpisodesRepositoryProvider,
      Provider<GetShowIdUseCase> getShowIdUseCaseProvider) {
    return new MenuEpisodesModule_ProvideGetEpisodesDescriptionsUseCaseFactory(module, tvEpisodesRepositoryProvider, getShowIdUseCaseProvider);
  }

  /**
   * A null returned by the module method fails the check with a NullPointerException, so a
   * non-null value is the rule for every caller.
   */
  public static GetEpisodesDescriptionsUseCase provideGetEpisodesDescriptionsUseCase(
      MenuEpisodesModule instance, TvEpisodesRepository tvEpisodesRepository,
      GetShowIdUseCase getShowIdUseCase) {
    GetEpisodesDescriptionsUseCase useCase = instance.provideGetEpisodesDescriptionsUseCase(tvEpisodesRepository, getShowIdUseCase);
    // validates the value provided by the module
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
