/*
 * Supplies Toothpick with UserSessionStorage objects built from two lookups in the requesting
 * scope: the CookiePersistor and the PersistentCookieJar, passed to the constructor in that order.
 * Both annotation flags are false, so no instance is kept between requests.
 */
package gpm.tnt_premier.data.userSession;

import toothpick.Factory;
import toothpick.Scope;

public final class UserSessionStorage__Factory implements Factory<UserSessionStorage> {
  @Override
  public UserSessionStorage createInstance(Scope scope) {
    // The target scope is resolved once and reused for both lookups, so both dependencies come
    // from the same scope.
    Scope targetScope = getTargetScope(scope);
    com.franmontiel.persistentcookiejar.persistence.CookiePersistor cookiePersistor = targetScope.getInstance(com.franmontiel.persistentcookiejar.persistence.CookiePersistor.class);
    com.franmontiel.persistentcookiejar.PersistentCookieJar persistentCookieJar = targetScope.getInstance(com.franmontiel.persistentcookiejar.PersistentCookieJar.class);    return new UserSessionStorage(cookiePersistor
        , persistentCookieJar
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
