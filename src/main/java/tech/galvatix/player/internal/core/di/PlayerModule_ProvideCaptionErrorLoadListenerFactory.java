/*
 * Supplies a CaptionErrorLoadListener to the dependency graph from four dependencies: a
 * CaptionParser, a value of type n, PlayerPreferences and a ComponentEventManager. Each get call
 * pulls all four from their providers and passes them to the static
 * provideCaptionErrorLoadListener, which invokes the PlayerModule method and rejects a null
 * result. The constructor, create and the static helper take the dependencies in the same
 * positional order as the module method, so adding one means changing all of them together.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.p3.n;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener;
import tech.galvatix.player.internal.feature.caption.CaptionParser;

public final class PlayerModule_ProvideCaptionErrorLoadListenerFactory implements Factory<CaptionErrorLoadListener> {
  private final PlayerModule module;

  private final Provider<CaptionParser> parserProvider;

  private final Provider<n> dependencyProvider;

  private final Provider<PlayerPreferences> preferencesProvider;

  private final Provider<ComponentEventManager> managerProvider;

  public PlayerModule_ProvideCaptionErrorLoadListenerFactory(PlayerModule module,
      Provider<CaptionParser> parserProvider, Provider<n> dependencyProvider,
      Provider<PlayerPreferences> preferencesProvider,
      Provider<ComponentEventManager> managerProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.dependencyProvider = dependencyProvider;
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CaptionErrorLoadListener get() {
    // Providers are evaluated left to right, so the parser is obtained before the n value, the
    // preferences and the manager; if one provider throws, the providers after it are never asked
    // and no listener is built.
    return provideCaptionErrorLoadListener(module, parserProvider.get(), dependencyProvider.get(), preferencesProvider.get(), managerProvider.get());
  }

  public static PlayerModule_ProvideCaptionErrorLoadListenerFactory create(PlayerModule module,
      Provider<CaptionParser> parserProvider, Provider<n> dependencyProvider,
      Provider<PlayerPreferences> preferencesProvider,
      Provider<ComponentEventManager> managerProvider) {
    return new PlayerModule_ProvideCaptionErrorLoadListenerFactory(module, parserProvider, dependencyProvider, preferencesProvider, managerProvider);
  }

  public static CaptionErrorLoadListener provideCaptionErrorLoadListener(
      PlayerModule instance, CaptionParser parser, n dependency,
      PlayerPreferences preferences, ComponentEventManager manager) {
    CaptionErrorLoadListener listener = instance.provideCaptionErrorLoadListener(parser, dependency, preferences, manager);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
