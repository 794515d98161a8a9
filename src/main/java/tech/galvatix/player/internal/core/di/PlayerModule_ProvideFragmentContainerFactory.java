/*
 * Supplies a ViewGroup to the dependency graph by passing the Android Context from its provider to
 * PlayerModule.provideFragmentContainer. get fetches the Context on each call and uses the static
 * helper, which makes the module call and rejects a null ViewGroup. Whatever ViewGroup the module
 * builds is returned unchanged.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PlayerModule_ProvideFragmentContainerFactory implements Factory<ViewGroup> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideFragmentContainerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewGroup get() {
    // The module is asked again on every call, so each call may produce a separate container
    // unless the binding is scoped.
    return provideFragmentContainer(module, contextProvider.get());
  }

  public static PlayerModule_ProvideFragmentContainerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideFragmentContainerFactory(module, contextProvider);
  }

  public static ViewGroup provideFragmentContainer(PlayerModule instance, Context context) {
    ViewGroup group = instance.provideFragmentContainer(context);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}
