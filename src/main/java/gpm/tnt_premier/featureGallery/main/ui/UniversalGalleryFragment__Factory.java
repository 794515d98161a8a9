/*
 * Creates a UniversalGalleryFragment with its no-argument constructor, then fills its fields
 * through UniversalGalleryFragment__MemberInjector. The scope it was given is used unchanged.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UniversalGalleryFragment__Factory implements Factory<UniversalGalleryFragment> {
  public MemberInjector<UniversalGalleryFragment> memberInjector = new UniversalGalleryFragment__MemberInjector();

  @Override
  public UniversalGalleryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UniversalGalleryFragment universalGalleryFragment = new UniversalGalleryFragment();
    // The fragment is returned only after injection, so its presenter and base-class fields are
    // already set for the caller.
    memberInjector.inject(universalGalleryFragment, targetScope);
    return universalGalleryFragment;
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
