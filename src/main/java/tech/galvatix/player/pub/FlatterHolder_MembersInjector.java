/*
 * Injects the picture-in-picture controller, the player controller and the
 * MobileComponentController into an existing FlatterHolder by calling its setters. The three
 * providers are fixed when the injector is built through create or the constructor. Each
 * injectMembers call reads all three providers in field order and hands each value to a static
 * helper, and that helper performs the setter call.
 */
package tech.galvatix.player.pub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.components.controller.MobileComponentController;
import tech.galvatix.player.pub.view.IPipController;
import tech.galvatix.player.pub.view.IPlayerController;

@DaggerGenerated
public final class FlatterHolder_MembersInjector implements MembersInjector<FlatterHolder> {
  public final Provider<IPipController> p0Provider;

  public final Provider<IPlayerController> p0Provider2;

  public final Provider<MobileComponentController> p0Provider3;

  public FlatterHolder_MembersInjector(Provider<IPipController> pipControllerProvider,
      Provider<IPlayerController> playerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    // The fields follow the constructor parameters in order: pip, player, then component
    // controller.
    this.p0Provider = pipControllerProvider;
    this.p0Provider2 = playerControllerProvider;
    this.p0Provider3 = componentControllerProvider;
  }

  public static MembersInjector<FlatterHolder> create(
      Provider<IPipController> pipControllerProvider,
      Provider<IPlayerController> playerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    return new FlatterHolder_MembersInjector(pipControllerProvider, playerControllerProvider, componentControllerProvider);
  }

  @Override
  public void injectMembers(FlatterHolder instance) {
    injectSetPipController(instance, p0Provider.get());
    injectSetPlayerController(instance, p0Provider2.get());
    // The component controller is injected last, after both view controllers have been set.
    injectSetComponentController$player_mobileRelease(instance, p0Provider3.get());
  }

  public static void injectSetPipController(FlatterHolder instance,
      IPipController setPipController) {
    instance.setPipController(setPipController);
  }

  public static void injectSetPlayerController(FlatterHolder instance,
      IPlayerController setPlayerController) {
    instance.setPlayerController(setPlayerController);
  }

  /**
   * The helper and the setter it calls both keep the $player_mobileRelease suffix exactly as
   * written. A renamed setter on FlatterHolder must be matched here, or this call no longer
   * resolves.
   */
  public static void injectSetComponentController$player_mobileRelease(FlatterHolder instance,
      MobileComponentController setComponentController$player_mobileRelease) {
    instance.setComponentController$player_mobileRelease(setComponentController$player_mobileRelease);
  }
}
