/*
 * Injects PassMediaWebFragment from a Toothpick scope: the base fragment injector fills inherited
 * fields, then the web presenter is resolved.
 */
package gpm.tnt_premier.featureAuth.ui.pmWeb;

import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaWebFragment__MemberInjector implements MemberInjector<PassMediaWebFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(PassMediaWebFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // This lookup in turn resolves the presenter's seven dependencies.
    target.presenter = scope.getInstance(PassMediaWebPresenter.class);
  }
}
