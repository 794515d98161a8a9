/*
 * Builds the UmaInteractorInput for the graph from four inputs: a Context, a Gson instance, the
 * DRM type array and a RepositoryNetwork. get() resolves them from the stored providers and
 * forwards them through the static provideInteractorInput to NetworkModule, whose result must not
 * be null. Resolving this binding therefore also runs whatever the four providers build, every
 * time get() is called.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput;

@DaggerGenerated
public final class NetworkModule_ProvideInteractorInputFactory implements Factory<UmaInteractorInput> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Provider of a bare String[]; the array is passed on as received, so an empty array reaches the
   * module as is and only the module decides how to treat it.
   */
  public final Provider<String[]> drmTypesProvider;

  public final Provider<RepositoryNetwork> repositoryProvider;

  public NetworkModule_ProvideInteractorInputFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.drmTypesProvider = drmTypesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UmaInteractorInput get() {
    // Providers are resolved left to right in argument order (context, Gson, DRM types,
    // repository); an exception from one leaves the later ones unresolved.
    return provideInteractorInput(module, contextProvider.get(), gsonProvider.get(), drmTypesProvider.get(), repositoryProvider.get());
  }

  public static NetworkModule_ProvideInteractorInputFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<String[]> drmTypesProvider, Provider<RepositoryNetwork> repositoryProvider) {
    return new NetworkModule_ProvideInteractorInputFactory(module, contextProvider, gsonProvider, drmTypesProvider, repositoryProvider);
  }

  public static UmaInteractorInput provideInteractorInput(NetworkModule instance, Context context,
      Gson gson, String[] drmTypes, RepositoryNetwork repository) {
    // Throws a NullPointerException if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractorInput(context, gson, drmTypes, repository));
  }
}
