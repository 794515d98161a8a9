/*
 * Builds a DownloadableContentMapper for Toothpick and passes its constructor the Gson instance
 * resolved from the given scope. The factory is unscoped, so each request returns a new mapper.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.mapper;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadableContentMapper__Factory implements Factory<DownloadableContentMapper> {
  @Override
  public DownloadableContentMapper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // The DownloadHelper factory asks the same scope for Gson, so both classes use whatever Gson
    // the scope provides.
    DownloadableContentMapper downloadableContentMapper = new DownloadableContentMapper(toothpickscope.getInstance(
      Gson.class));
    return downloadableContentMapper;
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
