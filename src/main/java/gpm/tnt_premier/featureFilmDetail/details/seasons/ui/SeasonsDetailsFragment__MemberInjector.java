/*
 * Fills a SeasonsDetailsFragment's injectable fields from a Toothpick scope. The BaseFragment
 * member injector runs first for the inherited fields, and then a SectionDetailsSeasonsPresenter
 * is looked up by class and assigned to the presenter field.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SeasonsDetailsFragment__MemberInjector implements MemberInjector<SeasonsDetailsFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(SeasonsDetailsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field receives a SectionDetailsSeasonsPresenter, a different class from the one the
    // fragment's name alone would point to.
    target.presenter= (SectionDetailsSeasonsPresenter) scope.getInstance(SectionDetailsSeasonsPresenter.class);
  }

}
