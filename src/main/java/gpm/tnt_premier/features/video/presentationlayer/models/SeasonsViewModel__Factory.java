/*
 * Toothpick factory for SeasonsViewModel that constructs the view model and injects its
 * VideoManager and AccountManager fields from the scope before returning it.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SeasonsViewModel__Factory implements Factory<SeasonsViewModel> {
  /**
   * A single injector per factory, reused across createInstance calls.
   */
  public MemberInjector<SeasonsViewModel> memberInjector =
      new SeasonsViewModel__MemberInjector();

  @Override
  public SeasonsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SeasonsViewModel target = new SeasonsViewModel();
    memberInjector.inject(target, targetScope);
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
    // Passes the given scope through unchanged.
    return rootScope;
  }
}
