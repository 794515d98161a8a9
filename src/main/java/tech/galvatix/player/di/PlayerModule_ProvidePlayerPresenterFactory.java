/*
 * Assembles the PlayerPresenterInput from seven inputs: a Context, an UmaProvider, an
 * EventManager, a ComponentEventManager, an UmaPlayerVisitor, a PlayerStateDelegate and an
 * UmaExoPlayer. The factory holds one provider per input plus the module. get() resolves all seven
 * in order and hands them to PlayerModule.providePlayerPresenter, whose non-null result is
 * returned. Nothing is resolved at construction and nothing is cached between calls.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.UmaExoPlayer;
import tech.galvatix.player.common.domain.EventManager;
import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.common.presentation.presenter.PlayerStateDelegate;
import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.uma.UmaProvider;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenterInput> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  // Despite the name, this is a javax.inject.Provider, and its get() yields the UmaProvider
  // instance.
  public final Provider<UmaProvider> umaProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  // Typed here as the concrete UmaPlayerVisitor, whereas the track-change factory asks for
  // UmaPlayerVisitorInput. Which object backs each depends on the graph's bindings.
  public final Provider<UmaPlayerVisitor> visitorProvider;

  public final Provider<PlayerStateDelegate> playerStateDelegateProvider;

  public final Provider<UmaExoPlayer> umaExoPlayerProvider;

  // Stores references only. A null module is not caught here; it fails only when get()
  // dereferences it.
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

  @Override
  public PlayerPresenterInput get() {
    // Providers are resolved left to right, context first and umaExoPlayer last. If one of them
    // throws, the providers after it are never asked and the module method is not called.
    return providePlayerPresenter(module, contextProvider.get(), umaProvider.get(), eventManagerProvider.get(), componentEventManagerProvider.get(), visitorProvider.get(), playerStateDelegateProvider.get(), umaExoPlayerProvider.get());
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

  public static PlayerPresenterInput providePlayerPresenter(PlayerModule instance, Context context,
      UmaProvider umaProvider, EventManager eventManager,
      ComponentEventManager componentEventManager, UmaPlayerVisitor visitor,
      PlayerStateDelegate playerStateDelegate, UmaExoPlayer umaExoPlayer) {
    // A null presenter from the module method becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(context, umaProvider, eventManager, componentEventManager, visitor, playerStateDelegate, umaExoPlayer));
  }
}
