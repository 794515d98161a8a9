/*
 * Supplies a ConnectManager by asking a ConnectManagerModule to build one from an Android Context.
 * get() pulls the Context from its provider on each call and delegates to the static
 * provideConnectManager. The module's result passes through Dagger's null check, so a null return
 * throws a NullPointerException instead of being injected.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.ConnectManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectManagerModule_ProvideConnectManagerFactory implements Factory<ConnectManager> {
  public final ConnectManagerModule module;

  public final Provider<Context> contextProvider;

  public ConnectManagerModule_ProvideConnectManagerFactory(ConnectManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectManager get() {
    return provideConnectManager(module, contextProvider.get());
  }

  public static ConnectManagerModule_ProvideConnectManagerFactory create(
      ConnectManagerModule module, Provider<Context> contextProvider) {
    return new ConnectManagerModule_ProvideConnectManagerFactory(module, contextProvider);
  }

  public static ConnectManager provideConnectManager(ConnectManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectManager(context));
  }
}
