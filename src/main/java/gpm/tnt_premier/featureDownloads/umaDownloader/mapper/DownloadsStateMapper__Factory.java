/*
 * Builds a DownloadsStateMapper for Toothpick with the ResourceManager resolved from the given
 * scope. getTargetScope keeps that scope, and the false annotation flags leave the mapper
 * uncached, so each request builds a new one.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.mapper;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadsStateMapper__Factory implements Factory<DownloadsStateMapper> {
  @Override
  public DownloadsStateMapper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // The DownloadItemMapper factory requests this mapper, so building a DownloadItemMapper also
    // resolves this ResourceManager from the same scope.
    DownloadsStateMapper downloadsStateMapper = new DownloadsStateMapper(toothpickscope.getInstance(
      ResourceManager.class));
    return downloadsStateMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
