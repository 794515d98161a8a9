/*
 * Builds a ProfileMapper from its single ResourceManager dependency, resolved in the scope
 * returned by getTargetScope, which is the scope passed in.
 */
package gpm.tnt_premier.featureProfile.profile.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileMapper__Factory implements Factory<ProfileMapper> {
  @Override
  public ProfileMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new ProfileMapper(resourceManager);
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
