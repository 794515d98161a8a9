/*
 * Creates a PlayerLogMapper for Toothpick through its no-argument constructor; the type carries no
 * scope annotation, and this factory does not keep it as a singleton.
 */
package gpm.tnt_premier.data.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PlayerLogMapper__Factory implements Factory<PlayerLogMapper> {
  @Override
  public PlayerLogMapper createInstance(Scope scope) {
    return new PlayerLogMapper();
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
