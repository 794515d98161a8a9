/*
 * Builds a MediaSourceHelper from five inputs: a user-agent string, ContentParams, an
 * UmaExoPlayerListener, an UmaErrorHandlingPolicy and a DefaultBandwidthMeter. The constructor and
 * create only store the module and the providers. get() resolves all five providers in parameter
 * order and passes the values to PlayerModule.provideMediaSourceHelper. No value is cached, so
 * each get() yields whatever a fresh module call returns.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.UmaExoPlayerListener;
import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy;
import tech.galvatix.player.common.domain.content.ContentParams;
import tech.galvatix.player.common.domain.content.MediaSourceHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideMediaSourceHelperFactory implements Factory<MediaSourceHelper> {
  public final PlayerModule module;

  // The user agent arrives as a plain String, so its value depends entirely on the binding the
  // surrounding graph supplies for this provider.
  public final Provider<String> userAgentProvider;

  public final Provider<ContentParams> contentParamsProvider;

  public final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  public final Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider;

  public final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public PlayerModule_ProvideMediaSourceHelperFactory(PlayerModule module,
      Provider<String> userAgentProvider, Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.contentParamsProvider = contentParamsProvider;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.umaErrorHandlingPolicyProvider = umaErrorHandlingPolicyProvider;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public MediaSourceHelper get() {
    // In this order userAgentProvider is called first and defaultBandwidthMeterProvider last. An
    // exception from any provider ends the call before the module method runs.
    return provideMediaSourceHelper(module, userAgentProvider.get(), contentParamsProvider.get(), umaExoPlayerListenerProvider.get(), umaErrorHandlingPolicyProvider.get(), defaultBandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideMediaSourceHelperFactory create(PlayerModule module,
      Provider<String> userAgentProvider, Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaErrorHandlingPolicy> umaErrorHandlingPolicyProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    // Has the same effect as calling the constructor directly. The returned factory holds the six
    // references and does no null checks on them.
    return new PlayerModule_ProvideMediaSourceHelperFactory(module, userAgentProvider, contentParamsProvider, umaExoPlayerListenerProvider, umaErrorHandlingPolicyProvider, defaultBandwidthMeterProvider);
  }

  public static MediaSourceHelper provideMediaSourceHelper(PlayerModule instance, String userAgent,
      ContentParams contentParams, UmaExoPlayerListener umaExoPlayerListener,
      UmaErrorHandlingPolicy umaErrorHandlingPolicy,
      DefaultBandwidthMeter defaultBandwidthMeter) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSourceHelper(userAgent, contentParams, umaExoPlayerListener, umaErrorHandlingPolicy, defaultBandwidthMeter));
  }
}
