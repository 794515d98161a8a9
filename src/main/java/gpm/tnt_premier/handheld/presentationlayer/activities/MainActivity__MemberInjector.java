/*
 * Sets MainActivity's navigatorHolder from the scope, and MainActivity__Factory calls it right
 * after construction.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  @Override
  public void inject(MainActivity target, Scope scope) {
    // Each call replaces any earlier value.
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
  }
}
