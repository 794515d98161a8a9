/*
 * Creates a MainGalleryFragment with its no-argument constructor and passes it to
 * MainGalleryFragment__MemberInjector. That injector fills the inherited fields and the presenter
 * from the caller's scope.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainGalleryFragment__Factory implements Factory<MainGalleryFragment> {
  public MemberInjector<MainGalleryFragment> memberInjector = new MainGalleryFragment__MemberInjector();

  @Override
  public MainGalleryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainGalleryFragment mainGalleryFragment = new MainGalleryFragment();
    // Injection happens before return, so the presenter field is already set when the fragment
    // reaches its caller.
    memberInjector.inject(mainGalleryFragment, targetScope);
    return mainGalleryFragment;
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
