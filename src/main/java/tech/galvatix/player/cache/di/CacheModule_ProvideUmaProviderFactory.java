/*
 * Supplies a UmaDownloadProvider by calling CacheModule.provideUmaProvider with a Context from the
 * held provider; get resolves the context on each call and forwards to the static
 * provideUmaProvider.
 */
package tech.galvatix.player.cache.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.UmaDownloadProvider;

@DaggerGenerated
public final class CacheModule_ProvideUmaProviderFactory implements Factory<UmaDownloadProvider> {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public CacheModule_ProvideUmaProviderFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UmaDownloadProvider get() {
    return provideUmaProvider(module, contextProvider.get());
  }

  public static CacheModule_ProvideUmaProviderFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideUmaProviderFactory(module, contextProvider);
  }

  public static UmaDownloadProvider provideUmaProvider(CacheModule instance, Context context) {
    // checkNotNullFromProvides rejects a null from the module method, so a caller of get receives
    // either a non-null download provider or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUmaProvider(context));
  }
}
