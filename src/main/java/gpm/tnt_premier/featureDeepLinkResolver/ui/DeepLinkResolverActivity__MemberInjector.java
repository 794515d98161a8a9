/*
 * Fills a DeepLinkResolverActivity's injected fields from a Toothpick scope: first the
 * BaseActivity fields through the parent injector, then the presenter field.
 */
package gpm.tnt_premier.featureDeepLinkResolver.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkResolverActivity__MemberInjector implements MemberInjector<DeepLinkResolverActivity> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector();

  @Override
  public void inject(DeepLinkResolverActivity target, Scope scope) {
    // Runs before the presenter lookup, so inherited fields are in place first.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverPresenter.class);
  }

}
