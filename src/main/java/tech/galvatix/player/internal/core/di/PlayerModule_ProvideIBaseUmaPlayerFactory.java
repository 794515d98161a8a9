/*
 * Turns a UmaPlayerController from its provider into the PlayerController binding by passing it to
 * PlayerModule.provideIBaseUmaPlayer. get fetches the controller on each call and routes through
 * the static helper, which calls the module and rejects a null result.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.UmaPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class PlayerModule_ProvideIBaseUmaPlayerFactory implements Factory<PlayerController> {
  private final PlayerModule module;

  private final Provider<UmaPlayerController> controllerProvider;

  public PlayerModule_ProvideIBaseUmaPlayerFactory(PlayerModule module,
      Provider<UmaPlayerController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PlayerController get() {
    return provideIBaseUmaPlayer(module, controllerProvider.get());
  }

  public static PlayerModule_ProvideIBaseUmaPlayerFactory create(PlayerModule module,
      Provider<UmaPlayerController> controllerProvider) {
    return new PlayerModule_ProvideIBaseUmaPlayerFactory(module, controllerProvider);
  }

  public static PlayerController provideIBaseUmaPlayer(PlayerModule instance,
      UmaPlayerController controller) {
    // The returned PlayerController is whatever the module builds from the controller; this
    // factory does no cast or wrapping of its own.
    PlayerController playerController = instance.provideIBaseUmaPlayer(controller);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(playerController);
    return playerController;
  }
}
