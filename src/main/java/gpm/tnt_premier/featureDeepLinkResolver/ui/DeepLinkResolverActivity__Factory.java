/*
 * Builds a DeepLinkResolverActivity for Toothpick. createInstance calls the no-argument
 * constructor, then hands the new object to the member injector so its injected fields are filled
 * from the same scope.
 */
package gpm.tnt_premier.featureDeepLinkResolver.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkResolverActivity__Factory implements Factory<DeepLinkResolverActivity> {
  public MemberInjector<DeepLinkResolverActivity> memberInjector = new gpm.tnt_premier.featureDeepLinkResolver.ui.DeepLinkResolverActivity__MemberInjector();

  @Override
  public DeepLinkResolverActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeepLinkResolverActivity deepLinkResolverActivity = new DeepLinkResolverActivity();
    // Fields are set only after construction, because the activity is built with no arguments.
    // getTargetScope passes the caller's scope through unchanged.
    memberInjector.inject(deepLinkResolverActivity, targetScope);
    return deepLinkResolverActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
