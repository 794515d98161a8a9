/*
 * Toothpick factory that constructs a SplashActivity and then fills its injected fields through
 * SplashActivity__MemberInjector. Both steps use the scope the request came from, and nothing is
 * cached between calls.
 */
package one.premier.handheld.presentationlayer.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivity__Factory implements Factory<SplashActivity> {
  /**
   * Created once per factory and reused for every activity this factory builds.
   */
  public MemberInjector<SplashActivity> memberInjector = new one.premier.handheld.presentationlayer.activities.SplashActivity__MemberInjector();

  public SplashActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SplashActivity splashActivity = new SplashActivity();
    // Injection runs only after the constructor returns, so injected fields are not yet set while
    // the constructor is running.
    memberInjector.inject(splashActivity, targetScope);
    return splashActivity;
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
