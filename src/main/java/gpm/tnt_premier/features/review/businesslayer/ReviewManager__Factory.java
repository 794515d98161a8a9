/*
 * Builds a ReviewManager for Toothpick, handing the constructor a Context taken from the scope; no
 * scope or singleton annotation is reported.
 */
package gpm.tnt_premier.features.review.businesslayer;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ReviewManager__Factory implements Factory<ReviewManager> {


  @Override
  public ReviewManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is looked up in the scope given to createInstance, since getTargetScope returns
    // that scope unchanged.
    Context param0 = targetScope.getInstance(Context.class);
    ReviewManager target = new ReviewManager(param0);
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
    return rootScope;
  }
}
