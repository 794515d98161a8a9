/*
 * Exposes NetworkModule.getDrmTypes as a Dagger Factory of String[], computing the array from a
 * Context on each get().
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkModule_GetDrmTypesFactory implements Factory<String[]> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_GetDrmTypesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_GetDrmTypesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_GetDrmTypesFactory(module, contextProvider);
  }

  public static String[] getDrmTypes(NetworkModule module, Context context) {
    String[] drmTypes = module.getDrmTypes(context);
    // Only the array reference is checked; an empty array or null elements pass through unchanged.
    Preconditions.checkNotNullFromProvides(drmTypes);
    return drmTypes;
  }

  @Override
  public String[] get() {
    // Each call asks the module again, so callers may receive distinct array instances.
    return getDrmTypes(module, contextProvider.get());
  }
}
