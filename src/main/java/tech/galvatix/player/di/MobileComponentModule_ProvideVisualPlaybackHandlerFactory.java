/*
 * Supplies the VisualPlaybackHandler binding by passing a MobileVisualPlaybackHandler from its
 * provider into MobileComponentModule.provideVisualPlaybackHandler and rejecting a null result.
 * Whether the returned handler is that same mobile handler or a different object is decided by the
 * module method; this factory only forwards it.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler;
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler;

@DaggerGenerated
public final class MobileComponentModule_ProvideVisualPlaybackHandlerFactory implements Factory<VisualPlaybackHandler> {
  public final MobileComponentModule module;

  public final Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider;

  public MobileComponentModule_ProvideVisualPlaybackHandlerFactory(MobileComponentModule module,
      Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider) {
    this.module = module;
    this.mobileVisualPlaybackHandlerProvider = mobileVisualPlaybackHandlerProvider;
  }

  @Override
  public VisualPlaybackHandler get() {
    // The mobile handler is fetched on every get(), so if its provider is unscoped each
    // VisualPlaybackHandler request sees a new mobile handler rather than one shared with other
    // consumers.
    return provideVisualPlaybackHandler(module, mobileVisualPlaybackHandlerProvider.get());
  }

  public static MobileComponentModule_ProvideVisualPlaybackHandlerFactory create(
      MobileComponentModule module,
      Provider<MobileVisualPlaybackHandler> mobileVisualPlaybackHandlerProvider) {
    return new MobileComponentModule_ProvideVisualPlaybackHandlerFactory(module, mobileVisualPlaybackHandlerProvider);
  }

  public static VisualPlaybackHandler provideVisualPlaybackHandler(MobileComponentModule instance,
      MobileVisualPlaybackHandler mobileVisualPlaybackHandler) {
    // A null return from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideVisualPlaybackHandler(mobileVisualPlaybackHandler));
  }
}
