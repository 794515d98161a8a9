/*
 * Builds a VideoTrackParser through ExoPlayerModule from an Integer renderer index and an n. The
 * index and the n come from separate providers that get() resolves on every call, index first. The
 * parser the module returns is checked for null before it is handed back.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.p3.n;

import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

public final class ExoPlayerModule_ProvideVideoTrackParserFactory implements Factory<VideoTrackParser> {
  private final ExoPlayerModule module;

  /**
   * Boxed Integer handed to the module as is; this class never unboxes it, so a null from the
   * provider is not caught here.
   */
  private final Provider<Integer> rendererIndexProvider;

  /**
   * Supplies the n handed to the module alongside the index.
   */
  private final Provider<n> trackSelectorProvider;

  public ExoPlayerModule_ProvideVideoTrackParserFactory(ExoPlayerModule module,
      Provider<Integer> rendererIndexProvider, Provider<n> trackSelectorProvider) {
    this.module = module;
    this.rendererIndexProvider = rendererIndexProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  /**
   * Equivalent to the constructor; no validation of the providers.
   */
  public static ExoPlayerModule_ProvideVideoTrackParserFactory create(ExoPlayerModule module,
      Provider<Integer> rendererIndexProvider, Provider<n> trackSelectorProvider) {
    return new ExoPlayerModule_ProvideVideoTrackParserFactory(module, rendererIndexProvider, trackSelectorProvider);
  }

  public static VideoTrackParser provideVideoTrackParser(ExoPlayerModule module,
      Integer rendererIndex, n trackSelector) {
    VideoTrackParser parser = module.provideVideoTrackParser(rendererIndex, trackSelector);
    // Only the returned parser is null-checked; neither input is.
    Preconditions.checkNotNullFromProvides(parser);
    return parser;
  }

  @Override
  public VideoTrackParser get() {
    // Index provider is queried before the n provider, matching the module's parameter order.
    return provideVideoTrackParser(module, rendererIndexProvider.get(), trackSelectorProvider.get());
  }
}
