/*
 * Builds a DownloadHelper for Toothpick from five values resolved in the given scope: an Android
 * Context, a Gson instance, a QualityMapper, a SettingsInteractor and a DownloadableContentMapper.
 * getTargetScope returns the scope unchanged and no scope annotations are reported, so Toothpick
 * calls createInstance for every request.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader;

import android.content.Context;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.featureDownloads.qualityselector.QualityMapper;
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadableContentMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadHelper__Factory implements Factory<DownloadHelper> {
  @Override
  public DownloadHelper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // Gson is requested here and again by the DownloadableContentMapper factory, so whether both
    // get the same object depends on how the scope binds Gson.
    DownloadHelper downloadHelper = new DownloadHelper(toothpickscope.getInstance(Context.class)
      , toothpickscope.getInstance(Gson.class),
      toothpickscope.getInstance(QualityMapper.class),
      toothpickscope.getInstance(SettingsInteractor.class),
    toothpickscope.getInstance(DownloadableContentMapper.class));
    return downloadHelper;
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
