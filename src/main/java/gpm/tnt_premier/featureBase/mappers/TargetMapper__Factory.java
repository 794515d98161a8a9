package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * TargetMapper takes no dependencies, so the scope is not used and every request returns a new,
 * unshared instance.
 */
public final class TargetMapper__Factory implements Factory<TargetMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public TargetMapper createInstance(Scope scope) {
    return new TargetMapper();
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
