/*
 * Supplies a MediaSourceHelper to the dependency graph from six dependencies: the Android Context,
 * a String url, ContentParams, a UmaExoPlayerListener, a UmaErrorHandlingPolicy and a value of
 * type i. get pulls each from its provider and passes them to the static provideMediaSourceHelper,
 * which calls PlayerModule.provideMediaSourceHelper and rejects a null helper. The constructor,
 * create, the helper and the module call share one positional order.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.q3.i;

import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.ContentParams;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper;

public final class PlayerModule_ProvideMediaSourceHelperFactory implements Factory<MediaSourceHelper> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on every get call, so a helper built later sees whatever url the provider returns at that
   * time; an empty or null url is passed to the module without any check here.
   */
  private final Provider<String> urlProvider;

  private final Provider<ContentParams> contentParamsProvider;

  private final Provider<UmaExoPlayerListener> listenerProvider;

  private final Provider<UmaErrorHandlingPolicy> errorPolicyProvider;

  private final Provider<i> loaderFactoryProvider;

  public PlayerModule_ProvideMediaSourceHelperFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<String> urlProvider,
      Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> listenerProvider,
      Provider<UmaErrorHandlingPolicy> errorPolicyProvider,
      Provider<i> loaderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlProvider = urlProvider;
    this.contentParamsProvider = contentParamsProvider;
    this.listenerProvider = listenerProvider;
    this.errorPolicyProvider = errorPolicyProvider;
    this.loaderFactoryProvider = loaderFactoryProvider;
  }

  @Override
  public MediaSourceHelper get() {
    // Providers are asked left to right, so the Context and url come before ContentParams, the
    // listener, the error policy and the i value; if any provider throws, none after it runs.
    return provideMediaSourceHelper(module, contextProvider.get(), urlProvider.get(), contentParamsProvider.get(), listenerProvider.get(), errorPolicyProvider.get(), loaderFactoryProvider.get());
  }

  public static PlayerModule_ProvideMediaSourceHelperFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<String> urlProvider,
      Provider<ContentParams> contentParamsProvider,
      Provider<UmaExoPlayerListener> listenerProvider,
      Provider<UmaErrorHandlingPolicy> errorPolicyProvider,
      Provider<i> loaderFactoryProvider) {
    return new PlayerModule_ProvideMediaSourceHelperFactory(module, contextProvider, urlProvider, contentParamsProvider, listenerProvider, errorPolicyProvider, loaderFactoryProvider);
  }

  public static MediaSourceHelper provideMediaSourceHelper(PlayerModule instance, Context context,
      String url, ContentParams contentParams, UmaExoPlayerListener listener,
      UmaErrorHandlingPolicy errorPolicy, i loaderFactory) {
    MediaSourceHelper helper = instance.provideMediaSourceHelper(context, url, contentParams, listener, errorPolicy, loaderFactory);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
