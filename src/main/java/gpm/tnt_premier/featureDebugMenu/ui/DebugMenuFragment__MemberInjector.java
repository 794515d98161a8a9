/*
 * Sets the presenter field of a DebugMenuFragment to the DebugMenuPresenter the scope resolves, so
 * that field must be visible from this package.
 */
package gpm.tnt_premier.featureDebugMenu.ui;

import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugMenuFragment__MemberInjector implements MemberInjector<DebugMenuFragment> {
  @Override
  public void inject(DebugMenuFragment target, Scope scope) {
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter.class);
  }
}
