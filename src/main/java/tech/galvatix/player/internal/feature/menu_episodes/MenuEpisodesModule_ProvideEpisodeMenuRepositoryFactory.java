/*
 * Builds an EpisodeMenuRepository for Dagger by handing a TrackInfoRepository and a
 * MetaInfoRepository to MenuEpisodesModule.provideEpisodeMenuRepository. The two repositories come
 * from providers held in fields. get() resolves both on every call before asking the module, so
 * this factory keeps no instance of its own. The static provide method can also be called with
 * ready objects, and it fails through Dagger's null check if the module returns null.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepository;
import tech.galvatix.player.internal.core.api.trackinfo.data.TrackInfoRepository;
import tech.galvatix.player.internal.feature.menu_episodes.data.EpisodeMenuRepository;

public final class MenuEpisodesModule_ProvideEpisodeMenuRepositoryFactory implements Factory<EpisodeMenuRepository> {
    private final MenuEpisodesModule module;

    private final Provider<TrackInfoRepository> trackInfoRepositoryProvider;

    private final Provider<MetaInfoRepository> metaInfoRepositoryProvider;

    public MenuEpisodesModule_ProvideEpisodeMenuRepositoryFactory(MenuEpisodesModule module,
            Provider<TrackInfoRepository> trackInfoRepositoryProvider, 
            Provider<MetaInfoRepository> metaInfoRepositoryProvider) {
        this.module = module;
        this.trackInfoRepositoryProvider = trackInfoRepositoryProvider;
        this.metaInfoRepositoryProvider = metaInfoRepositoryProvider;
    }

    public static MenuEpisodesModule_ProvideEpisodeMenuRepositoryFactory create(
            MenuEpisodesModule module, Provider<TrackInfoRepository> trackInfoRepositoryProvider,
            Provider<MetaInfoRepository> metaInfoRepositoryProvider) {
        return new MenuEpisodesModule_ProvideEpisodeMenuRepositoryFactory(module, 
                trackInfoRepositoryProvider, metaInfoRepositoryProvider);
    }

    public static EpisodeMenuRepository provideEpisodeMenuRepository(MenuEpisodesModule instance, 
            TrackInfoRepository trackInfoRepository, MetaInfoRepository metaInfoRepository) {
        EpisodeMenuRepository episodeMenuRepository = instance.provideEpisodeMenuRepository(
                trackInfoRepository, metaInfoRepository);
        Preconditions.checkNotNullFromProvides(episodeMenuRepository);
        return episodeMenuRepository;
    }

    /**
     * Resolves the track info provider before the meta info provider, because Java evaluates
     * arguments left to right, and then delegates to the module. This class caches nothing between
     * calls.
     */
    @Override
    public EpisodeMenuRepository get() {
        return provideEpisodeMenuRepository(module, trackInfoRepositoryProvider.get(), metaInfoRepositoryProvider.get());
    }
}
