/*
 * Exposes ExoPlayerModule.provideTrackSelector as a Dagger Factory of type n, built from a Context
 * resolved on each get(); ExoPlayerModule_ProvideVideoTrackParserFactory takes a value of this
 * same type.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.p3.n;

public final class ExoPlayerModule_ProvideTrackSelectorFactory implements Factory<n> {
  private final ExoPlayerModule module;

  /**
   * Queried lazily, once per get().
   */
  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideTrackSelectorFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ExoPlayerModule_ProvideTrackSelectorFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static n provideTrackSelector(ExoPlayerModule module, Context context) {
    // Delegates entirely to the module; the next call rejects a null result with
    // NullPointerException.
    n trackSelector = module.provideTrackSelector(context);
    Preconditions.checkNotNullFromProvides(trackSelector);
    return trackSelector;
  }

  @Override
  public n get() {
    // Returns a freshly obtained n on each call, as far as this class is concerned.
    return provideTrackSelector(module, contextProvider.get());
  }
}
