/*
 * Fills TntPremierApplication's logging repository, network receiver and deferred deep-link
 * handler fields, looking each type up in the given Toothpick scope.
 */
package gpm.tnt_premier;

import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler;
import gpm.tnt_premier.domain.repository.LoggingRepo;
import gpm.tnt_premier.receivers.NetworkReceiver;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for TntPremierApplication */
public final class TntPremierApplication__MemberInjector implements MemberInjector<TntPremierApplication> {

  /**
   * Writes the fields directly from this class, so they cannot be private; a null target throws
   * NullPointerException at the first assignment.
   */
  public void inject(TntPremierApplication target, Scope scope) {
    target.loggingRepo = scope.getInstance(LoggingRepo.class);
    target.networkReceiver = scope.getInstance(NetworkReceiver.class);
    target.deepLinkHandler = scope.getInstance(DeferredDeepLinkHandler.class);
  }
}
