/*
 * Fills an EpisodesDetailsFragment's injectable fields from a Toothpick scope. The BaseFragment
 * member injector runs first for the inherited fields, and then the presenter is looked up by
 * class in the same scope and assigned.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpisodesDetailsFragment__MemberInjector implements MemberInjector<EpisodesDetailsFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(EpisodesDetailsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The cast matches the field's declared type, and the lookup is by class with no qualifier
    // name.
    target.presenter= (EpisodesDetailsPresenter) scope.getInstance(EpisodesDetailsPresenter.class);
  }

}
