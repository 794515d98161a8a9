/*
 * Creates a WebLinkFragment with its no-argument constructor, then fills its injected fields
 * through WebLinkFragment__MemberInjector against the same scope.
 */
package gpm.tnt_premier.featureSettings.link.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebLinkFragment__Factory implements Factory<WebLinkFragment> {
  public MemberInjector<WebLinkFragment> memberInjector = new WebLinkFragment__MemberInjector();

  @Override
  public WebLinkFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebLinkFragment webLinkFragment = new WebLinkFragment();
    // The fragment is returned only after injection, so callers never receive it with an empty
    // presenter field.
    memberInjector.inject(webLinkFragment, targetScope);
    return webLinkFragment;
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
}
