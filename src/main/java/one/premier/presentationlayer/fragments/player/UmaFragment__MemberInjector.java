/*
 * Fills an existing UmaFragment's presenter field with the UmaPlayerPresenter instance that the
 * given Toothpick scope resolves, replacing any earlier value.
 */
package one.premier.presentationlayer.fragments.player;

import gpm.tnt_premier.featureumaplayback.presenters.UmaPlayerPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UmaFragment__MemberInjector implements MemberInjector<UmaFragment> {
  @Override
  public void inject(UmaFragment target, Scope scope) {
    target.presenter = scope.getInstance(UmaPlayerPresenter.class);
  }
}
