/*
 * Supplies an ErrorLoggerRepository built by the module from a Gson, a String and an OkHttpClient.
 * get() resolves the three providers in that order and calls provideErrorLoggerRepository each
 * time.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerRepository;

public final class ComponentModule_ProvideErrorLoggerRepositoryFactory implements Factory<ErrorLoggerRepository> {
  private final ComponentModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * An unqualified String is matched by type alone, so the graph must hold exactly one unqualified
   * String binding for this provider to resolve. What the string holds is decided where it is
   * bound.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ComponentModule_ProvideErrorLoggerRepositoryFactory(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> stringProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.stringProvider = stringProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ErrorLoggerRepository get() {
    // Each get() fetches new values from all three providers, so a change in what the String
    // provider returns reaches the next repository built.
    return provideErrorLoggerRepository(module, gsonProvider.get(), stringProvider.get(), clientProvider.get());
  }

  public static ComponentModule_ProvideErrorLoggerRepositoryFactory create(ComponentModule module,
      Provider<Gson> gsonProvider, Provider<String> stringProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ComponentModule_ProvideErrorLoggerRepositoryFactory(module, gsonProvider, stringProvider, clientProvider);
  }

  public static ErrorLoggerRepository provideErrorLoggerRepository(ComponentModule instance,
      Gson gson, String string, OkHttpClient client) {
    // A null repository from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLoggerRepository(gson, string, client));
  }
}
