/*
 * Fills a VideosDetailsFragment's injectable fields from a Toothpick scope. The BaseFragment
 * member injector runs first for the inherited fields, and then the presenter is looked up by
 * class and assigned.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.details.videos.presenters.VideosDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VideosDetailsFragment__MemberInjector implements MemberInjector<VideosDetailsFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VideosDetailsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The presenter comes from the same scope, so its seven dependencies are resolved there too.
    target.presenter= (VideosDetailsPresenter) scope.getInstance(VideosDetailsPresenter.class);
  }

}
