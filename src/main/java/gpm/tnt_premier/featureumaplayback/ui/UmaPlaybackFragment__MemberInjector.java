/*
 * Fills UmaPlaybackFragment's injected fields: BaseFragment__MemberInjector handles the inherited
 * ones first, then the presenter is resolved from the same scope.
 */
package gpm.tnt_premier.featureUmaPlayback.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class UmaPlaybackFragment__MemberInjector implements MemberInjector<UmaPlaybackFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(UmaPlaybackFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The presenter is assigned by direct field access, so the field cannot be private.
    target.presenter = scope.getInstance(UmaPlaybackPresenter.class);
  }
}
