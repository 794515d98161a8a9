/*
 * Creates a MySubscriptionsFragment with its no-argument constructor, then fills its injected
 * fields from the given scope through the member injector. No scope or singleton is declared, so
 * each call returns a new fragment.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MySubscriptionsFragment__Factory implements Factory<MySubscriptionsFragment> {
  public MemberInjector<MySubscriptionsFragment> memberInjector = new MySubscriptionsFragment__MemberInjector();

  @Override
  public MySubscriptionsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MySubscriptionsFragment mySubscriptionsFragment = new MySubscriptionsFragment();
    // Injection runs only after construction, so injected fields are still unset while the
    // constructor runs.
    memberInjector.inject(mySubscriptionsFragment, targetScope);
    return mySubscriptionsFragment;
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
