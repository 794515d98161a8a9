/*
 * Hands a FlutterHolder its PipController, PlayerController, AdvertPlayerController and
 * MobileComponentController by calling its setters with values from four providers. The
 * constructor or create stores the providers once. injectMembers later fetches one value from each
 * provider and passes it through a separate static method per dependency. Those static methods can
 * also be called on their own with an already obtained value.
 */
package tech.galvatix.player.pub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PipController;
import tech.galvatix.player.pub.view.PlayerController;

@QualifierMetadata
@DaggerGenerated
public final class FlutterHolder_MembersInjector implements MembersInjector<FlutterHolder> {
  /**
   * One provider per dependency; each is queried once per injectMembers call, so sharing across
   * holders depends on each provider's scope.
   */
  private final Provider<PipController> pipControllerProvider;

  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  private final Provider<MobileComponentController> componentControllerProvider;

  public FlutterHolder_MembersInjector(Provider<PipController> pipControllerProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    this.pipControllerProvider = pipControllerProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.componentControllerProvider = componentControllerProvider;
  }

  public static MembersInjector<FlutterHolder> create(
      Provider<PipController> pipControllerProvider,
      Provider<PlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<MobileComponentController> componentControllerProvider) {
    // Arguments are passed in the same order as the constructor parameters; swapping two providers
    // of different types would not compile, but the order must still match.
    return new FlutterHolder_MembersInjector(pipControllerProvider, playerControllerProvider, advertPlayerControllerProvider, componentControllerProvider);
  }

  @Override
  public void injectMembers(FlutterHolder instance) {
    // The setters are called in a fixed order: pip, player, advert player, then component
    // controller. Any setter that reads another injected value sees only those set before it.
    injectSetPipController(instance, pipControllerProvider.get());
    injectSetPlayerController(instance, playerControllerProvider.get());
    injectSetAdvertPlayerController(instance, advertPlayerControllerProvider.get());
    // The component controller is set last, using the setter name as it stands on FlutterHolder.
    injectSetComponentController$player_mobileRelease(instance, componentControllerProvider.get());
  }

  public static void injectSetPipController(FlutterHolder instance,
      PipController setPipController) {
    // Injection goes through the setter rather than a field write, so any logic inside
    // setPipController runs during injection.
    instance.setPipController(setPipController);
  }

  public static void injectSetPlayerController(FlutterHolder instance,
      PlayerController setPlayerController) {
    instance.setPlayerController(setPlayerController);
  }

  public static void injectSetAdvertPlayerController(FlutterHolder instance,
      AdvertPlayerController setAdvertPlayerController) {
    instance.setAdvertPlayerController(setAdvertPlayerController);
  }

  public static void injectSetComponentController$player_mobileRelease(FlutterHolder instance,
      MobileComponentController setComponentController) {
    // The value is handed over unchanged; a null from the provider is passed straight to the
    // setter.
    instance.setComponentController$player_mobileRelease(setComponentController);
  }
}
