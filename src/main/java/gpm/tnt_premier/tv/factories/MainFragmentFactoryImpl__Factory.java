/*
 * Hands Toothpick a new MainFragmentFactoryImpl from its no-argument constructor on every call. It
 * resolves nothing from the scope and reports neither scope nor singleton annotations.
 */
package gpm.tnt_premier.tv.factories;

import toothpick.Factory;
import toothpick.Scope;

public final class MainFragmentFactoryImpl__Factory implements Factory<MainFragmentFactoryImpl> {
  @Override
  public MainFragmentFactoryImpl createInstance(Scope scope) {
    return new MainFragmentFactoryImpl();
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
