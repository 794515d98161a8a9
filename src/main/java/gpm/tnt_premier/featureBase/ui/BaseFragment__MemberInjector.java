/*
 * Injects a BaseFragment by assigning the LocalCiceroneHolder bound in the given scope to its
 * localCiceroneHolder field. No other member of the fragment is set.
 */
package gpm.tnt_premier.featureBase.ui;

import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BaseFragment__MemberInjector implements MemberInjector<BaseFragment> {
  @Override
  public void inject(BaseFragment target, Scope scope) {
    target.localCiceroneHolder = scope.getInstance(LocalCiceroneHolder.class);
  }

}
