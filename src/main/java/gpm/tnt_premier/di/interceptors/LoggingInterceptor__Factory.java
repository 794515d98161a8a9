/*
 * Builds a LoggingInterceptor for the Toothpick injector through its no-argument constructor, so
 * createInstance needs nothing from the scope; both annotation flags are false, so each request
 * gets a new interceptor.
 */
package gpm.tnt_premier.di.interceptors;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LoggingInterceptor__Factory implements Factory<LoggingInterceptor> {
 @Override 
 public LoggingInterceptor createInstance(Scope scope) {
  LoggingInterceptor interceptor = new LoggingInterceptor();
  return interceptor;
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
