/*
 * Supplies Toothpick with GpmViewsHistoryRepoImpl objects built by the no-argument constructor, so
 * no dependency lookup can fail here; the requesting scope is used as the target unchanged.
 */
package gpm.tnt_premier.data.repository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GpmViewsHistoryRepoImpl__Factory implements Factory<GpmViewsHistoryRepoImpl> {
  @Override
  public GpmViewsHistoryRepoImpl createInstance(Scope scope) {
    return new GpmViewsHistoryRepoImpl();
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
