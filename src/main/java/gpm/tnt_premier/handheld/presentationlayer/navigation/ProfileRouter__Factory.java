/*
 * Supplies ProfileRouter to Toothpick by calling its no-argument constructor. No dependencies are
 * resolved and no member injection follows, so the scope passed in is never consulted.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileRouter__Factory implements Factory<ProfileRouter> {
  @Override
  public ProfileRouter createInstance(Scope scope) {
    ProfileRouter profileRouter = new ProfileRouter();
    return profileRouter;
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
