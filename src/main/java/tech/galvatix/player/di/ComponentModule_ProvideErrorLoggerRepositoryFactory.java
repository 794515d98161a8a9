/*
 * Builds an ErrorLoggerRepository from a Gson instance, a device id string and an OkHttpClient,
 * each taken from its own provider, through the module's provideErrorLoggerRepository. The
 * constructor and create only store the providers. Each get() asks for Gson, then the device id,
 * then the client, in that order. The result is null-checked and rebuilt on every call.
 */
package tech.galvatix.player.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.components.errorlogger.ErrorLoggerRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentModule_ProvideErrorLoggerRepositoryFactory implements Factory<ErrorLoggerRepository> {
  public final ComponentModule module;

  public final Provider<Gson> gsonProvider;

  // Supplies the device id as a plain String that is passed to the module unchanged; the value
  // itself is whatever the bound String provider yields.
  public final Provider<String> deviceIdProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public ComponentModule_ProvideErrorLoggerRepositoryFactory(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ErrorLoggerRepository get() {
    // Arguments resolve in declaration order, so a failing Gson provider stops the id and client
    // lookups.
    return provideErrorLoggerRepository(module, gsonProvider.get(), deviceIdProvider.get(), okHttpClientProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerRepositoryFactory create(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ComponentModule_ProvideErrorLoggerRepositoryFactory(module, gsonProvider, deviceIdProvider, okHttpClientProvider);
  }

  public static ErrorLoggerRepository provideErrorLoggerRepository(ComponentModule instance,
      Gson gson, String deviceId, OkHttpClient okHttpClient) {
    // The module's null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLoggerRepository(gson, deviceId, okHttpClient));
  }
}
