/*
 * Builds ProfileEditFragment instances for Toothpick. createInstance calls the no-argument
 * constructor, then hands the fragment to ProfileEditFragment__MemberInjector, which fills its
 * injected fields from the same scope. Apart from that injector, the factory keeps no state
 * between calls.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileEditFragment__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment> {

  /**
   * Created once with the factory and reused for each fragment it builds; it carries no
   * per-fragment data.
   */
  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment profileEditFragment = new gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment();
    // Field injection runs only after the constructor returns, so presenter and the inherited
    // BaseFragment fields are still unset inside the constructor.
    memberInjector.inject(profileEditFragment, targetScope);
    return profileEditFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
   // Both flags are false, so Toothpick sees no singleton or scope annotation on
   // ProfileEditFragment.
   return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
   return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
   // The caller's scope is returned unchanged, so all lookups for this fragment use it.
   return scope;
  }
}
