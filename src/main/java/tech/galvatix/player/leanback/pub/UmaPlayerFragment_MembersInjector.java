/*
 * Injects UmaPlayerFragment the same way as the redesigned variant: three base dependencies
 * through AbstractUmaPlayerFragment_MembersInjector's static helpers, then a
 * TvComponentController. Each injection calls every provider's get() once.
 */
package tech.galvatix.player.leanback.pub;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.leanback.internal.core.TvComponentController;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class UmaPlayerFragment_MembersInjector implements b<UmaPlayerFragment> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  /**
   * This subclass receives a TvComponentController, not the RedesignedTvComponentController used
   * by the redesigned fragment.
   */
  private final Provider<TvComponentController> componentControllerProvider;

  public UmaPlayerFragment_MembersInjector(Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<TvComponentController> componentControllerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentControllerProvider = componentControllerProvider;
  }

  public static b<UmaPlayerFragment> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<TvComponentController> componentControllerProvider) {
    // Arguments are forwarded in constructor order; swapping two providers of different types
    // would not compile.
    return new UmaPlayerFragment_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, lifecycleListenerProvider, componentControllerProvider);
  }

  @Override
  public void injectMembers(UmaPlayerFragment instance) {
    // Reuses the base helpers so any change to base-class injection applies here without edits.
    AbstractUmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, playerControllerProvider.get());
    AbstractUmaPlayerFragment_MembersInjector.injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    AbstractUmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_leanbackRelease(instance, lifecycleListenerProvider.get());
    // Set after the base dependencies, so the component controller is the final member assigned.
    injectSetComponentController(instance, componentControllerProvider.get());
  }

  /**
   * Passes the controller unchanged to the fragment's setter.
   */
  public static void injectSetComponentController(UmaPlayerFragment instance,
      TvComponentController setComponentController) {
    instance.setComponentController(setComponentController);
  }
}
