/*
 * Toothpick factory that creates MainActivity and injects its members at once, so callers get an
 * instance with navigatorHolder already set.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  /**
   * One injector is created per factory and reused for every activity it builds.
   */
  public MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    // Injection uses the target scope, which here is the scope that was passed in.
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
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
