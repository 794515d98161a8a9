/*
 * Creates a PushwooshContentNotificationRepo for Toothpick from a scheduler provider and the
 * preferences manager, both resolved from the requesting scope. The flags mark it as unscoped and
 * not a singleton.
 */
package gpm.tnt_premier.data.repository.notification;

import toothpick.Factory;
import toothpick.Scope;

public final class PushwooshContentNotificationRepo__Factory implements Factory<PushwooshContentNotificationRepo> {
  @Override
  @SuppressWarnings("unchecked")
  public PushwooshContentNotificationRepo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.systemdata.preferences.PreferencesManager preferencesManager = targetScope.getInstance(gpm.tnt_premier.systemdata.preferences.PreferencesManager.class);
    // Order is schedulers, then preferences, as the constructor expects.
    return new PushwooshContentNotificationRepo(schedulersProvider, preferencesManager);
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
