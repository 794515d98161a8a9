/*
 * Supplies an ExoPlayer ExoDatabaseProvider by passing a Context from its provider to the module's
 * provideExoDbProvider. The constructor and create only keep the module and provider. Each get()
 * fetches the Context, calls the module and rejects a null result.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExoDbProviderModule_ProvideExoDbProviderFactory implements Factory<ExoDatabaseProvider> {
  public final ExoDbProviderModule module;

  public final Provider<Context> contextProvider;

  public ExoDbProviderModule_ProvideExoDbProviderFactory(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoDatabaseProvider get() {
    // The Context is resolved per call, and no database provider is cached here, so repeated get()
    // calls return whatever the module builds each time.
    return provideExoDbProvider(module, contextProvider.get());
  }

  public static ExoDbProviderModule_ProvideExoDbProviderFactory create(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    return new ExoDbProviderModule_ProvideExoDbProviderFactory(module, contextProvider);
  }

  public static ExoDatabaseProvider provideExoDbProvider(ExoDbProviderModule instance,
      Context context) {
    // The static form accepts a Context directly and applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideExoDbProvider(context));
  }
}
