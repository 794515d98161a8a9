/*
 * Supplies ContentNotificationInteractor instances to Toothpick and anchors itself to the root
 * scope. createInstance first redirects to the root, then resolves a PushContentNotificationRepo,
 * a ConfigInteractor, a SchedulersProvider, a CredentialHolder and a UserSessionHolder there. It
 * passes them to the constructor in that order.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentNotificationInteractor__Factory implements Factory<ContentNotificationInteractor> {
  @Override
  public ContentNotificationInteractor createInstance(Scope scope) {
    // Dependencies are looked up in the root scope rather than the requesting one, so bindings
    // that exist only in a child scope are not visible here.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo pushContentNotificationRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.entity.auth.UserSessionHolder userSessionHolder = targetScope.getInstance(gpm.tnt_premier.domain.entity.auth.UserSessionHolder.class);
    ContentNotificationInteractor contentNotificationInteractor = new gpm.tnt_premier.domain.usecase.ContentNotificationInteractor(pushContentNotificationRepo, configInteractor, schedulersProvider, credentialHolder, userSessionHolder);
    return contentNotificationInteractor;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  // Reporting a scope annotation, together with getTargetScope below, ties this class to the
	  // root scope instead of the scope that asked for it.
	  return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
