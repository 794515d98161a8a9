/*
 * Sets the activity's navigatorHolder from the scope. Unlike the fragment injectors, it runs no
 * base-class injector first.
 */
package gpm.tnt_premier.featureSettings.settings.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsActivity__MemberInjector implements MemberInjector<SettingsActivity> {
  @Override
  public void inject(SettingsActivity target, Scope scope) {
    target.navigatorHolder = scope.getInstance(ru.terrakok.cicerone.NavigatorHolder.class);

  }
}
