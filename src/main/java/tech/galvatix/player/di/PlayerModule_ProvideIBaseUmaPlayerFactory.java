/*
 * Supplies an IPlayerController by resolving an UmaPlayerController and handing it to
 * PlayerModule.provideIBaseUmaPlayer, so code that asks for the interface gets whatever that
 * module method returns for the concrete controller.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController;
import tech.galvatix.player.pub.view.IPlayerController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideIBaseUmaPlayerFactory implements Factory<IPlayerController> {
  public final PlayerModule module;

  public final Provider<UmaPlayerController> umaPlayerProvider;

  public PlayerModule_ProvideIBaseUmaPlayerFactory(PlayerModule module,
      Provider<UmaPlayerController> umaPlayerProvider) {
    this.module = module;
    this.umaPlayerProvider = umaPlayerProvider;
  }

  @Override
  public IPlayerController get() {
    // Each call resolves umaPlayerProvider anew and calls the module again. Whether the same
    // controller comes back depends on that provider, not on this class.
    return provideIBaseUmaPlayer(module, umaPlayerProvider.get());
  }

  public static PlayerModule_ProvideIBaseUmaPlayerFactory create(PlayerModule module,
      Provider<UmaPlayerController> umaPlayerProvider) {
    return new PlayerModule_ProvideIBaseUmaPlayerFactory(module, umaPlayerProvider);
  }

  public static IPlayerController provideIBaseUmaPlayer(PlayerModule instance,
      UmaPlayerController umaPlayer) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIBaseUmaPlayer(umaPlayer));
  }
}
