/*
 * Supplies Toothpick with RecommendationsParserImpl objects built by the no-argument constructor;
 * nothing is resolved from the scope, and the false flags leave the type unbound to any particular
 * scope.
 */
package gpm.tnt_premier.data.parsers.recommendations;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RecommendationsParserImpl__Factory implements Factory<RecommendationsParserImpl> {
  @Override
  public RecommendationsParserImpl createInstance(Scope scope) {
    return new RecommendationsParserImpl();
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
