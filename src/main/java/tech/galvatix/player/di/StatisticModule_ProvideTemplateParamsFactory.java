/*
 * Builds TemplateParams from a Context and a device identifier string by calling
 * StatisticModule.provideTemplateParams. Both inputs come from providers resolved on every get
 * call. The module method therefore runs once per call, and no result is kept here.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.templateparam.TemplateParams;

@DaggerGenerated
public final class StatisticModule_ProvideTemplateParamsFactory implements Factory<TemplateParams> {
  public final StatisticModule module;

  public final Provider<Context> contextProvider;

  public final Provider<String> deviceIdProvider;

  public StatisticModule_ProvideTemplateParamsFactory(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public TemplateParams get() {
    // The context is requested first and then the device identifier; both go straight to the
    // static helper with the stored module.
    return provideTemplateParams(module, contextProvider.get(), deviceIdProvider.get());
  }

  public static StatisticModule_ProvideTemplateParamsFactory create(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider) {
    return new StatisticModule_ProvideTemplateParamsFactory(module, contextProvider, deviceIdProvider);
  }

  public static TemplateParams provideTemplateParams(
      StatisticModule instance, Context context, String deviceId) {
    // Returns the module's result if it is non-null and otherwise throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateParams(context, deviceId));
  }
}
