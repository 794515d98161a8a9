/*
 * Builds a UmaInteractorInput through NetworkModule from a Context, a Gson, a String[] and a
 * RepositoryNetwork. The last two have the types that NetworkModule_GetDrmTypesFactory and
 * NetworkModule_ProvideRepositoryFactory return. All four providers are held unresolved until
 * get() runs, then queried in parameter order. The module's result is null-checked before it is
 * returned.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;

public final class NetworkModule_ProvideInteractorInputFactory implements Factory<UmaInteractorInput> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The array it yields is passed on without being copied here, so the module receives the same
   * instance the provider returned.
   */
  private final Provider<String[]> drmTypesProvider;

  /**
   * Supplies the repository given to the module as its last argument.
   */
  private final Provider<RepositoryNetwork> repositoryProvider;

  public NetworkModule_ProvideInteractorInputFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.drmTypesProvider = drmTypesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor; stores all five arguments without checks.
   */
  public static NetworkModule_ProvideInteractorInputFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    return new NetworkModule_ProvideInteractorInputFactory(module, contextProvider, gsonProvider, drmTypesProvider, repositoryProvider);
  }

  public static UmaInteractorInput provideInteractorInput(NetworkModule module, Context context,
      Gson gson, String[] drmTypes, RepositoryNetwork repository) {
    UmaInteractorInput input = module.provideInteractorInput(context, gson, drmTypes, repository);
    // A null input object turns into NullPointerException; the four arguments themselves are not
    // checked here.
    Preconditions.checkNotNullFromProvides(input);
    return input;
  }

  @Override
  public UmaInteractorInput get() {
    // Order is context, gson, DRM types, repository; if one provider throws, none after it are
    // queried and the module is never called.
    return provideInteractorInput(module, contextProvider.get(), gsonProvider.get(), drmTypesProvider.get(), repositoryProvider.get());
  }
}
