/*
 * Builds a QualityMapper for Toothpick from two values resolved in the given scope, an Android
 * Context and a ResourceManager, passed in that constructor order. The factories for
 * QualitySelectPresenter and DownloadHelper both request a QualityMapper, and because this factory
 * is unscoped, each of them gets its own instance unless the scope binds one.
 */
package gpm.tnt_premier.featureDownloads.qualityselector;

import android.content.Context;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class QualityMapper__Factory implements Factory<QualityMapper> {
  @Override
  public QualityMapper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    QualityMapper qualityMapper = new QualityMapper(toothpickscope.getInstance(
      Context.class),
      toothpickscope.getInstance(ResourceManager.class));
    return qualityMapper;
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
