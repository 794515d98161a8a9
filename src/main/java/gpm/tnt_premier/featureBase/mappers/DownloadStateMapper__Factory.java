/*
 * Toothpick factory that builds a DownloadStateMapper around a ResourceManager taken from the
 * scope. getTargetScope returns the caller's scope unchanged, and no scope or singleton annotation
 * is declared.
 */
package gpm.tnt_premier.featureBase.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DownloadStateMapper__Factory implements Factory<DownloadStateMapper> {
  @Override
  public DownloadStateMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    // ResourceManager comes from whichever binding this scope or one of its parents holds.
    Object param1 = targetScope.getInstance(ResourceManager.class);
    return new DownloadStateMapper((ResourceManager)param1);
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
