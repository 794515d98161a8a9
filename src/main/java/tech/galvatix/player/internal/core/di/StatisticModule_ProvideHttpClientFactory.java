/*
 * Supplies an OkHttpClient to the dependency graph by delegating to
 * StatisticModule.provideHttpClient with a UmaPlayerProfileVisitor taken from a provider. get
 * fetches the visitor and passes it to the static provideHttpClient, which rejects a null result.
 * The Singleton scope and Named qualifier are only recorded in annotations here, and get caches
 * nothing, so each call asks the module for a client again.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;

/**
 * A {@link Factory} class for the named singleton {@link OkHttpClient} produced by
 * {@link StatisticModule#provideHttpClient(UmaPlayerProfileVisitor)}.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StatisticModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The same module instance serves every get call.
   */
  private final StatisticModule module;

  private final Provider<UmaPlayerProfileVisitor> visitorProvider;

  public StatisticModule_ProvideHttpClientFactory(StatisticModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The visitor is requested anew on every call and is never kept by this factory.
    return provideHttpClient(module, visitorProvider.get());
  }

  public static StatisticModule_ProvideHttpClientFactory create(StatisticModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    return new StatisticModule_ProvideHttpClientFactory(module, visitorProvider);
  }

  public static OkHttpClient provideHttpClient(StatisticModule module, UmaPlayerProfileVisitor visitor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(visitor));
  }
}
