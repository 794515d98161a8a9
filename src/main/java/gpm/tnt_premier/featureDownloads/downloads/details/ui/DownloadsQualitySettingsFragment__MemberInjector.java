/*
 * Injects a DownloadsQualitySettingsFragment. The parent injector fills BaseFragment's fields
 * first, then presenter is set to a DownloadsQualitySettingsPresenter resolved from the same
 * scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsQualitySettingsFragment__MemberInjector implements MemberInjector<DownloadsQualitySettingsFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(DownloadsQualitySettingsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsPresenter.class);
  }

}
