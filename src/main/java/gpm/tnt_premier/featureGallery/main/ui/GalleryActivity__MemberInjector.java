/*
 * Injects a GalleryActivity by first running the BaseActivity injector for inherited fields. It
 * then sets router from the same scope, resolved by the RouterWrapper class.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GalleryActivity__MemberInjector implements MemberInjector<GalleryActivity> {
  public MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(GalleryActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.router = scope.getInstance(RouterWrapper.class);
  }
}
