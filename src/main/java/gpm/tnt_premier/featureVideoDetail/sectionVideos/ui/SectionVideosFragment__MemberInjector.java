/*
 * Fills a SectionVideosFragment from a scope. BaseFragment__MemberInjector sets the inherited
 * fields first, and then the presenter field gets a SectionVideosPresenter built from the same
 * scope.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SectionVideosFragment__MemberInjector implements MemberInjector<SectionVideosFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SectionVideosFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosPresenter.class);
  }
}
