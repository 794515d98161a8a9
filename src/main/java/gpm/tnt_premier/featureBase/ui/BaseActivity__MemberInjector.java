/*
 * Injects a BaseActivity by setting its navigatorHolder field to the NavigatorHolder bound in the
 * given scope. No other member is touched.
 */
package gpm.tnt_premier.featureBase.ui;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {
  @Override
  public void inject(BaseActivity target, Scope scope) {
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
  }

}
