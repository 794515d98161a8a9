/*
 * Creates a DefaultHttpDataSource.Factory by passing a user-agent String from its provider to
 * PlayerModule.provideDefaultHttpDataSourceFactory. Each get repeats this and rejects a null
 * result.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<DefaultHttpDataSource.Factory> {
  public final PlayerModule module;

  public final Provider<String> userAgentProvider;

  public PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(PlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public DefaultHttpDataSource.Factory get() {
    // The user agent is read at call time, so a change in what the provider returns affects the
    // next factory built.
    return provideDefaultHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory create(PlayerModule module,
      Provider<String> userAgentProvider) {
    return new PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static DefaultHttpDataSource.Factory provideDefaultHttpDataSourceFactory(PlayerModule instance,
      String userAgent) {
    // Static entry for callers that already hold the user agent. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpDataSourceFactory(userAgent));
  }
}
