/*
 * Fills the accountManager field of an already built AbstractVideoListPresenter from the given
 * Toothpick scope, resolving it by the AccountManager class.
 */
package gpm.tnt_premier.featureGallery.main.presenters;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AbstractVideoListPresenter__MemberInjector implements MemberInjector<AbstractVideoListPresenter> {
  @Override
  public void inject(AbstractVideoListPresenter target, Scope scope) {
    target.accountManager = scope.getInstance(AccountManager.class);
  }
}
