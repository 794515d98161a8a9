/*
 * Sets the retrofit field of an existing CdnApiProvider to the Retrofit bound under the
 * CdnRetrofit qualifier, looked up directly in the passed scope.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CdnApiProvider__MemberInjector implements MemberInjector<CdnApiProvider> {
 @Override 
 public void inject(CdnApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.CdnRetrofit"); 
 }
}
