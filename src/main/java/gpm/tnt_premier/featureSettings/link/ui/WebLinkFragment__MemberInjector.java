/*
 * Injects a WebLinkFragment: first the BaseFragment fields through that class's injector, then its
 * presenter field, resolved from the scope as a WebLinkPresenter.
 */
package gpm.tnt_premier.featureSettings.link.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebLinkFragment__MemberInjector implements MemberInjector<WebLinkFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(WebLinkFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSettings.link.presenters.WebLinkPresenter.class);

  }
}
