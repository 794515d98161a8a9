/*
 * Fills the navigatorHolder field of an existing ChannelActivity from a Toothpick scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChannelActivity__MemberInjector implements MemberInjector<ChannelActivity> {
  @Override
  public void inject(ChannelActivity target, Scope scope) {
    // The holder is looked up by its class in the given scope or its parent scopes.
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
  }
}
