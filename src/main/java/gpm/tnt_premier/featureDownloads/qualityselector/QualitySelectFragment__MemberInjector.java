/*
 * Sets the injected fields of a QualitySelectFragment by handing the BaseFragment fields to that
 * class's member injector and then resolving the QualitySelectPresenter from the scope.
 */
package gpm.tnt_premier.featureDownloads.qualityselector;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class QualitySelectFragment__MemberInjector implements MemberInjector<QualitySelectFragment> {
  public MemberInjector superMemberInjector;

  public QualitySelectFragment__MemberInjector() {
    superMemberInjector = new BaseFragment__MemberInjector();
  }

  @Override
  public void inject(QualitySelectFragment target, Scope scope) {
    // Base fields are set first, following the order of the class hierarchy from the superclass
    // down.
    superMemberInjector.inject(target, scope);
    target.presenter = (QualitySelectPresenter)scope.getInstance(QualitySelectPresenter.class);
  }
}
