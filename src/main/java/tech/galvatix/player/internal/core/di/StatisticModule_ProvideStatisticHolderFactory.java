/*
 * Assembles the StatisticHolder from four inputs: the device id String, an OkHttpClient, a
 * PlaybackParamsHolder and a TemplateParamsHolder. Each input is taken from its provider when
 * get() runs. The module method combines them, and this class adds only the non-null check on the
 * result. Because one input is a plain String, the type alone cannot tell the device id from
 * another String such as the user agent, so the provider passed in decides which one arrives.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;

public final class StatisticModule_ProvideStatisticHolderFactory implements Factory<StatisticHolder> {
  private final StatisticModule module;

  /**
   * Typed only as String, so this field holds whatever String provider the caller passes to create
   * or the constructor.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  private final Provider<TemplateParamsHolder> templateParamsHolderProvider;

  public StatisticModule_ProvideStatisticHolderFactory(StatisticModule module,
      Provider<String> deviceIdProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.templateParamsHolderProvider = templateParamsHolderProvider;
  }

  public static StatisticModule_ProvideStatisticHolderFactory create(StatisticModule module,
      Provider<String> deviceIdProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    return new StatisticModule_ProvideStatisticHolderFactory(module, deviceIdProvider, okHttpClientProvider, playbackParamsHolderProvider, templateParamsHolderProvider);
  }

  public static StatisticHolder provideStatisticHolder(StatisticModule instance, String deviceId,
      OkHttpClient client, PlaybackParamsHolder playbackParamsHolder,
      TemplateParamsHolder templateParamsHolder) {
    StatisticHolder statisticHolder = instance.provideStatisticHolder(deviceId, client, playbackParamsHolder, templateParamsHolder);
    // A null holder throws here, before any statistics code can receive it.
    Preconditions.checkNotNullFromProvides(statisticHolder);
    return statisticHolder;
  }

  @Override
  public StatisticHolder get() {
    // Resolution order is deviceId, client, playbackParamsHolder, then templateParamsHolder; the
    // module method runs only after all four providers return.
    return provideStatisticHolder(module, deviceIdProvider.get(), okHttpClientProvider.get(), playbackParamsHolderProvider.get(), templateParamsHolderProvider.get());
  }
}
