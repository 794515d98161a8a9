/*
 * Toothpick factory that builds a new ShareMapper with no dependencies on every createInstance
 * call. It resolves in the caller's scope and has no scope or singleton annotation.
 */
package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShareMapper__Factory implements Factory<ShareMapper> {
  @Override
  public ShareMapper createInstance(Scope scope) {
    return new ShareMapper();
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
