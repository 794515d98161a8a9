/*
 * Assembles a StatisticHolder by pulling a Context, a device identifier string, an OkHttpClient
 * and the playback and template parameter holders from providers. It then calls
 * StatisticModule.provideStatisticHolder with them. Each get call resolves all five providers and
 * runs the module method again, so this class keeps no holder between calls.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.components.statistic.StatisticHolder;
import tech.galvatix.player.components.templateparam.TemplateParamsHolder;

@DaggerGenerated
public final class StatisticModule_ProvideStatisticHolderFactory implements Factory<StatisticHolder> {
  public final StatisticModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the device identifier as a plain String, fetched again on every get.
   */
  public final Provider<String> deviceIdProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  public final Provider<TemplateParamsHolder> templateParamsHolderProvider;

  public StatisticModule_ProvideStatisticHolderFactory(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.httpClientProvider = httpClientProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.templateParamsHolderProvider = templateParamsHolderProvider;
  }

  @Override
  public StatisticHolder get() {
    // Providers are queried in argument order, from the context through to the template holder. An
    // exception from any of them aborts the call before provideStatisticHolder runs.
    return provideStatisticHolder(module, contextProvider.get(), deviceIdProvider.get(), httpClientProvider.get(), playbackParamsHolderProvider.get(), templateParamsHolderProvider.get());
  }

  public static StatisticModule_ProvideStatisticHolderFactory create(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    // Equivalent to the constructor, with the same argument order.
    return new StatisticModule_ProvideStatisticHolderFactory(module, contextProvider, deviceIdProvider, httpClientProvider, playbackParamsHolderProvider, templateParamsHolderProvider);
  }

  public static StatisticHolder provideStatisticHolder(
      StatisticModule instance,
      Context context,
      String deviceId,
      OkHttpClient httpClient,
      PlaybackParamsHolder playbackParamsHolder,
      TemplateParamsHolder templateParamsHolder) {
    // The checked call throws NullPointerException when the module returns null, so get either
    // returns a non-null holder or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticHolder(context, deviceId, httpClient, playbackParamsHolder, templateParamsHolder));
  }
}
