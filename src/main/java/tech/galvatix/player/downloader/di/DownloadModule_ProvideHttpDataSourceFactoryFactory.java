/*
 * Supplies ExoPlayer's HttpDataSource.Factory to Dagger by passing a user-agent String from a
 * Provider into DownloadModule.provideHttpDataSourceFactory.
 */
package tech.galvatix.player.downloader.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  public final DownloadModule module;
  // Source of the String that the module receives as the user agent. It is read on every get(), so
  // a Provider that returns different strings yields data source factories with different user
  // agents.
  @SuppressWarnings("DReferenceProblem")
  public final Provider<String> userAgentProvider;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideHttpDataSourceFactoryFactory(DownloadModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public HttpDataSource.Factory get() {
    return provideHttpDataSourceFactory(module, userAgentProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideHttpDataSourceFactoryFactory create(DownloadModule module,
      Provider<String> userAgentProvider) {
    return new DownloadModule_ProvideHttpDataSourceFactoryFactory(module, userAgentProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static HttpDataSource.Factory provideHttpDataSourceFactory(DownloadModule instance,
      String userAgent) {
    // Throws NullPointerException when the module returns null, rather than handing a null factory
    // to the download code.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpDataSourceFactory(userAgent));
  }
}
