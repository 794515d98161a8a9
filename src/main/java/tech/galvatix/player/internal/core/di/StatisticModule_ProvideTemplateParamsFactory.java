/*
 * Supplies TemplateParams from StatisticModule.provideTemplateParams, using a Context and the
 * device id String. Each get() reads both providers and calls the module method again, so this
 * class holds no params between calls.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams;

public final class StatisticModule_ProvideTemplateParamsFactory implements Factory<TemplateParams> {
  private final StatisticModule module;

  private final Provider<Context> contextProvider;

  /**
   * A bare String provider, as in the statistic holder factory, so the String that reaches
   * provideTemplateParams is whichever one the wiring supplies here.
   */
  private final Provider<String> deviceIdProvider;

  public StatisticModule_ProvideTemplateParamsFactory(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static StatisticModule_ProvideTemplateParamsFactory create(StatisticModule module,
      Provider<Context> contextProvider, Provider<String> deviceIdProvider) {
    return new StatisticModule_ProvideTemplateParamsFactory(module, contextProvider, deviceIdProvider);
  }

  public static TemplateParams provideTemplateParams(StatisticModule instance, Context context,
      String deviceId) {
    TemplateParams params = instance.provideTemplateParams(context, deviceId);
    // Null params throw a NullPointerException here rather than being returned.
    Preconditions.checkNotNullFromProvides(params);
    return params;
  }

  @Override
  public TemplateParams get() {
    return provideTemplateParams(module, contextProvider.get(), deviceIdProvider.get());
  }
}
