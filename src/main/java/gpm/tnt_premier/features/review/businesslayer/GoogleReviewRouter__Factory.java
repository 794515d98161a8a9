/*
 * Tells Toothpick how to build a GoogleReviewRouter: a plain no-argument construction, with
 * nothing read from the scope and no scope or singleton annotation reported.
 */
package gpm.tnt_premier.features.review.businesslayer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class GoogleReviewRouter__Factory implements Factory<GoogleReviewRouter> {


  @Override
  public GoogleReviewRouter createInstance(Scope scope) {
    GoogleReviewRouter target = new GoogleReviewRouter();
    return target;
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
  public Scope getTargetScope(Scope rootScope) {
    // Returns the scope passed in unchanged, not its root.
    return rootScope;
  }
}
