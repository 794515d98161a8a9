/*
 * Supplies a CacheDataSource.Factory by calling CacheModule.provideCacheDataSourceFactory with a
 * Context, an ExoDatabaseProvider and a user-agent String. An instance holds the module and three
 * providers. The static provideCacheDataSourceFactory makes the real call and is shared by get and
 * by callers that already hold the values.
 */
package tech.galvatix.player.cache.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CacheModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ExoDatabaseProvider> exoDbProvider;

  public final Provider<String> userAgentProvider;

  public CacheModule_ProvideCacheDataSourceFactoryFactory(CacheModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoDbProvider = exoDbProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // All three providers are resolved on every call, so reuse of one result depends on wrapping
    // this factory, as DaggerCacheComponent does with DoubleCheck.
    return provideCacheDataSourceFactory(module, contextProvider.get(), exoDbProvider.get(), userAgentProvider.get());
  }

  public static CacheModule_ProvideCacheDataSourceFactoryFactory create(CacheModule module,
      Provider<Context> contextProvider, Provider<ExoDatabaseProvider> exoDbProvider,
      Provider<String> userAgentProvider) {
    return new CacheModule_ProvideCacheDataSourceFactoryFactory(module, contextProvider, exoDbProvider, userAgentProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(CacheModule instance, Context context,
      ExoDatabaseProvider exoDbProvider, String userAgent) {
    // If the module method returns null, checkNotNullFromProvides throws rather than handing null
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataSourceFactory(context, exoDbProvider, userAgent));
  }
}
