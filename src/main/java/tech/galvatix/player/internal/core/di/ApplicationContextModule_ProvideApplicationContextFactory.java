/*
 * Exposes the Context returned by the module's provideApplicationContext as a Dagger binding.
 * There are no dependencies, so get() only delegates to the module.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationContextModule module;

  public ApplicationContextModule_ProvideApplicationContextFactory(ApplicationContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationContextModule_ProvideApplicationContextFactory create(
      ApplicationContextModule module) {
    return new ApplicationContextModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationContextModule instance) {
    // A null Context from the module fails here with a NullPointerException instead of failing
    // later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
