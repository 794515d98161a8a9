/*
 * Creates a GpmUmaAuthCookieProvider for Toothpick, giving its constructor the CookiePersistor
 * registered under the GpmUmaAuthClient qualifier in the caller's scope.
 */
package gpm.tnt_premier.di.providers;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaAuthCookieProvider__Factory implements Factory<GpmUmaAuthCookieProvider> {
 @Override 
 public GpmUmaAuthCookieProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // The download and session OkHttp client factories request this same type and qualifier, so this
  // provider works against that same named CookiePersistor binding.
  CookiePersistor param1Type_param1Name_it = (CookiePersistor) scope_scope.getInstance(CookiePersistor.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  GpmUmaAuthCookieProvider gpmUmaAuthCookieProvider = new GpmUmaAuthCookieProvider((CookiePersistor) param1Type_param1Name_it);
  return gpmUmaAuthCookieProvider;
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
