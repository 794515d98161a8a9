/*
 * Creates a DownloadManagerProvider for Toothpick, handing it the Android Context resolved from
 * the caller's scope.
 */
package gpm.tnt_premier.di.providers;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadManagerProvider__Factory implements Factory<DownloadManagerProvider> {
 @Override 
 public DownloadManagerProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // The Context is requested without a qualifier, so the scope's default Context binding is used;
  // the scope must hold such a binding for this factory to work.
  Context param1Type_param1Name_app = (Context) scope_scope.getInstance(Context.class);
  DownloadManagerProvider downloadManagerProvider = new DownloadManagerProvider((Context) param1Type_param1Name_app);
  return downloadManagerProvider;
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
