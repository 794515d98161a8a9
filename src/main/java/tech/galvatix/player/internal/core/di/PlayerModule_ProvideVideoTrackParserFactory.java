/*
 * Builds the VideoTrackParser from a screen quality value and a DefaultTrackSelector through
 * PlayerModule.provideVideoTrackParser. Both inputs come from Providers that are resolved only
 * when get() is called, and both are passed straight to the module. The static
 * provideVideoTrackParser holds the module call and the null check, so code with ready values can
 * call it directly.
 */
package tech.galvatix.player.internal.core.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

@DaggerGenerated
public final class PlayerModule_ProvideVideoTrackParserFactory implements Factory<VideoTrackParser> {
  public final PlayerModule module;

  /**
   * This is a boxed Integer, so its binding has to supply an Integer object rather than a
   * primitive int.
   */
  public final Provider<Integer> screenQualityTypeProvider;

  public final Provider<DefaultTrackSelector> trackSelectorProvider;

  public PlayerModule_ProvideVideoTrackParserFactory(PlayerModule module,
      Provider<Integer> screenQualityTypeProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.screenQualityTypeProvider = screenQualityTypeProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public VideoTrackParser get() {
    // The screen quality provider runs before the track selector provider, because arguments are
    // evaluated left to right. An exception from the first stops the second from being called.
    return provideVideoTrackParser(module, screenQualityTypeProvider.get(), trackSelectorProvider.get());
  }

  public static PlayerModule_ProvideVideoTrackParserFactory create(PlayerModule module,
      Provider<Integer> screenQualityTypeProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    // Only stores the providers and resolves none of them.
    return new PlayerModule_ProvideVideoTrackParserFactory(module, screenQualityTypeProvider, trackSelectorProvider);
  }

  public static VideoTrackParser provideVideoTrackParser(PlayerModule instance,
      Integer screenQualityType, DefaultTrackSelector trackSelector) {
    // The Integer is passed unchanged. A null parser from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTrackParser(screenQualityType, trackSelector));
  }
}
