/*
 * Injects the Retrofit bound under the GpmUmaAuthClient qualifier into the retrofit field of an
 * already built GpmUmaAuthApiProvider.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaAuthApiProvider__MemberInjector implements MemberInjector<GpmUmaAuthApiProvider> {
 @Override 
 public void inject(GpmUmaAuthApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient"); 
 }
}
