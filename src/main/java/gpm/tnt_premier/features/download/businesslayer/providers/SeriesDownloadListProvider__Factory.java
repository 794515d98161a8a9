/*
 * Builds a SeriesDownloadListProvider whose single dependency, a DownloadListProvider, is looked
 * up in the scope handed to createInstance.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SeriesDownloadListProvider__Factory implements Factory<SeriesDownloadListProvider> {
  @Override
  public SeriesDownloadListProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    final DownloadListProvider downloadListProvider = targetScope.getInstance(DownloadListProvider.class);
    return new SeriesDownloadListProvider(
       downloadListProvider
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps resolution in the caller's scope; returning a different scope
    // here would change where DownloadListProvider is found.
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
