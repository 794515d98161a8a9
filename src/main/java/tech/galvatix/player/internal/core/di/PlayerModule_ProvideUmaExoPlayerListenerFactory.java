/*
 * Builds the UmaExoPlayerListener from eight providers: an Android Handler, the two event
 * managers, the visitor input, a VideoTrackParser, an i, a PlayerCallbackHandler and an
 * ExoPlayerErrorCallback. get() resolves all eight on every call, in the order the fields are
 * declared. It then passes them by position to PlayerModule.provideUmaExoPlayerListener and
 * rejects a null result.
 */
package tech.galvatix.player.internal.core.di;

import android.os.Handler;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.q3.i;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

public final class PlayerModule_ProvideUmaExoPlayerListenerFactory implements Factory<UmaExoPlayerListener> {
  private final PlayerModule module;

  /**
   * The Handler is forwarded as it is; the looper it posts to is set by whatever Handler this
   * provider supplies.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<UmaPlayerVisitorInput> inputProvider;

  private final Provider<VideoTrackParser> parserProvider;

  /**
   * Its value is only forwarded to the module method; this class calls no methods on it.
   */
  private final Provider<i> clockProvider;

  private final Provider<PlayerCallbackHandler> callbackHandlerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<ExoPlayerErrorCallback> errorCallbackProvider;

  /**
   * Stores the nine references without calling any provider, so building this factory never starts
   * construction of the handler, the parser or any other dependency.
   */
  public PlayerModule_ProvideUmaExoPlayerListenerFactory(PlayerModule module,
      Provider<Handler> handlerProvider, Provider<EventManager> eventManagerProvider,
      Provider<UmaPlayerVisitorInput> inputProvider,
      Provider<VideoTrackParser> parserProvider, Provider<i> clockProvider,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> errorCallbackProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.inputProvider = inputProvider;
    this.parserProvider = parserProvider;
    this.clockProvider = clockProvider;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  public static PlayerModule_ProvideUmaExoPlayerListenerFactory create(PlayerModule module,
      Provider<Handler> handlerProvider, Provider<EventManager> eventManagerProvider,
      Provider<UmaPlayerVisitorInput> inputProvider,
      Provider<VideoTrackParser> parserProvider, Provider<i> clockProvider,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> errorCallbackProvider) {
    return new PlayerModule_ProvideUmaExoPlayerListenerFactory(module, handlerProvider, eventManagerProvider, inputProvider, parserProvider, clockProvider, callbackHandlerProvider, componentEventManagerProvider, errorCallbackProvider);
  }

  public static UmaExoPlayerListener provideUmaExoPlayerListener(PlayerModule instance,
      Handler handler, EventManager eventManager, UmaPlayerVisitorInput input,
      VideoTrackParser parser, i clock, PlayerCallbackHandler callbackHandler,
      ComponentEventManager componentEventManager, ExoPlayerErrorCallback errorCallback) {
    UmaExoPlayerListener listener = instance.provideUmaExoPlayerListener(handler, eventManager, input, parser, clock, callbackHandler, componentEventManager, errorCallback);
    // A null listener throws here, so a caller of get() either receives a listener or sees the
    // exception.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }

  @Override
  public UmaExoPlayerListener get() {
    // Each provider is asked once per call, from left to right. If, for example, parserProvider
    // throws, then clockProvider and the providers after it are never asked and no listener is
    // built.
    return provideUmaExoPlayerListener(module, handlerProvider.get(), eventManagerProvider.get(), inputProvider.get(), parserProvider.get(), clockProvider.get(), callbackHandlerProvider.get(), componentEventManagerProvider.get(), errorCallbackProvider.get());
  }
}
