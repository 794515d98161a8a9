/*
 * Supplies Toothpick with ConnectionRepoImpl objects, each built around the PersistentCookieJar
 * found in the requesting scope. getTargetScope returns that same scope and both annotation flags
 * are false, so the injector caches nothing and each request builds a new repository.
 */
package gpm.tnt_premier.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class ConnectionRepoImpl__Factory implements Factory<ConnectionRepoImpl> {
  @Override
  public ConnectionRepoImpl createInstance(Scope scope) {
    com.franmontiel.persistentcookiejar.PersistentCookieJar persistentCookieJar = getTargetScope(scope).getInstance(com.franmontiel.persistentcookiejar.PersistentCookieJar.class);    return new ConnectionRepoImpl(persistentCookieJar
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
