/*
 * Produces the String[] of DRM types for the graph by calling NetworkModule.getDrmTypes with a
 * Context from its provider. Only a null array is rejected, with a NullPointerException from
 * checkNotNullFromProvides; an empty array passes through unchanged.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_GetDrmTypesFactory implements Factory<String[]> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public NetworkModule_GetDrmTypesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    // Each get() asks the module again, and no copy is made here, so callers receive exactly the
    // array the module returns on that call.
    return getDrmTypes(module, contextProvider.get());
  }

  public static NetworkModule_GetDrmTypesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_GetDrmTypesFactory(module, contextProvider);
  }

  public static String[] getDrmTypes(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getDrmTypes(context));
  }
}
