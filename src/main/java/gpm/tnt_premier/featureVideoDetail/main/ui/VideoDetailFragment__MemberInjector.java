/*
 * Fills a VideoDetailFragment from a scope. Inherited fields are set first through
 * BaseFragment__MemberInjector, and then the presenter field gets a VideoDetailPresenter resolved
 * from the same scope.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoDetailFragment__MemberInjector implements MemberInjector<VideoDetailFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(VideoDetailFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter.class);
  }
}
