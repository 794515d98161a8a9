/*
 * Creates a PlaybackHeadersInteractor for Toothpick, pulling four constructor dependencies from
 * the scope it is asked in: the headers builder, the cookie-expiry controller, the schedulers
 * provider and the auth interactor, passed in that order.
 */
package gpm.tnt_premier.di.modules.providers;

import gpm.tnt_premier.domain.entity.UmaPlaybackHeadersBuilder;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController;
import gpm.tnt_premier.domain.usecase.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackHeadersInteractor__Factory implements Factory<PlaybackHeadersInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public PlaybackHeadersInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The argument order must match the constructor's parameters; each type is looked up by class
    // alone with no name, so whatever binding the scope holds for that class is used.
    PlaybackHeadersInteractor target = new PlaybackHeadersInteractor(targetScope.getInstance(UmaPlaybackHeadersBuilder.class),targetScope.getInstance(UmaCookieExpiredController.class),targetScope.getInstance(SchedulersProvider.class),targetScope.getInstance(AuthInteractor.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
