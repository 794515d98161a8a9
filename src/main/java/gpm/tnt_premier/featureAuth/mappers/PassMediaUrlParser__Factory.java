/*
 * Builds a PassMediaUrlParser for Toothpick with its no-argument constructor. It reads nothing
 * from the scope, so each createInstance call returns a fresh parser.
 */
package gpm.tnt_premier.featureAuth.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class PassMediaUrlParser__Factory implements Factory<PassMediaUrlParser> {
  @Override
  public PassMediaUrlParser createInstance(Scope scope) {
    PassMediaUrlParser target = new PassMediaUrlParser();
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False tells Toothpick not to keep the parser as a singleton in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
