/*
 * Dagger factory that exposes a MobileVisualPlaybackHandler as the more general
 * VisualPlaybackHandler. It passes the handler through the module's provideVisualPlaybackHandler
 * method. get takes a handler from the provider and hands it to the module on each call, and it
 * keeps no cache of its own. The static method serves callers that already hold a handler, and
 * both paths reject a null result.
 */
package tech.galvatix.player.internal.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MobileComponentModule_ProvideVisualPlaybackHandlerFactory implements Factory<VisualPlaybackHandler> {
  private final MobileComponentModule module;

  /**
   * Provider of the handler the module receives. Whether repeated get calls share one handler
   * depends on how this provider is bound.
   */
  private final Provider<MobileVisualPlaybackHandler> handlerProvider;

  public MobileComponentModule_ProvideVisualPlaybackHandlerFactory(MobileComponentModule module,
      Provider<MobileVisualPlaybackHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static MobileComponentModule_ProvideVisualPlaybackHandlerFactory create(
      MobileComponentModule module, Provider<MobileVisualPlaybackHandler> handlerProvider) {
    return new MobileComponentModule_ProvideVisualPlaybackHandlerFactory(module, handlerProvider);
  }

  public static VisualPlaybackHandler provideVisualPlaybackHandler(MobileComponentModule instance,
      MobileVisualPlaybackHandler handler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVisualPlaybackHandler(handler));
  }

  @Override
  public VisualPlaybackHandler get() {
    // Resolves the handler first, then calls the module with it.
    return provideVisualPlaybackHandler(module, handlerProvider.get());
  }
}
