/*
 * Injects RootActivity's fields from a scope: BaseActivity's injector runs first, then presenter
 * and imageLoader are looked up by type.
 */
package gpm.tnt_premier.featureRoot.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RootActivity__MemberInjector implements MemberInjector<RootActivity> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RootActivity target, Scope scope) {
    // Running the parent injector first means inherited fields are filled before this class's own.
    superMemberInjector.inject(target, scope);
    target.presenter= (gpm.tnt_premier.featureRoot.presenters.RootPresenter) scope.getInstance(gpm.tnt_premier.featureRoot.presenters.RootPresenter.class)
;
    target.imageLoader= (one.premier.imageloader.ImageLoader) scope.getInstance(one.premier.imageloader.ImageLoader.class)
;
  }
}
