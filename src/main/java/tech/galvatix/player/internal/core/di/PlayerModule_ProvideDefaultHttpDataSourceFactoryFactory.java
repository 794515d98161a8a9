/*
 * Turns a user agent string into an ExoPlayer DefaultHttpDataSource.Factory through
 * PlayerModule.provideDefaultHttpDataSourceFactory. The string is resolved on each get() call and
 * handed straight to the module. A null result is rejected before it is returned.
 */
package tech.galvatix.player.internal.core.di;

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
    // A new module call happens on every get(), so any sharing of the result depends on how this
    // factory is bound.
    return provideDefaultHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory create(PlayerModule module,
      Provider<String> userAgentProvider) {
    return new PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static DefaultHttpDataSource.Factory provideDefaultHttpDataSourceFactory(
      PlayerModule instance, String userAgent) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpDataSourceFactory(userAgent));
  }
}
