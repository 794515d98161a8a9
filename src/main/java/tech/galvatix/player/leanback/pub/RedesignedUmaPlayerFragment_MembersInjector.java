/*
 * Injects RedesignedUmaPlayerFragment by first applying the three base-class dependencies through
 * AbstractUmaPlayerFragment_MembersInjector's static helpers. It then sets a
 * RedesignedTvComponentController of its own. This relies on RedesignedUmaPlayerFragment being
 * usable as an AbstractUmaPlayerFragment.
 */
package tech.galvatix.player.leanback.pub;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.leanback.internal.core.RedesignedTvComponentController;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class RedesignedUmaPlayerFragment_MembersInjector implements b<RedesignedUmaPlayerFragment> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  /**
   * The only dependency specific to this subclass; its type, RedesignedTvComponentController,
   * differs from the one UmaPlayerFragment receives.
   */
  private final Provider<RedesignedTvComponentController> componentControllerProvider;

  public RedesignedUmaPlayerFragment_MembersInjector(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<RedesignedTvComponentController> componentControllerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentControllerProvider = componentControllerProvider;
  }

  public static b<RedesignedUmaPlayerFragment> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<RedesignedTvComponentController> componentControllerProvider) {
    // Argument order must match the constructor: player, advert, lifecycle, then component
    // controller providers.
    return new RedesignedUmaPlayerFragment_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, lifecycleListenerProvider, componentControllerProvider);
  }

  @Override
  public void injectMembers(RedesignedUmaPlayerFragment instance) {
    // Base-class setters run first, in the same order as
    // AbstractUmaPlayerFragment_MembersInjector.injectMembers, so both paths set up the base state
    // identically.
    AbstractUmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, playerControllerProvider.get());
    AbstractUmaPlayerFragment_MembersInjector.injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    AbstractUmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_leanbackRelease(instance, lifecycleListenerProvider.get());
    // The component controller is set last, after the base controllers and listener are already in
    // place.
    injectSetComponentController(instance, componentControllerProvider.get());
  }

  /**
   * Delegates to the fragment's setter with the value unchanged, including null.
   */
  public static void injectSetComponentController(RedesignedUmaPlayerFragment instance,
      RedesignedTvComponentController setComponentController) {
    instance.setComponentController(setComponentController);
  }
}
