/*
 * Creates a MyHistoryFragment through its no-argument constructor, then fills its fields from the
 * caller's scope via MyHistoryFragment__MemberInjector.
 */
package one.premier.presentationlayer.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyHistoryFragment__Factory implements Factory<MyHistoryFragment> {
  private MemberInjector<MyHistoryFragment> memberInjector = new MyHistoryFragment__MemberInjector();

  @Override
  public MyHistoryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyHistoryFragment myHistoryFragment = new MyHistoryFragment();
    // Injection comes after construction, so the constructor cannot use the presenter or the
    // device data.
    memberInjector.inject(myHistoryFragment, targetScope);
    return myHistoryFragment;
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
