/*
 * Supplies a MobileVisualPlaybackHandler by calling the module's no-argument method through the
 * static provideMobileVisualPlaybackHandler, which throws a NullPointerException if the module
 * returns null. It has no dependencies of its own, and each get() calls the module again, so
 * whether callers share one handler depends on how the component wraps this factory.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler;

@DaggerGenerated
public final class MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory implements Factory<MobileVisualPlaybackHandler> {
  public final MobileComponentModule module;

  public MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(MobileComponentModule module) {
    this.module = module;
  }

  @Override
  public MobileVisualPlaybackHandler get() {
    return provideMobileVisualPlaybackHandler(module);
  }

  public static MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory create(
      MobileComponentModule module) {
    return new MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(module);
  }

  public static MobileVisualPlaybackHandler provideMobileVisualPlaybackHandler(
      MobileComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVisualPlaybackHandler());
  }
}
