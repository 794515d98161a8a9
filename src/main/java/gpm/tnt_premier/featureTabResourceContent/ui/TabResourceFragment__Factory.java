/*
 * Toothpick factory that creates TabResourceFragment with its no-argument constructor, then fills
 * its fields through TabResourceFragment__MemberInjector in the requesting scope.
 */
package gpm.tnt_premier.featureTabResourceContent.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabResourceFragment__Factory implements Factory<TabResourceFragment> {
  public MemberInjector<TabResourceFragment> memberInjector = new TabResourceFragment__MemberInjector();

  public TabResourceFragment__Factory() {
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public TabResourceFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TabResourceFragment target = new TabResourceFragment();
    // Injection runs after construction, so the fragment's constructor cannot rely on presenter or
    // imageLoader being set.
    memberInjector.inject(target, targetScope);
    return target;
  }
}
