/*
 * Fills TabResourceFragment's injected fields from a scope, first delegating the inherited fields
 * to the base fragment's injector.
 */
package gpm.tnt_premier.featureTabResourceContent.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourcePresenter;

import one.premier.imageloader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabResourceFragment__MemberInjector implements MemberInjector<TabResourceFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(TabResourceFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Runs after the base injection, so base fields are already set when the presenter and image
    // loader are resolved.
    target.presenter = scope.getInstance(TabResourcePresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
  }
}
