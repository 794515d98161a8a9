/*
 * Fills a VideoDetailFragmentFull from a scope in two steps. BaseFragment__MemberInjector first
 * sets the inherited fields, and then the presenter field receives a VideoDetailPresenter from the
 * same scope.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoDetailFragmentFull__MemberInjector implements MemberInjector<VideoDetailFragmentFull> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(VideoDetailFragmentFull target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter.class);
  }
}
