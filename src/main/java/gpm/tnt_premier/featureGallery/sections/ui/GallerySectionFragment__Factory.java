/*
 * Creates a GallerySectionFragment with its no-argument constructor and then fills its injectable
 * fields through the member injector, using the scope it is given. Neither annotation check is
 * set, so the fragment is not cached in a scope.
 */
package gpm.tnt_premier.featureGallery.sections.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GallerySectionFragment__Factory implements Factory<GallerySectionFragment> {
  public MemberInjector<GallerySectionFragment> memberInjector = new GallerySectionFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public GallerySectionFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GallerySectionFragment gallerySectionFragment = new GallerySectionFragment();
    // Fields are set only after construction, so the fragment's constructor cannot use them.
    memberInjector.inject(gallerySectionFragment, targetScope);
    return gallerySectionFragment;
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
