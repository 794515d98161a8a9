/*
 * Sets the presenter's accountManager field directly from the given scope, so that field must not
 * be private.
 */
package gpm.tnt_premier.featureAllVideo.presenters;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllVideoPresenter__MemberInjector implements MemberInjector<AllVideoPresenter> {
  @Override public void inject(AllVideoPresenter target, Scope scope) {
    target.accountManager = scope.getInstance(AccountManager.class);
  }
}
