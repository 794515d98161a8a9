/*
 * Fills the fragment's presenter field by asking the given scope for PreparePlaybackPresenter,
 * replacing whatever value the field held before.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.ui;

import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreparePlaybackDialogFragment__MemberInjector implements MemberInjector<PreparePlaybackDialogFragment> {
  @Override
  public void inject(PreparePlaybackDialogFragment target, Scope scope) {
    target.presenter = scope.getInstance(PreparePlaybackPresenter.class);
  }
}
