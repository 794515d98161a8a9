/*
 * Hands a UmaPlayer its player controller, advert player controller, component controller,
 * fragment lifecycle listener and component event manager by calling its setters with values from
 * five providers. The constructor or create stores the providers once. Each injectMembers call
 * fetches one value from every provider and routes it through a matching static method, which can
 * also be used alone with a ready value. The setters run in a fixed order, so a setter that reads
 * another dependency sees only the ones already set.
 */
package tech.galvatix.player.pub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

@QualifierMetadata
@DaggerGenerated
public final class UmaPlayer_MembersInjector implements MembersInjector<UmaPlayer> {
  /**
   * Each provider is queried once per injectMembers call. Whether two UmaPlayer instances receive
   * the same controller depends on that provider's scope, not on this class.
   */
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public UmaPlayer_MembersInjector(Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  public static MembersInjector<UmaPlayer> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    // The argument order follows the constructor, keeping each provider paired with the field of
    // the same type.
    return new UmaPlayer_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, componentControllerProvider, lifecycleListenerProvider, componentEventManagerProvider);
  }

  @Override
  public void injectMembers(UmaPlayer instance) {
    // The order is player controller, advert controller, component controller, lifecycle listener,
    // then event manager. For example, when setLifecycleListener runs, both controllers and the
    // component controller are already set but the event manager is not.
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
    injectSetLifecycleListener$player_mobileRelease(instance, lifecycleListenerProvider.get());
    // The component event manager is injected last, so no earlier setter can see it.
    injectSetComponentEventManager$player_mobileRelease(instance, componentEventManagerProvider.get());
  }

  public static void injectSetPlayerController(UmaPlayer instance,
      PlayerController setPlayerController) {
    // Goes through the public setter, so any side effects of setPlayerController happen during
    // injection, not only on later manual calls.
    instance.setPlayerController(setPlayerController);
  }

  public static void injectSetAdvertPlayerController(UmaPlayer instance,
      AdvertPlayerController setAdvertPlayerController) {
    instance.setAdvertPlayerController(setAdvertPlayerController);
  }

  public static void injectSetComponentController$player_mobileRelease(UmaPlayer instance,
      MobileComponentController setComponentController) {
    instance.setComponentController$player_mobileRelease(setComponentController);
  }

  public static void injectSetLifecycleListener$player_mobileRelease(UmaPlayer instance,
      UmaFragmentLifecycleListener setLifecycleListener) {
    // The listener comes from its own provider and is handed to the setter unchanged; this class
    // does not register it anywhere itself.
    instance.setLifecycleListener$player_mobileRelease(setLifecycleListener);
  }

  public static void injectSetComponentEventManager$player_mobileRelease(UmaPlayer instance,
      ComponentEventManager setComponentEventManager) {
    // Like the other static inject methods, this performs a single setter call with no null check
    // on the value.
    instance.setComponentEventManager$player_mobileRelease(setComponentEventManager);
  }
}
