/*
 * Supplies a ViewGroup by passing a Context from its provider to
 * PlayerModule.provideFragmentContainer. Each get creates or fetches it anew through the module
 * and rejects null.
 */
package tech.galvatix.player.di;

import android.content.Context;
import android.view.ViewGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerModule_ProvideFragmentContainerFactory implements Factory<ViewGroup> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  public PlayerModule_ProvideFragmentContainerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewGroup get() {
    // The Context is obtained at call time, so every container request asks the provider again.
    return provideFragmentContainer(module, contextProvider.get());
  }

  public static PlayerModule_ProvideFragmentContainerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideFragmentContainerFactory(module, contextProvider);
  }

  public static ViewGroup provideFragmentContainer(PlayerModule instance, Context context) {
    // A null container from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentContainer(context));
  }
}
