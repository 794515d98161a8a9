/*
 * Injects a DownloadsSettingsFragment: BaseFragment's fields first, then a
 * DownloadsSettingsPresenter into its presenter field.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsSettingsFragment__MemberInjector implements MemberInjector<DownloadsSettingsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(DownloadsSettingsFragment target, Scope scope) {
    // Base-class injection comes first so inherited members are set before the subclass field.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsPresenter.class);
  }

}
