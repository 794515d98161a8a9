/*
 * Provides a GetEpisodeShowNameUseCase by letting MenuEpisodesModule build it from an
 * EpisodeMenuRepository and a GetUmaContentIdUseCase. get() resolves the two providers and
 * forwards them to the static provide method. That method checks the module's result for null with
 * Dagger's precondition and returns it. No state beyond the module and the two providers is kept,
 * and nothing is cached between calls.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeShowNameUseCase;

public final class MenuEpisodesModule_ProvideGetEpisodeShowNameUseCaseFactory implements Factory<GetEpisodeShowNameUseCase> {
    private final MenuEpisodesModule module;

    private final Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider;

    private final Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider;

    public MenuEpisodesModule_ProvideGetEpisodeShowNameUseCaseFactory(MenuEpisodesModule module,
            Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider,
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        this.module = module;
        this.episodeMenuRepositoryProvider = episodeMenuRepositoryProvider;
        this.getUmaContentIdUseCaseProvider = getUmaContentIdUseCaseProvider;
    }

    public static MenuEpisodesModule_ProvideGetEpisodeShowNameUseCaseFactory create(
            MenuEpisodesModule module, Provider<EpisodeMenuRepository> episodeMenuRepositoryProvider, 
            Provider<GetUmaContentIdUseCase> getUmaContentIdUseCaseProvider) {
        return new MenuEpisodesModule_ProvideGetEpisodeShowNameUseCaseFactory(module, 
                episodeMenuRepositoryProvider, getUmaContentIdUseCaseProvider);
    }

    /**
     * The module receives the repository first and the content id use case second; a null result
     * throws before this method returns.
     */
    public static GetEpisodeShowNameUseCase provideGetEpisodeShowNameUseCase(MenuEpisodesModule instance, 
            EpisodeMenuRepository episodeMenuRepository, GetUmaContentIdUseCase getUmaContentIdUseCase) {
        GetEpisodeShowNameUseCase useCase = instance.provideGetEpisodeShowNameUseCase(
                episodeMenuRepository, getUmaContentIdUseCase);
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }

    /**
     * Resolves the repository provider first and then the content id provider, on every call.
     */
    @Override
    public GetEpisodeShowNameUseCase get() {
        return provideGetEpisodeShowNameUseCase(module, episodeMenuRepositoryProvider.get(),
                getUmaContentIdUseCaseProvider.get());
    }
}
