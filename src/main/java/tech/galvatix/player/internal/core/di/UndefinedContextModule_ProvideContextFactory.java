/*
 * Supplies an Android Context from UndefinedContextModule.provideContext, which takes no
 * arguments, so the factory holds only the module. Each get() asks the module again and throws
 * instead of returning a null Context.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UndefinedContextModule_ProvideContextFactory implements Factory<Context> {
  private final UndefinedContextModule module;

  public UndefinedContextModule_ProvideContextFactory(UndefinedContextModule module) {
    this.module = module;
  }

  public static UndefinedContextModule_ProvideContextFactory create(UndefinedContextModule module) {
    return new UndefinedContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(UndefinedContextModule instance) {
    Context context = instance.provideContext();
    // Failing here stops a null Context before it is passed to any consumer.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
