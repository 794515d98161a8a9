/*
 * Exposes MenuEpisodesModule's EpisodeMenuEventListener binding as a Dagger Factory. get() asks
 * the module for a listener through the static provide method, which rejects a null result before
 * returning. The listener needs no dependencies, so the module is the only state held.
 */
package tech.galvatix.player.internal.feature.menu_episodes;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.menu_episodes.presentation.EpisodeMenuEventListener;

public final class MenuEpisodesModule_ProvideEpisodeMenuEventListenerFactory implements Factory<EpisodeMenuEventListener> {
    private final MenuEpisodesModule module;

    public MenuEpisodesModule_ProvideEpisodeMenuEventListenerFactory(MenuEpisodesModule module) {
        this.module = module;
    }

    public static MenuEpisodesModule_ProvideEpisodeMenuEventListenerFactory create(MenuEpisodesModule module) {
        return new MenuEpisodesModule_ProvideEpisodeMenuEventListenerFactory(module);
    }

    /**
     * Throws from checkNotNullFromProvides when the module returns null, so callers never receive
     * a null listener.
     */
    public static EpisodeMenuEventListener provideEpisodeMenuEventListener(MenuEpisodesModule instance) {
        EpisodeMenuEventListener listener = instance.provideEpisodeMenuEventListener();
        Preconditions.checkNotNullFromProvides(listener);
        return listener;
    }

    @Override
    public EpisodeMenuEventListener get() {
        return provideEpisodeMenuEventListener(module);
    }
}
