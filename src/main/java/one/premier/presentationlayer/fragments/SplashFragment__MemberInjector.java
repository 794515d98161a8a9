/*
 * Assigns the SplashPresenter resolved from the scope to the fragment's presenter field.
 */
package one.premier.presentationlayer.fragments;

import gpm.tnt_premier.tv.mvp.SplashPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragment__MemberInjector implements MemberInjector<SplashFragment> {
  @Override
  public void inject(SplashFragment target, Scope scope) {
    target.presenter = scope.getInstance(SplashPresenter.class);
  }
}
