/*
 * Injects a DownloadsDevicesSettingsFragment in two steps: first its base-class fields via
 * BaseFragment's injector, then its presenter from the scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsDevicesSettingsFragment__MemberInjector implements MemberInjector<DownloadsDevicesSettingsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(DownloadsDevicesSettingsFragment target, Scope scope) {
    // Runs before the subclass field, so inherited members are filled first, following the class
    // hierarchy.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsPresenter.class);
  }

}
