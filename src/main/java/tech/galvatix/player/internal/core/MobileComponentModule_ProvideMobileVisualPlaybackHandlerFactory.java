/*
 * Dagger factory with no inputs besides the module. get calls the module's no-argument
 * provideMobileVisualPlaybackHandler on every call, keeps no cache, and rejects a null result
 * through the static helper.
 */
package tech.galvatix.player.internal.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;

/**
 * The empty qualifier list means this binding is not qualified. Singleton is recorded only as
 * metadata and is not enforced by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory implements Factory<MobileVisualPlaybackHandler> {
  private final MobileComponentModule module;

  public MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(
      MobileComponentModule module) {
    this.module = module;
  }

  public static MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory create(
      MobileComponentModule module) {
    return new MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory(module);
  }

  public static MobileVisualPlaybackHandler provideMobileVisualPlaybackHandler(
      MobileComponentModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVisualPlaybackHandler());
  }

  @Override
  public MobileVisualPlaybackHandler get() {
    return provideMobileVisualPlaybackHandler(module);
  }
}
