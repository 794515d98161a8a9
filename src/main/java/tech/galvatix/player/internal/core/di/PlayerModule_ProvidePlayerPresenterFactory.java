/*
 * Builds the player's PlayerPresenterInput by collecting seven dependencies from their providers
 * and passing them, with the PlayerModule, to providePlayerPresenter. The factory stores
 * providers, not values, so nothing is resolved until get() runs. Every get() then pulls a value
 * from all seven providers again and calls the module method again. create and the constructor are
 * two equal ways to wire the factory, and the static method lets a caller that already holds the
 * objects skip the providers.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;

public final class PlayerModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenterInput> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UmaProvider> umaProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<UmaPlayerVisitor> visitorProvider;

  private final Provider<PlayerStateDelegate> playerStateDelegateProvider;

  private final Provider<UmaExoPlayer> umaExoPlayerProvider;

  /**
   * Only keeps the module and the providers; no provider is asked for a value here, so the
   * dependencies may still be unbuilt when the factory is created.
   */
  public PlayerModule_ProvidePlayerPresenterFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<UmaProvider> umaProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaPlayerVisitor> visitorProvider,
      Provider<PlayerStateDelegate> playerStateDelegateProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.umaProvider = umaProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.visitorProvider = visitorProvider;
    this.playerStateDelegateProvider = playerStateDelegateProvider;
    this.umaExoPlayerProvider = umaExoPlayerProvider;
  }

  public static PlayerModule_ProvidePlayerPresenterFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<UmaProvider> umaProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaPlayerVisitor> visitorProvider,
      Provider<PlayerStateDelegate> playerStateDelegateProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider) {
    return new PlayerModule_ProvidePlayerPresenterFactory(module, contextProvider, umaProvider, eventManagerProvider, componentEventManagerProvider, visitorProvider, playerStateDelegateProvider, umaExoPlayerProvider);
  }

  /**
   * Forwards the seven arguments unchanged to the module in the order they were received, and adds
   * only the non-null check on the result.
   */
  public static PlayerPresenterInput providePlayerPresenter(PlayerModule instance, Context context,
      UmaProvider umaProvider, EventManager eventManager,
      ComponentEventManager componentEventManager, UmaPlayerVisitor visitor,
      PlayerStateDelegate playerStateDelegate, UmaExoPlayer umaExoPlayer) {
    PlayerPresenterInput input = instance.providePlayerPresenter(context, umaProvider, eventManager, componentEventManager, visitor, playerStateDelegate, umaExoPlayer);
    // A null from the module becomes a NullPointerException here rather than a null presenter
    // handed to whoever injects it.
    Preconditions.checkNotNullFromProvides(input);
    return input;
  }

  @Override
  public PlayerPresenterInput get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // context, uma, eventManager, componentEventManager, visitor, playerStateDelegate,
    // umaExoPlayer. If one of them throws, the later providers are not asked and the module method
    // is not called.
    return providePlayerPresenter(module, contextProvider.get(), umaProvider.get(), eventManagerProvider.get(), componentEventManagerProvider.get(), visitorProvider.get(), playerStateDelegateProvider.get(), umaExoPlayerProvider.get());
  }
}
