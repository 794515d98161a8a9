/*
 * Fills the retrofit field of an already built ActivationSmartApiProvider with the Retrofit bound
 * under the GpmUmaActivation qualifier in the given scope; nothing is constructed here.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class ActivationSmartApiProvider__MemberInjector implements MemberInjector<ActivationSmartApiProvider> {
 @Override 
 public void inject(ActivationSmartApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaActivation"); 
 }
}
