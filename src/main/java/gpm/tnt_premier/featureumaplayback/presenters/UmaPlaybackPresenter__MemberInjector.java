/*
 * Sets UmaPlaybackPresenter's one injected field, accountManager, from the given Toothpick scope
 * after the presenter has been constructed.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class UmaPlaybackPresenter__MemberInjector implements MemberInjector<UmaPlaybackPresenter> {

  @Override
  public void inject(UmaPlaybackPresenter target, Scope scope) {
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
