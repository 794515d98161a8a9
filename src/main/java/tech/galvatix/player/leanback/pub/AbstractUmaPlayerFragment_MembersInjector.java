/*
 * Injects a player controller, an advert controller and a lifecycle listener into
 * AbstractUmaPlayerFragment through its setters. The public static helpers are reused by the
 * UmaPlayerFragment and RedesignedUmaPlayerFragment injectors, so base-class injection is written
 * once here.
 */
package tech.galvatix.player.leanback.pub;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class AbstractUmaPlayerFragment_MembersInjector implements b<AbstractUmaPlayerFragment> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  public AbstractUmaPlayerFragment_MembersInjector(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  public static b<AbstractUmaPlayerFragment> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider) {
    // Only wraps the constructor; the providers are stored as given, without checks.
    return new AbstractUmaPlayerFragment_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, lifecycleListenerProvider);
  }

  @Override
  public void injectMembers(AbstractUmaPlayerFragment instance) {
    // The setters run in a fixed order: player controller, advert controller, then lifecycle
    // listener. Each provider's get() is called exactly once per injection.
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    injectSetLifecycleListener$player_leanbackRelease(instance, lifecycleListenerProvider.get());
  }

  /**
   * Passes the value unchanged to the fragment's setter; this helper adds no null check.
   */
  public static void injectSetPlayerController(AbstractUmaPlayerFragment instance,
      PlayerController setPlayerController) {
    instance.setPlayerController(setPlayerController);
  }

  public static void injectSetAdvertPlayerController(AbstractUmaPlayerFragment instance,
      AdvertPlayerController setAdvertPlayerController) {
    instance.setAdvertPlayerController(setAdvertPlayerController);
  }

  /**
   * The subclass injectors also call this helper, so changing its name or signature affects them
   * too.
   */
  public static void injectSetLifecycleListener$player_leanbackRelease(AbstractUmaPlayerFragment instance,
      UmaFragmentLifecycleListener setLifecycleListener) {
    instance.setLifecycleListener$player_leanbackRelease(setLifecycleListener);
  }
}
