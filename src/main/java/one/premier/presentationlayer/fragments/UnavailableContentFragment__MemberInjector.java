/*
 * Sets the fragment's presenter field to the UnavailableContentPresenter found in the given scope.
 */
package one.premier.presentationlayer.fragments;

import gpm.tnt_premier.featureUnavailableContent.presenters.UnavailableContentPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnavailableContentFragment__MemberInjector implements MemberInjector<UnavailableContentFragment> {
  @Override
  public void inject(UnavailableContentFragment target, Scope scope) {
    target.presenter = scope.getInstance(UnavailableContentPresenter.class);
  }
}
