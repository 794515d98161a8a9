/*
 * Supplies a CaptionParser to the dependency graph by passing a value of type n, taken from its
 * provider, to PlayerModule.provideCaptionParser. get obtains that value on every call and goes
 * through the static provideCaptionParser helper, which also checks that the module did not return
 * null; create only wraps the constructor.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.p3.n;

import tech.galvatix.player.internal.feature.caption.CaptionParser;

public final class PlayerModule_ProvideCaptionParserFactory implements Factory<CaptionParser> {
  private final PlayerModule module;

  private final Provider<n> dependencyProvider;

  public PlayerModule_ProvideCaptionParserFactory(PlayerModule module,
      Provider<n> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CaptionParser get() {
    return provideCaptionParser(module, dependencyProvider.get());
  }

  public static PlayerModule_ProvideCaptionParserFactory create(PlayerModule module,
      Provider<n> dependencyProvider) {
    return new PlayerModule_ProvideCaptionParserFactory(module, dependencyProvider);
  }

  public static CaptionParser provideCaptionParser(PlayerModule instance, n dependency) {
    CaptionParser parser = instance.provideCaptionParser(dependency);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(parser);
    return parser;
  }
}
