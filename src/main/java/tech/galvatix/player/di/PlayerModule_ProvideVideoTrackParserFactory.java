/*
 * Produces a VideoTrackParser from a screen quality value and a DefaultTrackSelector, both taken
 * from providers and passed to PlayerModule.provideVideoTrackParser. The listener factory in this
 * package takes these same two input types as well. Each get call resolves both providers and
 * calls the module method again, keeping no result.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.domain.trackparser.VideoTrackParser;

@DaggerGenerated
public final class PlayerModule_ProvideVideoTrackParserFactory implements Factory<VideoTrackParser> {
    public final PlayerModule module;

    /**
     * Passes the value through as a boxed Integer, never unboxing it in this class.
     */
    public final Provider<Integer> screenQualityTypeProvider;

    public final Provider<DefaultTrackSelector> trackSelectorProvider;

    public PlayerModule_ProvideVideoTrackParserFactory(PlayerModule module, Provider<Integer> screenQualityTypeProvider, Provider<DefaultTrackSelector> trackSelectorProvider) {
        this.module = module;
        this.screenQualityTypeProvider = screenQualityTypeProvider;
        this.trackSelectorProvider = trackSelectorProvider;
    }

    @Override
    public VideoTrackParser get() {
        // The screen quality value is requested first and the track selector second, matching the
        // argument order of the module method.
        return provideVideoTrackParser(module, screenQualityTypeProvider.get(), trackSelectorProvider.get());
    }

    public static PlayerModule_ProvideVideoTrackParserFactory create(PlayerModule module, Provider<Integer> screenQualityTypeProvider, Provider<DefaultTrackSelector> trackSelectorProvider) {
        return new PlayerModule_ProvideVideoTrackParserFactory(module, screenQualityTypeProvider, trackSelectorProvider);
    }

    public static VideoTrackParser provideVideoTrackParser(PlayerModule instance, Integer screenQualityType, DefaultTrackSelector trackSelector) {
        // Non-null results pass through unchanged; a null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoTrackParser(screenQualityType, trackSelector));
    }
}
