/*
 * Toothpick factory that builds a new NotificationMapper with no dependencies on every
 * createInstance call. It uses the scope it is given and declares no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationMapper__Factory implements Factory<NotificationMapper> {
  @Override
  public NotificationMapper createInstance(Scope scope) {
    return new NotificationMapper();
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
