/*
 * Sets the one field-injected dependency of EpisodesDetailsPresenter, accountManager, by resolving
 * AccountManager from the scope. Constructor-supplied dependencies are not touched.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EpisodesDetailsPresenter__MemberInjector implements MemberInjector<EpisodesDetailsPresenter> {
  @Override public void inject(EpisodesDetailsPresenter target, Scope scope) {
    target.accountManager = (gpm.tnt_premier.features.account.businesslayer.managers.AccountManager) scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
