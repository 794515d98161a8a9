/*
 * Builds a DownloadItemMapper for Toothpick and passes its constructor the DownloadsStateMapper
 * resolved from the given scope. getTargetScope returns that scope unchanged and both annotation
 * flags are false, so each request gets a new mapper.
 */
package gpm.tnt_premier.featureDownloads.list.mapper;

import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadItemMapper__Factory implements Factory<DownloadItemMapper> {
  @Override
  public DownloadItemMapper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // If the scope has no other binding for it, the DownloadsStateMapper comes from its own
    // factory, which in turn needs a ResourceManager from the scope.
    DownloadItemMapper downloadItemMapper = new DownloadItemMapper(toothpickscope.getInstance(
      DownloadsStateMapper.class));
    return downloadItemMapper;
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
