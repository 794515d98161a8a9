/*
 * Creates a DownloadListProviderFactory in two steps: the no-argument constructor runs first, then
 * the shared member injector fills its fields from the scope. The object is returned only after
 * that injection has finished.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadListProviderFactory__Factory implements Factory<DownloadListProviderFactory> {
  public MemberInjector<DownloadListProviderFactory> memberInjector = new DownloadListProviderFactory__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public DownloadListProviderFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadListProviderFactory downloadListProviderFactory = new DownloadListProviderFactory();
    // Until this call the downloadListProvider field is unset, so the constructor cannot rely on
    // it.
    memberInjector.inject(downloadListProviderFactory, targetScope);
    return downloadListProviderFactory;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
