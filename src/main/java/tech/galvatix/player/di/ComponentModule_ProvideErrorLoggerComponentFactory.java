/*
 * Creates an ErrorLoggerComponent from a PlaybackParamsHolder and an ErrorLoggerRepository, each
 * drawn from a provider, through the module's provideErrorLoggerComponent. The constructor and
 * create only store the module and the two providers. On each get(), the holder is fetched first,
 * the repository second, and both are passed to the module. The returned component is null-checked
 * and not cached, so sharing between callers depends on the scope of the providers and of whatever
 * wraps this factory.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.components.errorlogger.ErrorLoggerRepository;
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentModule_ProvideErrorLoggerComponentFactory implements Factory<ErrorLoggerComponent> {
  public final ComponentModule module;

  public final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  public final Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider;

  public ComponentModule_ProvideErrorLoggerComponentFactory(ComponentModule module,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider) {
    this.module = module;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.errorLoggerRepositoryProvider = errorLoggerRepositoryProvider;
  }

  @Override
  public ErrorLoggerComponent get() {
    // The holder provider is asked before the repository provider; a failure in the first skips
    // the second.
    return provideErrorLoggerComponent(module, playbackParamsHolderProvider.get(), errorLoggerRepositoryProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerComponentFactory create(ComponentModule module,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerRepository> errorLoggerRepositoryProvider) {
    // Only references are kept; building any dependency waits until get().
    return new ComponentModule_ProvideErrorLoggerComponentFactory(module, playbackParamsHolderProvider, errorLoggerRepositoryProvider);
  }

  public static ErrorLoggerComponent provideErrorLoggerComponent(ComponentModule instance,
      PlaybackParamsHolder playbackParamsHolder,
      ErrorLoggerRepository errorLoggerRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLoggerComponent(playbackParamsHolder, errorLoggerRepository));
  }
}
