/*
 * Dagger factory that builds a MarkupComponent by calling
 * MobileComponentModule.provideMarkupComponent. It passes in a context, an HTTP client, the
 * playback-parameter holder and a version string, each taken from its own provider. get keeps no
 * cache: every call reads all four providers again and calls the module again. The static
 * provideMarkupComponent lets generated code pass resolved values directly, and a null result is
 * rejected on both paths.
 */
package tech.galvatix.player.internal.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.markup.MarkupComponent;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

/**
 * The Singleton scope is only recorded as metadata here. This class itself never reuses a built
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("tech.galvatix.player.internal.core.di.UndefinedContext")
@DaggerGenerated
public final class MobileComponentModule_ProvideMarkupComponentFactory implements Factory<MarkupComponent> {
  private final MobileComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  /**
   * This provider's value is passed to the module as the versionName parameter.
   */
  private final Provider<String> stringProvider;

  public MobileComponentModule_ProvideMarkupComponentFactory(MobileComponentModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider, Provider<String> stringProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.stringProvider = stringProvider;
  }

  public static MobileComponentModule_ProvideMarkupComponentFactory create(
      MobileComponentModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider, Provider<String> stringProvider) {
    return new MobileComponentModule_ProvideMarkupComponentFactory(module, contextProvider, okHttpClientProvider, playbackParamsHolderProvider, stringProvider);
  }

  public static MarkupComponent provideMarkupComponent(MobileComponentModule instance,
      Context context, OkHttpClient okHttpClient, PlaybackParamsHolder playbackParamsHolder,
      String versionName) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null MarkupComponent enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkupComponent(context, okHttpClient, playbackParamsHolder, versionName));
  }

  @Override
  public MarkupComponent get() {
    // Providers are read in parameter order, and every call gets fresh values from them before
    // calling the module.
    return provideMarkupComponent(module, contextProvider.get(), okHttpClientProvider.get(), playbackParamsHolderProvider.get(), stringProvider.get());
  }
}
