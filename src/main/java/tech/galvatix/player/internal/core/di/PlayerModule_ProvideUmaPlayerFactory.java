/*
 * Supplies the UmaPlayerController by passing a PlayerPresenterInput to
 * PlayerModule.provideUmaPlayer. The presenter comes from inputProvider, so one get() here first
 * resolves the presenter, and whatever it depends on, before the controller is made.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.UmaPlayerController;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput;

public final class PlayerModule_ProvideUmaPlayerFactory implements Factory<UmaPlayerController> {
  private final PlayerModule module;

  private final Provider<PlayerPresenterInput> inputProvider;

  public PlayerModule_ProvideUmaPlayerFactory(PlayerModule module,
      Provider<PlayerPresenterInput> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static PlayerModule_ProvideUmaPlayerFactory create(PlayerModule module,
      Provider<PlayerPresenterInput> inputProvider) {
    return new PlayerModule_ProvideUmaPlayerFactory(module, inputProvider);
  }

  public static UmaPlayerController provideUmaPlayer(PlayerModule instance,
      PlayerPresenterInput input) {
    UmaPlayerController controller = instance.provideUmaPlayer(input);
    // A null controller throws here instead of being handed to the caller.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public UmaPlayerController get() {
    return provideUmaPlayer(module, inputProvider.get());
  }
}
