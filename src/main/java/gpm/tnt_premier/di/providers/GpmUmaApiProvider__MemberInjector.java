/*
 * Fills the retrofit field of an existing GpmUmaApiProvider with the Retrofit bound under the
 * GpmUmaRetrofit qualifier in the scope passed to inject.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaApiProvider__MemberInjector implements MemberInjector<GpmUmaApiProvider> {
 @Override 
 public void inject(GpmUmaApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaRetrofit"); 
 }
}
