/*
 * Sets the retrofit field of an already built GpmAnalyticsApiProvider to the Retrofit bound under
 * the GpmAnalyticsRetrofit qualifier, read from the scope passed to inject.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmAnalyticsApiProvider__MemberInjector implements MemberInjector<GpmAnalyticsApiProvider> {
 @Override 
 public void inject(GpmAnalyticsApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmAnalyticsRetrofit"); 
 }
}
