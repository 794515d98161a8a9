/*
 * Fills a HistoryUmaDetailFragment's injected fields from a Toothpick scope. It first delegates to
 * the BaseFragment injector for the inherited fields, then sets the presenter field.
 */
package gpm.tnt_premier.featureHistory.details.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class HistoryUmaDetailFragment__MemberInjector implements MemberInjector<HistoryUmaDetailFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(@org.jetbrains.annotations.NotNull HistoryUmaDetailFragment target,
      @org.jetbrains.annotations.NotNull Scope scope) {
      // Base-class fields are injected before the subclass field, so anything the base fragment
      // needs is set before umaDetailPresenter.
      superMemberInjector.inject(target, scope);
      target.umaDetailPresenter = (HistoryUmaDetailPresenter)scope.getInstance(HistoryUmaDetailPresenter.class);
  }
}
