/*
 * Builds UmaFragment instances for Toothpick: it creates each fragment with the no-arg
 * constructor, then has the member injector fill its fields from the caller's scope, which is used
 * unchanged.
 */
package one.premier.presentationlayer.fragments.player;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UmaFragment__Factory implements Factory<UmaFragment> {
  private MemberInjector<UmaFragment> memberInjector = new UmaFragment__MemberInjector();

  @Override
  public UmaFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UmaFragment umaFragment = new UmaFragment();
    // Injection happens after construction, so the fragment's injected fields are still unset
    // inside its constructor.
    memberInjector.inject(umaFragment, targetScope);
    return umaFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so each createInstance call returns a new fragment.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
