/*
 * Creates a MyPremierFragment with its no-argument constructor, then has the member injector fill
 * its fields from the same scope. The fragment is returned only after both steps have run.
 */
package gpm.tnt_premier.featureProfile.favorites.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.favorites.ui.MyPremierFragment.
 */
public final class MyPremierFragment__Factory implements Factory<MyPremierFragment> {

  public MemberInjector<MyPremierFragment> memberInjector = new MyPremierFragment__MemberInjector();

  @Override
  public MyPremierFragment createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    MyPremierFragment myPremierFragment = new MyPremierFragment();
    // Injection runs after construction, so the fragment's constructor cannot rely on the
    // presenter being set.
    memberInjector.inject(myPremierFragment, scope);
    return myPremierFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
