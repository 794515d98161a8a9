/*
 * Builds a UrlsIdsStorage for Toothpick by calling its no-argument constructor. Nothing is
 * resolved from the scope, the requesting scope is used as is, and both annotation flags report
 * false.
 */
package gpm.tnt_premier.server;

import toothpick.Factory;
import toothpick.Scope;

public final class UrlsIdsStorage__Factory implements Factory<gpm.tnt_premier.server.UrlsIdsStorage> {
  @Override public gpm.tnt_premier.server.UrlsIdsStorage createInstance(Scope scope) {
    gpm.tnt_premier.server.UrlsIdsStorage urlsIdsStorage = new gpm.tnt_premier.server.UrlsIdsStorage();
    return urlsIdsStorage;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
