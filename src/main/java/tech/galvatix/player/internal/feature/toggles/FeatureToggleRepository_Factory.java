/*
 * Creates a FeatureToggleRepository from an Android Context obtained through a provider, building
 * one new repository per get() call.
 */
package tech.galvatix.player.internal.feature.toggles;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeatureToggleRepository_Factory implements Factory<FeatureToggleRepository> {
  private final Provider<Context> contextProvider;

  public FeatureToggleRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FeatureToggleRepository_Factory create(Provider<Context> contextProvider) {
    return new FeatureToggleRepository_Factory(contextProvider);
  }

  public static FeatureToggleRepository newInstance(Context context) {
    return new FeatureToggleRepository(context);
  }

  /**
   * The Context is resolved only here, not at construction, so the provider is consulted each time
   * a repository is built.
   */
  @Override
  public FeatureToggleRepository get() {
    return newInstance(contextProvider.get());
  }
}
