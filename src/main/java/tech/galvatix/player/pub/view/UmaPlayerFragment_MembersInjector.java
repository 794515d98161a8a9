/*
 * Fills eight dependencies into a UmaPlayerFragment through setters: the player, advert player and
 * PiP controllers, a MobileComponentController, an UmaFragmentLifecycleListener, a
 * ComponentEventManager, an EpisodeMenuEventListener and a CallReceiver. Each arrives as a
 * Provider fixed at construction. injectMembers resolves them one by one and passes each to a
 * static inject method that calls the matching setter. The static methods also let a component set
 * a single dependency with an instance it already holds.
 */
package tech.galvatix.player.pub.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.internal.feature.callController.CallReceiver;
import tech.galvatix.player.internal.feature.menu_episodes.presentation.EpisodeMenuEventListener;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UmaPlayerFragment_MembersInjector implements MembersInjector<UmaPlayerFragment> {
  // Providers are stored, not resolved, so building the injector creates none of the dependencies;
  // each injectMembers call asks every provider once.
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<PipController> pipControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  private final Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<EpisodeMenuEventListener> episodeMenuEventListenerProvider;

  private final Provider<CallReceiver> callReceiverProvider;

  // Takes the providers in the same order injectMembers applies them; create passes them through
  // unchanged.
  public UmaPlayerFragment_MembersInjector(Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<PipController> pipControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EpisodeMenuEventListener> episodeMenuEventListenerProvider,
      Provider<CallReceiver> callReceiverProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.pipControllerProvider = pipControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.episodeMenuEventListenerProvider = episodeMenuEventListenerProvider;
    this.callReceiverProvider = callReceiverProvider;
  }

  // Static entry point for building the injector; equivalent to the constructor.
  public static MembersInjector<UmaPlayerFragment> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<PipController> pipControllerProvider,
      Provider<MobileComponentController> componentControllerProvider,
      Provider<UmaFragmentLifecycleListener> lifecycleListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EpisodeMenuEventListener> episodeMenuEventListenerProvider,
      Provider<CallReceiver> callReceiverProvider) {
    return new UmaPlayerFragment_MembersInjector(playerControllerProvider, advertPlayerControllerProvider, pipControllerProvider, componentControllerProvider, lifecycleListenerProvider, componentEventManagerProvider, episodeMenuEventListenerProvider, callReceiverProvider);
  }

  @Override
  public void injectMembers(UmaPlayerFragment instance) {
    // Order is fixed: the three controllers first, then the five setters with the
    // $player_mobileRelease suffix. A provider that throws leaves the fragment with only the
    // earlier setters applied.
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    injectSetPipController(instance, pipControllerProvider.get());
    // These setter names carry the suffix as they stand, so renaming the fragment's setters means
    // renaming the calls here too.
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
    injectSetLifecycleListener$player_mobileRelease(instance, lifecycleListenerProvider.get());
    injectSetComponentEventManager$player_mobileRelease(instance, componentEventManagerProvider.get());
    injectSetEpisodeMenuEventListener$player_mobileRelease(instance, episodeMenuEventListenerProvider.get());
    injectSetCallReceiver$player_mobileRelease(instance, callReceiverProvider.get());
  }

  // Calls the setter rather than assigning a field, so any logic in setPlayerController runs
  // during injection.
  public static void injectSetPlayerController(UmaPlayerFragment instance,
      PlayerController playerController) {
    instance.setPlayerController(playerController);
  }

  public static void injectSetAdvertPlayerController(UmaPlayerFragment instance,
      AdvertPlayerController advertPlayerController) {
    instance.setAdvertPlayerController(advertPlayerController);
  }

  public static void injectSetPipController(UmaPlayerFragment instance,
      PipController pipController) {
    instance.setPipController(pipController);
  }

  // Same pattern for the remaining setters: each static method forwards its one argument to the
  // fragment and adds no null check, so a null from a provider is passed straight to the setter.
  public static void injectSetComponentController$player_mobileRelease(UmaPlayerFragment instance,
      MobileComponentController componentController) {
    instance.setComponentController$player_mobileRelease(componentController);
  }

  public static void injectSetLifecycleListener$player_mobileRelease(UmaPlayerFragment instance,
      UmaFragmentLifecycleListener lifecycleListener) {
    instance.setLifecycleListener$player_mobileRelease(lifecycleListener);
  }

  public static void injectSetComponentEventManager$player_mobileRelease(
      UmaPlayerFragment instance, ComponentEventManager componentEventManager) {
    instance.setComponentEventManager$player_mobileRelease(componentEventManager);
  }

  public static void injectSetEpisodeMenuEventListener$player_mobileRelease(
      UmaPlayerFragment instance, EpisodeMenuEventListener episodeMenuEventListener) {
    instance.setEpisodeMenuEventListener$player_mobileRelease(episodeMenuEventListener);
  }

  public static void injectSetCallReceiver$player_mobileRelease(UmaPlayerFragment instance,
      CallReceiver callReceiver) {
    instance.setCallReceiver$player_mobileRelease(callReceiver);
  }
}
