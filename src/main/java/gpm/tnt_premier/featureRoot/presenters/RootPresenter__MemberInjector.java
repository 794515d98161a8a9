/*
 * Fills RootPresenter's accountManager field with the AccountManager from the given scope. The
 * field is assigned directly, so it must stay non-private and non-final.
 */
package gpm.tnt_premier.featureRoot.presenters;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RootPresenter__MemberInjector implements MemberInjector<RootPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(RootPresenter target, Scope scope) {
    target.accountManager= (gpm.tnt_premier.features.account.businesslayer.managers.AccountManager) scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class)
;
  }
}
