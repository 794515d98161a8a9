/*
 * Creates an AboutFragment with its no-argument constructor, then sets its injected fields from
 * the given scope through AboutFragment__MemberInjector before returning it.
 */
package gpm.tnt_premier.featureSettings.about.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutFragment__Factory implements Factory<AboutFragment> {
  public MemberInjector<AboutFragment> memberInjector = new AboutFragment__MemberInjector();

  @Override
  public AboutFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AboutFragment aboutFragment = new AboutFragment();
    // The fragment is injected before it is returned, so callers never get it with an unset
    // presenter.
    memberInjector.inject(aboutFragment, targetScope);
    return aboutFragment;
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
