/*
 * Each get() resolves a Context from the stored provider and asks ExoDbProviderModule for a
 * StandaloneDatabaseProvider, with no caching in this class.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import androidx.media3.database.StandaloneDatabaseProvider;
import dagger.internal.Factory;

/**
 * Supplies the StandaloneDatabaseProvider instance that ExoDbProviderModule builds from an Android Context.
 */
public final class ExoDbProviderModule_ProvideExoDbProviderFactory implements Factory<StandaloneDatabaseProvider> {
  /**
   * Module instance holding the construction logic; kept for the life of this factory.
   */
  private final ExoDbProviderModule module;

  /**
   * Queried on every get(), so each call uses whatever Context the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public ExoDbProviderModule_ProvideExoDbProviderFactory(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Equivalent to the constructor; null arguments are not rejected here and surface only when
   * get() runs.
   */
  public static ExoDbProviderModule_ProvideExoDbProviderFactory create(ExoDbProviderModule module,
      Provider<Context> contextProvider) {
    return new ExoDbProviderModule_ProvideExoDbProviderFactory(module, contextProvider);
  }

  /**
   * get() and direct callers both pass through here, so the module's result always goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static StandaloneDatabaseProvider provideExoDbProvider(ExoDbProviderModule module, Context context) {
    StandaloneDatabaseProvider dbProvider = module.provideExoDbProvider(context);
    // A null result fails fast with NullPointerException instead of being handed to a dependent.
    Preconditions.checkNotNullFromProvides(dbProvider);
    return dbProvider;
  }

  @Override
  public StandaloneDatabaseProvider get() {
    return provideExoDbProvider(module, contextProvider.get());
  }
}
