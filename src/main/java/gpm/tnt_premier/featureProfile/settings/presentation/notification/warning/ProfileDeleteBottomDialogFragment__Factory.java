/*
 * Builds ProfileDeleteBottomDialogFragment instances for Toothpick. createInstance calls the
 * no-argument constructor, then passes the dialog to
 * ProfileDeleteBottomDialogFragment__MemberInjector, which sets its presenter from the same scope.
 * No constructor dependencies are resolved here, so all wiring happens through field injection.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDeleteBottomDialogFragment__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment> {

  /**
   * Created once with the factory and reused for every dialog it builds.
   */
  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment profileDeleteBottomDialogFragment = new gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment();
    // Injection comes after construction, so presenter is still unset while the constructor runs.
    memberInjector.inject(profileDeleteBottomDialogFragment, targetScope);
    return profileDeleteBottomDialogFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
   // createInstance itself constructs a fresh dialog on each call. These false flags tell
   // Toothpick the class has no singleton or scope annotation.
   return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
   return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
   return scope;
  }
}
