/*
 * Builds the ErrorLoggerComponent from a PlaybackParamsHolder, an ErrorLoggerRepository and a
 * ComponentEventManager by passing them to the module's provideErrorLoggerComponent. In this
 * package, the ErrorLoggerRepository factory builds the repository from a Gson, a String and an
 * OkHttpClient, and the PlaybackParamsHolder factory needs no inputs. Nothing is cached here, so
 * each get() resolves all three providers again.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

public final class ComponentModule_ProvideErrorLoggerComponentFactory implements Factory<ErrorLoggerComponent> {
  private final ComponentModule module;

  private final Provider<PlaybackParamsHolder> holderProvider;

  private final Provider<ErrorLoggerRepository> repositoryProvider;

  /**
   * The ComponentEventManager provider has the same type as the one the AdvertisementManager
   * factory takes.
   */
  private final Provider<ComponentEventManager> managerProvider;

  public ComponentModule_ProvideErrorLoggerComponentFactory(ComponentModule module,
      Provider<PlaybackParamsHolder> holderProvider,
      Provider<ErrorLoggerRepository> repositoryProvider,
      Provider<ComponentEventManager> managerProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ErrorLoggerComponent get() {
    // Providers are resolved in the order holder, repository, manager, which matches the module
    // method's parameter order.
    return provideErrorLoggerComponent(module, holderProvider.get(), repositoryProvider.get(), managerProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerComponentFactory create(ComponentModule module,
      Provider<PlaybackParamsHolder> holderProvider,
      Provider<ErrorLoggerRepository> repositoryProvider,
      Provider<ComponentEventManager> managerProvider) {
    return new ComponentModule_ProvideErrorLoggerComponentFactory(module, holderProvider, repositoryProvider, managerProvider);
  }

  public static ErrorLoggerComponent provideErrorLoggerComponent(ComponentModule instance,
      PlaybackParamsHolder holder, ErrorLoggerRepository repository,
      ComponentEventManager manager) {
    // A null component from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLoggerComponent(holder, repository, manager));
  }
}
