/*
 * Creates a ProfileRepoImpl for Toothpick with its single dependency, the profile API, resolved
 * from the requesting scope. The repository is reported as unscoped and not a singleton.
 */
package gpm.tnt_premier.data.repository.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileRepoImpl__Factory implements Factory<ProfileRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ProfileRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.data.api.profile.ProfileApi profileApi = targetScope.getInstance(gpm.tnt_premier.data.api.profile.ProfileApi.class);
    return new ProfileRepoImpl(profileApi);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
