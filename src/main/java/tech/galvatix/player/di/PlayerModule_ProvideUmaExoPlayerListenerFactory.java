/*
 * Builds an UmaExoPlayerListener by pulling ten dependencies from their providers and passing
 * them, together with the PlayerModule instance, to that module's provideUmaExoPlayerListener
 * method. The component creates the factory through create and then calls get whenever it needs a
 * listener. get resolves every provider and hands the values to the static
 * provideUmaExoPlayerListener, which can also be called directly with values already at hand. No
 * instance is cached here, so each get call runs the module method again and returns whatever it
 * yields.
 */
package tech.galvatix.player.di;

import android.os.Handler;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback;
import tech.galvatix.player.common.data.repository.PlayerCallbackHandler;
import tech.galvatix.player.common.data.repository.UmaExoPlayerListener;
import tech.galvatix.player.common.domain.EventManager;
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser;
import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;

/**
 * The class holds the module and ten providers as its only state, all final and set once in the
 * constructor.
 */
@DaggerGenerated
public final class PlayerModule_ProvideUmaExoPlayerListenerFactory implements Factory<UmaExoPlayerListener> {
    /**
     * Module whose provideUmaExoPlayerListener method does the actual construction; it is passed
     * as the receiver to the static helper.
     */
    public final PlayerModule module;

    public final Provider<Handler> handlerProvider;

    /**
     * Supplies the screen quality setting as a boxed Integer, which this class passes on without
     * unboxing.
     */
    public final Provider<Integer> screenQualityTypeProvider;

    public final Provider<EventManager> eventManagerProvider;

    public final Provider<UmaPlayerVisitorInput> visitorProvider;

    public final Provider<VideoTrackParser> videoTrackParserProvider;

    public final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

    public final Provider<PlayerCallbackHandler> callbackHandlerProvider;

    public final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

    public final Provider<ComponentEventManager> componentEventManagerProvider;

    public final Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider;

    /**
     * Stores each argument as given with no checks, so a null provider only shows up as a
     * NullPointerException on the first get call.
     */
    public PlayerModule_ProvideUmaExoPlayerListenerFactory(
            PlayerModule module,
            Provider<Handler> handlerProvider,
            Provider<Integer> screenQualityTypeProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<UmaPlayerVisitorInput> visitorProvider,
            Provider<VideoTrackParser> videoTrackParserProvider,
            Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
            Provider<PlayerCallbackHandler> callbackHandlerProvider,
            Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
            Provider<ComponentEventManager> componentEventManagerProvider,
            Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.screenQualityTypeProvider = screenQualityTypeProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.visitorProvider = visitorProvider;
        this.videoTrackParserProvider = videoTrackParserProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
        this.callbackHandlerProvider = callbackHandlerProvider;
        this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
        this.componentEventManagerProvider = componentEventManagerProvider;
        this.exoPlayerErrorCallbackProvider = exoPlayerErrorCallbackProvider;
    }

    @Override
    public UmaExoPlayerListener get() {
        // Java evaluates arguments left to right, so the providers are asked in the listed order,
        // handler first and error callback last. If any provider throws, the module method is
        // never reached. Each call asks every provider again rather than reusing earlier values.
        return provideUmaExoPlayerListener(module, handlerProvider.get(), screenQualityTypeProvider.get(), eventManagerProvider.get(), visitorProvider.get(), videoTrackParserProvider.get(), bandwidthMeterProvider.get(), callbackHandlerProvider.get(), defaultTrackSelectorProvider.get(), componentEventManagerProvider.get(), exoPlayerErrorCallbackProvider.get());
    }

    /**
     * Static entry point that matches the constructor, with the same arguments in the same order.
     */
    public static PlayerModule_ProvideUmaExoPlayerListenerFactory create(
            PlayerModule module,
            Provider<Handler> handlerProvider,
            Provider<Integer> screenQualityTypeProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<UmaPlayerVisitorInput> visitorProvider,
            Provider<VideoTrackParser> videoTrackParserProvider,
            Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
            Provider<PlayerCallbackHandler> callbackHandlerProvider,
            Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
            Provider<ComponentEventManager> componentEventManagerProvider,
            Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
        return new PlayerModule_ProvideUmaExoPlayerListenerFactory(module, handlerProvider, screenQualityTypeProvider, eventManagerProvider, visitorProvider, videoTrackParserProvider, bandwidthMeterProvider, callbackHandlerProvider, defaultTrackSelectorProvider, componentEventManagerProvider, exoPlayerErrorCallbackProvider);
    }

    /**
     * Works without a factory instance and takes resolved values instead of providers.
     */
    public static UmaExoPlayerListener provideUmaExoPlayerListener(PlayerModule instance, Handler handler, Integer screenQualityType, EventManager eventManager, UmaPlayerVisitorInput visitor, VideoTrackParser videoTrackParser, DefaultBandwidthMeter bandwidthMeter, PlayerCallbackHandler callbackHandler, DefaultTrackSelector defaultTrackSelector, ComponentEventManager componentEventManager, ExoPlayerErrorCallback exoPlayerErrorCallback) {
        // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
        // throws NullPointerException when the module method returns null, so get never hands out
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideUmaExoPlayerListener(handler, screenQualityType, eventManager, visitor, videoTrackParser, bandwidthMeter, callbackHandler, defaultTrackSelector, componentEventManager, exoPlayerErrorCallback));
    }
}
