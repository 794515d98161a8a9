/*
 * Creates a CaptionParser by fetching a DefaultTrackSelector from its provider and passing it to
 * PlayerModule.provideCaptionParser. Every get repeats both steps and rejects a null result.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.captions.CaptionParser;

@DaggerGenerated
public final class PlayerModule_ProvideCaptionParserFactory implements Factory<CaptionParser> {
  public final PlayerModule module;

  public final Provider<DefaultTrackSelector> trackSelectorProvider;

  public PlayerModule_ProvideCaptionParserFactory(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public CaptionParser get() {
    // The selector is resolved per call, so the selector this parser receives is whatever the
    // provider returns at that moment.
    return provideCaptionParser(module, trackSelectorProvider.get());
  }

  public static PlayerModule_ProvideCaptionParserFactory create(PlayerModule module,
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new PlayerModule_ProvideCaptionParserFactory(module, trackSelectorProvider);
  }

  public static CaptionParser provideCaptionParser(PlayerModule instance,
      DefaultTrackSelector trackSelector) {
    // Throws NullPointerException instead of returning null when the module yields no parser.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptionParser(trackSelector));
  }
}
